/*
 * Click handler for the save-gradient dialog. It trims the typed name, rejects an empty name and
 * builds a ColorItem from the name and the two colors. It refuses the item if any stored gradient
 * decodes to the same colorsHashCode. Otherwise it appends the JSON, saves the set through
 * PaletteUtilsKt and closes the dialog. showInterstitialAd is called first on every click, before
 * any check.
 */
package app.saving;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.HashSet;
import java.util.Iterator;

import app.palette.models.ColorItem;
import app.util.DialogUtils;
import com.google.gson.Gson;

public final class GradientSaveListener implements View.OnClickListener {
    public final Context context;
    public final EditText nameInput;
    public final int startColor;
    public final int endColor;
    public final Dialog dialog;

    public GradientSaveListener(Context context, EditText nameInput, int startColor, int endColor, Dialog dialog) {
        this.context = context;
        this.nameInput = nameInput;
        this.startColor = startColor;
        this.endColor = endColor;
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
        // Walks start forward past characters at or below space, then end backward; e.g. "  Red  "
        // ends with start 2 and end 4, giving "Red", while an all-blank input leaves start past
        // end.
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
        String gradientName = DialogUtils.subSequenceToString(input, end, 1, start);
        if (gradientName.length() == 0) {
            PaletteUtilsKt.vibrate(this.context);
            PaletteUtilsKt.showToast(this.context, "Gradient name cannot be empty!");
            return;
        }
        ColorItem colorItem = new ColorItem(gradientName, this.startColor, this.endColor);
        HashSet gradientSetPref = (HashSet) PaletteUtilsKt.getStringSetPref(this.context, "com.example.colorpalette.gradientcolors");
        Iterator it = gradientSetPref.iterator();
        // Duplicates are judged by colors only, not by name, and the early return leaves the
        // dialog open.
        while (it.hasNext()) {
            if (((ColorItem) DialogUtils.fromJson(ColorItem.class, (String) it.next())).colorsHashCode() == colorItem.colorsHashCode()) {
                PaletteUtilsKt.vibrate(this.context);
                PaletteUtilsKt.showToast(this.context, "Gradient already saved!");
                return;
            }
        }
        // Gson turns the new item into the JSON string form that the gradient remover later
        // decodes with DialogUtils.fromJson.
        gradientSetPref.add(new Gson().toJson(colorItem));
        PaletteUtilsKt.saveStringSet(this.context, "com.example.colorpalette.gradientcolors", gradientSetPref);
        PaletteUtilsKt.showToast(this.context, "Gradient saved.");
        PaletteUtilsKt.vibrate(this.context);
        this.dialog.dismiss();
    }
}
