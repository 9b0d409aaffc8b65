/*
 * Runs one of three small actions picked by kind on its target, and does nothing for any other
 * kind. Kind 0 clears HomeScreen's backPressedOnce flag; ListenerHolder posts it with a 2000 ms
 * delay after the first back press. Kind 1 builds an optional Announcement from the splash
 * intent's extras, opens HomeScreen with it and closes the splash. Kind 4 dismisses the share
 * sheet and swaps its progress view back to the icon.
 */
package app.callbacks;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;

import com.blogspot.calvotro.colorpalette.activities.HomeScreen;
import com.blogspot.calvotro.colorpalette.activities.SplashScreen;


import app.palette.models.Announcement;
import app.donate.PaletteShareSheet;

/** Minimal runnable dispatcher for small UI, lifecycle, and framework callback actions. */
public final class DispatchRunnable implements Runnable {
  
  public final int kind;
  public final Object target;
  
  /** Stores the action kind and the object the action works on. */
  public DispatchRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
  
  public final void run() {
    switch (this.kind) { case 0:
          ((HomeScreen) this.target).backPressedOnce = false;
          break;
        case 1:
          {
            SplashScreen splash = (SplashScreen) this.target;
            Announcement announcement = null;
            BaseBundle extras = splash.getIntent().getExtras();
            // containsAll needs all three keys, so an intent with only title and description
            // leaves announcement null, and HomeScreen receives a null extra.
            if (extras != null && extras.keySet()
                .containsAll(CollectionsKt.listOf(new String[]{"title", "description", "ctaText"}))) {
              String title = extras.getString("title");
              // getString returns null when a key maps to null or to a non-String value, and
              // checkNotNull then throws NullPointerException.
              Intrinsics.checkNotNull(title);
              String description = extras.getString("description");
              Intrinsics.checkNotNull(description);
              String ctaText = extras.getString("ctaText");
              Intrinsics.checkNotNull(ctaText);
              announcement = new Announcement(title, description, ctaText);
            }
            // SINGLE_TOP with CLEAR_TOP reuses a HomeScreen already in the task rather than
            // stacking another, and finish() afterwards takes the splash off the back stack.
            Intent intent = new Intent(splash.activity, HomeScreen.class).putExtra("announcement", announcement).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
            splash.startActivity(intent);
            splash.finish();
          }
          break;
        case 4:
          {
            PaletteShareSheet shareSheet = (PaletteShareSheet) this.target;
            shareSheet.dismiss();
            ImageView shareIcon = shareSheet.savePalIcon;
            // Each view is checked just before it is used, so a missing icon throws before the
            // progress view is hidden.
            if (shareIcon == null) {
              Intrinsics.throwUninitializedPropertyAccessException("shareIcon");
              throw null;
            }
            shareIcon.setVisibility(View.VISIBLE);
            View sharePb = shareSheet.sharePalPb;
            if (sharePb == null) {
              Intrinsics.throwUninitializedPropertyAccessException("sharePb");
              throw null;
            }
            sharePb.setVisibility(View.GONE);
          }
          break;
    }
  }
}
