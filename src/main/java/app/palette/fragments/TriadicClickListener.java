/*
 * Reads the TriadicFragment's fields at click time rather than copying them at construction.
 * Actions 0 to 2 give DialogUtils.copyColorCode a hex string, a " - " separator, an rgb string and
 * the context. Action 3 builds a PaletteShareSheet and shows it on the parent fragment manager.
 * Other values open a save-input dialog whose confirm button goes to a ColorInputListener. Every
 * branch needs the fragment's context first and throws UninitializedPropertyAccessException while
 * it is null.
 */
package app.palette.fragments;

import com.blogspot.calvotro.colorpalette.R;

import android.view.Window;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.palette.ui.ColorInputListener;
import app.saving.HarmonyType;
import app.donate.PaletteShareSheet;
import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

// Click actions of TriadicFragment; the index picks which view was clicked.
public final class TriadicClickListener implements View.OnClickListener {
   /**
    * Selects the branch. 0 to 2 show the codes of main, secondary1 and secondary2, 3 opens the
    * share sheet, and any other value opens the input dialog.
    */
   public final int action;
   public final TriadicFragment fragment;

   public TriadicClickListener(final TriadicFragment fragment, final int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      TriadicFragment owner;
      switch (this.action) {
         case 0:
            owner = this.fragment;
            Context context = owner.context;
            if (context != null) {
               // The hex and rgb fields are passed as they are, with no null check here.
               DialogUtils.copyColorCode(owner.mainHex, " - ", owner.mainRgb, context);
               return;
            } else {
               // The Intrinsics call always throws, so the throw null below it is never reached.
               Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            }
         case 1:
            owner = this.fragment;
            context = owner.context;
            if (context != null) {
               DialogUtils.copyColorCode(owner.secondary1Hex, " - ", owner.secondary1Rgb, context);
               return;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            }
         case 2:
            owner = this.fragment;
            context = owner.context;
            if (context != null) {
               DialogUtils.copyColorCode(owner.secondary2Hex, " - ", owner.secondary2Rgb, context);
               return;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            }
         case 3:
            owner = this.fragment;
            context = owner.context;
            // The three fields are checked in the order context, colorCard, colorParent, so the
            // exception names the first one that is missing.
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            }

            CardView card = owner.colorCard;
            if (card == null) {
               Intrinsics.throwUninitializedPropertyAccessException("colorCard");
               throw null;
            }

            int[] colors = owner.colors;
            // colorCard and colorParent are set only when the fragment's view is built, so a save
            // click before then throws.
            CardView parent = owner.colorParent;
            if (parent == null) {
               Intrinsics.throwUninitializedPropertyAccessException("colorParent");
               throw null;
            }

            // The fragment's own colors array is passed, with index 0 as main.
            PaletteShareSheet sheet = new PaletteShareSheet(context, card, HarmonyType.TRIADIC, colors, parent);
            sheet.show(owner.getParentFragmentManager(), null);
            return;
         default:
            owner = this.fragment;
            context = owner.context;
            if (context == null) {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               throw null;
            } else {
               // A new Dialog is made on every click and kept only in this local.
               // ColorInputListener receives it together with the field and the fragment.
               Dialog dialog = new Dialog(context);
               DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
               TextView confirm = (TextView)DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, Window.FEATURE_NO_TITLE, R.layout.saveinput, R.id.saveBtn);
               // The title and input views are looked up only after setUpDialog has been given the
               // saveinput layout.
               TextView title = dialog.findViewById(R.id.saveDialogTitle);
               EditText field = dialog.findViewById(R.id.editText);
               title.setText(new StringBuilder("Triadic"));
               // Allows 11 characters, exactly the length of "255,255,255". Longer input is cut
               // off as it is typed.
               field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
               // The listener gets the EditText itself, so it reads whatever is typed when confirm
               // is pressed, within the 11-character cap.
               confirm.setOnClickListener(new ColorInputListener(field, owner, dialog, 9));
            }
      }
   }
}
