/*
 * Reacts to radio-group selections on the Settings screen and saves the choice to the
 * package-named SharedPreferences. Kind 0 handles the theme group: it changes the app-wide night
 * mode right away and stores its mode number. Any other kind handles the export-format group and
 * stores only a format name. Unknown button ids do nothing.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.blogspot.calvotro.colorpalette.R;
import com.blogspot.calvotro.colorpalette.activities.Settings;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDelegate;

public final class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 selects the theme group; every other value selects the export-format group.
     */
    public final int kind;
    public final Settings settings;

    public SettingsRadioListener(Settings settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int kind = this.kind;
        Settings settings = this.settings;
        switch (kind) {
            case 0:
                // Only the theme branch null-checks the group, which it does not otherwise read.
                Intrinsics.checkNotNullParameter(radioGroup, "<unused var>");
                switch (checkedId) {
                    // The stored numbers 2, 1 and -1 equal MODE_NIGHT_YES, MODE_NIGHT_NO and
                    // MODE_NIGHT_FOLLOW_SYSTEM, so a saved value can be passed back to
                    // setDefaultNightMode unchanged.
                    case R.id.dark_mode /* R.id.dark_mode */:
                        // The mode change takes effect before the preference is written, and
                        // AppCompat may recreate running activities as a result, including this
                        // screen.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        Intrinsics.checkNotNullParameter(settings, "<this>");
                        // apply() updates memory at once and writes to disk in the background; the
                        // write is not confirmed here.
                        SharedPreferences.Editor darkEditor = settings.getSharedPreferences(settings.getPackageName(), Context.MODE_PRIVATE).edit();
                        darkEditor.putInt("com.example.colorpalette.theme", 2);
                        darkEditor.apply();
                        return;
                    case R.id.light_mode /* R.id.light_mode */:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        Intrinsics.checkNotNullParameter(settings, "<this>");
                        SharedPreferences.Editor lightEditor = settings.getSharedPreferences(settings.getPackageName(), Context.MODE_PRIVATE).edit();
                        lightEditor.putInt("com.example.colorpalette.theme", 1);
                        lightEditor.apply();
                        return;
                    case R.id.system_mode /* R.id.system_mode */:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        Intrinsics.checkNotNullParameter(settings, "<this>");
                        SharedPreferences.Editor systemEditor = settings.getSharedPreferences(settings.getPackageName(), Context.MODE_PRIVATE).edit();
                        systemEditor.putInt("com.example.colorpalette.theme", -1);
                        systemEditor.apply();
                        return;
                    // An id outside the three theme buttons changes neither the mode nor the
                    // stored theme.
                    default:
                        return;
                }
            default:
                // Each export button maps to a fixed uppercase string under the exportformat key,
                // and the latest selection overwrites any earlier one.
                switch (checkedId) {
                    // It stores "JPEG" under the same key as the other formats.
                    case R.id.jpeg_export /* R.id.jpeg_export */:
                        Intrinsics.checkNotNullParameter(settings, "<this>");
                        SharedPreferences.Editor jpegEditor = settings.getSharedPreferences(settings.getPackageName(), Context.MODE_PRIVATE).edit();
                        jpegEditor.putString("com.example.colorpalette.exportformat", "JPEG");
                        jpegEditor.apply();
                        return;
                    case R.id.png_export /* R.id.png_export */:
                        Intrinsics.checkNotNullParameter(settings, "<this>");
                        SharedPreferences.Editor pngEditor = settings.getSharedPreferences(settings.getPackageName(), Context.MODE_PRIVATE).edit();
                        pngEditor.putString("com.example.colorpalette.exportformat", "PNG");
                        pngEditor.apply();
                        return;
                    case R.id.svg_export /* R.id.svg_export */:
                        Intrinsics.checkNotNullParameter(settings, "<this>");
                        SharedPreferences.Editor pdfEditor = settings.getSharedPreferences(settings.getPackageName(), Context.MODE_PRIVATE).edit();
                        pdfEditor.putString("com.example.colorpalette.exportformat", "PDF");
                        pdfEditor.apply();
                        return;
                    case R.id.webp_export /* R.id.webp_export */:
                        Intrinsics.checkNotNullParameter(settings, "<this>");
                        SharedPreferences.Editor webpEditor = settings.getSharedPreferences(settings.getPackageName(), Context.MODE_PRIVATE).edit();
                        webpEditor.putString("com.example.colorpalette.exportformat", "WEBP");
                        webpEditor.apply();
                        return;
                    // Unknown ids leave the stored format as it was.
                    default:
                        return;
                }
        }
    }
}
