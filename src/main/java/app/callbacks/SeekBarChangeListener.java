/*
 * Handles seek-bar moves for three screens, picked by kind. Kind 0 saves the extract count to the
 * Settings preferences and refreshes that screen. Kind 1 tells a palette fragment to rebuild. Any
 * other kind recomposes the color in a picker fragment from four separate channel bars and shows
 * it as a swatch, a channel list and a hex string. Only onProgressChanged does work; the
 * touch-tracking callbacks merely check their argument.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blogspot.calvotro.colorpalette.activities.Settings;

import app.colorpicker.ColorPaletteFragment;
import app.colorpicker.ColorPickerFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        int kind = this.kind;
        Object target = this.target;
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        switch (kind) {
            case 0:
                Settings settings = (Settings) target;
                Intrinsics.checkNotNullParameter(settings, "<this>");
                // The preferences file is named after the package. apply() updates the in-memory
                // preferences at once and writes to disk in the background, so a read made right
                // after sees the new value.
                SharedPreferences.Editor edit = settings.getSharedPreferences(settings.getPackageName(), Context.MODE_PRIVATE).edit();
                edit.putInt("com.example.colorpalette.extractcount", value);
                edit.apply();
                settings.updateExtractCount();
                return;
            // Neither the bar nor the new value is passed on; only the fragment is notified.
            case 1:
                ((ColorPaletteFragment) target).updatePalette();
                return;
            default:
                // This branch ignores value and the moved bar and rebuilds the whole color from
                // all four bars, so it works for whichever bar fired.
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) target;
                ProgressBar alphaBar = colorPickerFragment.alphaBar;
                // Each view is null-checked in order: alpha, red, green, blue, colorBackground,
                // then rgb and hex. The first missing one throws an uninitialized-property error
                // naming it.
                if (alphaBar != null) {
                    int alpha = alphaBar.getProgress();
                    ProgressBar redBar = colorPickerFragment.redBar;
                    if (redBar != null) {
                        int red = redBar.getProgress();
                        ProgressBar greenBar = colorPickerFragment.greenBar;
                        if (greenBar != null) {
                            int green = greenBar.getProgress();
                            ProgressBar blueBar = colorPickerFragment.blueBar;
                            if (blueBar != null) {
                                int blue = blueBar.getProgress();
                                // Each channel is masked to 8 bits and shifted into place: alpha
                                // 255, red 16, green 32, blue 48 gives 0xFF102030. A progress of
                                // 256 would mask to 0.
                                int color = ((alpha & 255) << 24) | ((red & 255) << 16) | ((green & 255) << 8) | (blue & 255);
                                // argb is stored before any view is checked, so it is updated even
                                // if a later unbound view throws.
                                colorPickerFragment.argb = color;
                                View view = colorPickerFragment.colorBackground;
                                if (view != null) {
                                    view.setBackgroundColor(color);
                                    // With alpha enabled, the text shows four channels, e.g.
                                    // "255,16,32,48", and the hex has eight digits, "#FF102030".
                                    if (colorPickerFragment.alphaEnabled) {
                                        TextView rgbView = colorPickerFragment.rgbView;
                                        if (rgbView != null) {
                                            rgbView.setText(new StringBuilder(alpha + "," + red + "," + green + "," + blue));
                                            TextView hexView = colorPickerFragment.hexView;
                                            if (hexView != null) {
                                                String hex = String.format(Locale.US, "#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(colorPickerFragment.argb)}, 1));
                                                Intrinsics.checkNotNullExpressionValue(hex, "format(...)");
                                                hexView.setText(hex);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("hex");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("rgb");
                                        throw null;
                                    }
                                    // Without alpha, only three channels show, "16,32,48", and the
                                    // hex masks off the alpha byte, so 0xFF102030 prints as
                                    // "#102030".
                                    TextView rgbView = colorPickerFragment.rgbView;
                                    if (rgbView != null) {
                                        rgbView.setText(new StringBuilder(red + "," + green + "," + blue));
                                        TextView hexView = colorPickerFragment.hexView;
                                        if (hexView != null) {
                                            String hex = String.format(Locale.US, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(colorPickerFragment.argb & 16777215)}, 1));
                                            Intrinsics.checkNotNullExpressionValue(hex, "format(...)");
                                            hexView.setText(hex);
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("hex");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("rgb");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("colorBackground");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("blue");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("green");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("red");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("alpha");
                throw null;
        }
    }

    /**
     * Nothing happens when a drag starts or stops beyond the null check on seekBar, for every
     * kind.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.kind) {
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
        }
    }
}
