/*
 * Reacts to clicks on the views of a ColorPickerFragment, choosing its behavior from the action
 * code fixed when onCreateView() registers it. Codes 0 and 1 copy the hex or RGB text to the
 * clipboard, 2 shows an interstitial ad and then opens Wallpaper with the current color, 3 and 5
 * open the HEX edit dialog, and 4 or any other code opens the RGB one. Every case reads the
 * fragment's fields at click time, so it always acts on the color shown at that moment.
 */
package app.colorpicker;

import app.saving.PaletteUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blogspot.calvotro.colorpalette.activities.Wallpaper;

import java.util.Arrays;
import java.util.Locale;

public final class ColorClickListener implements View.OnClickListener {
    // Selects which view of the fragment this listener handles
    public final int action;
    public final ColorPickerFragment fragment;

    public ColorClickListener(ColorPickerFragment colorPickerFragment, int action) {
        this.action = action;
        this.fragment = colorPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ColorPickerFragment colorPickerFragment = this.fragment;
        switch (action) {
            case 0:
                Context context = colorPickerFragment.appContext;
                if (context == null) {
                    // appContext is set in onAttach(); while it is still null this call throws an
                    // UninitializedPropertyAccessException naming the property, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                TextView hexView = colorPickerFragment.hexView;
                if (hexView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hex");
                    throw null;
                }
                // Copies the label text exactly as displayed, so in alpha mode this is the
                // eight-digit form set by switchToArgb().
                PaletteUtilsKt.copyToClipboard(context, hexView.getText().toString());
                return;
            case 1:
                Context context2 = colorPickerFragment.appContext;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                TextView rgbView = colorPickerFragment.rgbView;
                if (rgbView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rgb");
                    throw null;
                }
                // Copies the comma-separated text, which holds four values in alpha mode and three
                // otherwise.
                PaletteUtilsKt.copyToClipboard(context2, rgbView.getText().toString());
                return;
            case 2:
                Context context3 = colorPickerFragment.appContext;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                PaletteUtilsKt.showInterstitialAd(context3);
                // The mask drops alpha even in alpha mode: argb 0x802979FF & 0xFFFFFF gives
                // 0x2979FF, formatted as "#2979FF".
                String hex = String.format(Locale.US, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(colorPickerFragment.argb & 16777215)}, 1));
                Context context4 = colorPickerFragment.appContext;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Intent intent = new Intent(context4, Wallpaper.class);
                // Both extras get the same value, so Wallpaper receives one color rather than two
                // different ends.
                intent.putExtra("left_color", hex);
                intent.putExtra("right_color", hex);
                colorPickerFragment.startActivity(intent);
                return;
            case 3:
                colorPickerFragment.showEditDialog("HEX");
                return;
            case 4:
                colorPickerFragment.showEditDialog("RGB");
                return;
            case 5:
                colorPickerFragment.showEditDialog("HEX");
                return;
            // Covers code 6, registered on the RGB type icon, and also any code not listed above.
            default:
                colorPickerFragment.showEditDialog("RGB");
                return;
        }
    }
}
