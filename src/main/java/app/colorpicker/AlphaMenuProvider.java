/*
 * Inflates the picker menu with its alpha item checked to match the fragment's flag. On selection
 * it inverts that flag, saves the result, updates the check mark and moves the fragment into the
 * matching picker mode.
 */
package app.colorpicker;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import com.blogspot.calvotro.colorpalette.R;

/**
 * The menu that ColorPickerFragment adds to CreateColors while it is resumed. Its item toggles the
 * alpha mode: the choice is stored in the pref that the fragment reads and the picker switches.
 */
public final class AlphaMenuProvider implements MenuProvider {
    public final ColorPickerFragment fragment;

    public AlphaMenuProvider(ColorPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_color_picker, menu);
        // The check state is copied from fragment.alphaEnabled each time the menu is created, so a
        // recreated menu shows the fragment's current flag.
        menu.findItem(R.id.alpha_state).setChecked(this.fragment.alphaEnabled);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        // Other items return false so the host can offer them to other handlers.
        if (menuItem.getItemId() != R.id.alpha_state) {
            return false;
        }
        // Inverts the current flag: true leads to switchToRgb below, false leads to switchToArgb.
        boolean alphaEnabled = !this.fragment.alphaEnabled;
        Context context = this.fragment.appContext;
        // apply writes asynchronously, so the mode switch below does not wait for the disk.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("com.blogspot.calvotro.colorpalette.alpha.state", alphaEnabled).apply();
        menuItem.setChecked(alphaEnabled);
        if (alphaEnabled) {
            this.fragment.switchToArgb();
        } else {
            this.fragment.switchToRgb();
        }
        return true;
    }
}
