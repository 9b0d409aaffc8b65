/*
 * Click handler for the save-color dialog. It trims the typed name and rejects an empty one. It
 * then scans the stored solid colors and refuses the save if any entry already has the same color
 * int. Otherwise it adds the new ColorEntry as JSON, saves the set and closes the dialog.
 * showInterstitialAd is called on every click before these checks.
 */
package app.saving;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.HashSet;
import java.util.Iterator;

import app.palette.models.ColorEntry;
import app.util.DialogUtils;
import com.google.gson.Gson;

public final class SolidColorSaveListener implements View.OnClickListener {
    public final Context context;
    public final EditText nameInput;
    public final int colorValue;
    public final Dialog dialog;

    public SolidColorSaveListener(Context context, EditText nameInput, int colorValue, Dialog dialog) {
        this.context = context;
        this.nameInput = nameInput;
        this.colorValue = colorValue;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PaletteUtilsKt.showInterstitialAd(this.context);
        String input = this.nameInput.getText().toString();
        // Skip characters up to and including the space at both ends
        int end = input.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Start advances over leading characters at or below space, then end retreats over
        // trailing ones; e.g. " Blue " gives start 1, end 4 and "Blue", and all-blank input ends
        // with start past end.
        while (start <= end) {
            boolean isSpace = input.charAt(startFound ? end : start) <= ' ';
            if (!startFound) {
                if (!isSpace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isSpace) {
                    break;
                }
                end--;
            }
        }
        String colorName = DialogUtils.subSequenceToString(input, end, 1, start);
        if (colorName.length() == 0) {
            PaletteUtilsKt.vibrate(this.context);
            PaletteUtilsKt.showToast(this.context, "Color name cannot be empty!");
            return;
        }
        HashSet solidColorSetPref = (HashSet) PaletteUtilsKt.getStringSetPref(this.context, "com.example.colorpalette.solidcolors");
        Iterator it = solidColorSetPref.iterator();
        // Names are ignored here, so a color already saved under another name is still rejected,
        // and returning early leaves the dialog open.
        while (it.hasNext()) {
            if (((ColorEntry) DialogUtils.fromJson(ColorEntry.class, (String) it.next())).color.color == this.colorValue) {
                PaletteUtilsKt.vibrate(this.context);
                PaletteUtilsKt.showToast(this.context, "Color already saved!");
                return;
            }
        }
        // The entry is built only after the duplicate scan passes, from the trimmed name and the
        // dialog's color.
        ColorEntry colorEntry = new ColorEntry(colorName, this.colorValue);
        solidColorSetPref.add(new Gson().toJson(colorEntry));
        PaletteUtilsKt.saveStringSet(this.context, "com.example.colorpalette.solidcolors", solidColorSetPref);
        PaletteUtilsKt.showToast(this.context, "Color " + colorEntry.color.name + " saved.");
        PaletteUtilsKt.vibrate(this.context);
        this.dialog.dismiss();
    }
}
