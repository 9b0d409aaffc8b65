/*
 * Dispatches taps for several rows and dialogs through one listener class, using three untyped
 * slots whose meaning depends on kind. The copy kinds hand a name and hex to DialogUtils. The
 * delete kind updates the adapter, starts the stored removal on IO and vibrates, and the rename
 * kind opens an input dialog. The input kinds parse the typed code, make it opaque and compute the
 * harmony. show then writes the colours into the page's array, swatches and code texts, the page's
 * string fields are set, and the dialog closes.
 */
package app.palette.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.palette.SolidColorsFragmentCallback;
import app.palette.fragments.ComplementaryFragment;
import app.palette.fragments.PaletteFragment;
import app.palette.fragments.SplitComplementFragment;
import app.palette.fragments.TetradicFragment;
import app.palette.fragments.TriadicFragment;
import app.palette.models.ColorCode;
import app.saving.PaletteUtilsKt;
import app.saving.SolidColorRemover;
import app.util.DialogUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Kind 1 (ListColorAdapter) and 4 (ColorAdapter) copy a row's "#RRGGBB - r,g,b". Kind 2 deletes a saved solid colour
 * (holder, adapter, ColorCode) and 3 renames it (adapter, name, holder). Kinds 5 to 9 take the code typed in a harmony
 * page's input dialog (EditText, page, dialog), "#RRGGBB" or "r,g,b", as the page's base colour and show its harmony:
 * 5 analogous, 6 complement, 7 split complement, 8 tetradic, 9 triadic. An empty or invalid code is refused.
 */
public final class ColorInputListener implements View.OnClickListener {
    /**
     * Each slot is cast to the type its kind expects. A wrong type throws ClassCastException when
     * the tap happens, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ColorInputListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // first must be a ListColorAdapter here, and second and third must be Strings.
                DialogUtils.copyColorCode((String) second, " - ", (String) third, ((ListColorAdapter) first).context);
                return;
            case 2: {
                GridViewHolder holder = (GridViewHolder) first;
                PaletteAdapter adapter = (PaletteAdapter) second;
                // The position is read at tap time, so a row shifted by earlier deletions removes
                // its current index.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                adapter.items.remove(position);
                adapter.notifyItemRemoved(position);
                // With 6 items and index 2 removed, this passes start 2 and count 5, the new size.
                adapter.notifyItemRangeChanged(position, adapter.items.size());
                // The removal is keyed by the colour int taken from third and runs on IO. The list
                // change above does not wait for it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new SolidColorRemover(adapter.context, ((ColorCode) third).color, null));
                PaletteUtilsKt.vibrate(adapter.context);
                ((SolidColorsFragmentCallback) adapter.leftCallback).updateEmptyView();
                return;
            }
            case 3: {
                PaletteAdapter adapter = (PaletteAdapter) first;
                GridViewHolder holder = (GridViewHolder) third;
                // The position is read when the new name is confirmed, not when the dialog opens.
                PaletteUtilsKt.showInputDialog(adapter.context, "Rename Color", "Enter the name you'd like to give this color.",
                        (String) second, name -> adapter.rename(holder.getAdapterPosition(), name));
                return;
            }
            case 4:
                DialogUtils.copyColorCode((String) second, " - ", (String) third, ((ColorAdapter) first).context);
                return;
            default:
                // Any kind other than 1 to 4 lands here, so first must be the dialog's EditText.
                applyCode();
        }
    }

    /** Kinds 5-9: the typed code becomes the page's base colour, with the harmony its wheel would give. */
    private void applyCode() {
        EditText input = (EditText) first;
        Context context = input.getContext();
        // trim lets spaces around the code pass, so " ff8800 " is read as "ff8800".
        String code = input.getText().toString().trim();
        int color;
        try {
            // A comma selects the r,g,b form. Anything else is treated as hex.
            if (code.contains(",")) {
                // Java's split drops trailing empty strings, so "10,20,30," gives three parts and
                // passes. "10,20" fails when parts[2] is read.
                String[] parts = code.split(",");
                int red = Integer.parseInt(parts[0].trim());
                int green = Integer.parseInt(parts[1].trim());
                int blue = Integer.parseInt(parts[2].trim());
                // OR-ing the three values sets the sign bit if any of them is negative (10|-1|0 is
                // -1), so one comparison covers all three. Four or more parts are refused here,
                // after the first three have parsed.
                if (parts.length != 3 || (red | green | blue) < 0 || red > 255 || green > 255 || blue > 255) {
                    throw new IllegalArgumentException(code);
                }
                color = Color.rgb(red, green, blue);
            } else {
                // A missing '#' is added, so "ff8800" becomes "#ff8800". parseColor then needs six
                // or eight hex digits, so a colour name, which also gains a '#', is refused.
                color = Color.parseColor(code.startsWith("#") ? code : "#" + code);
            }
        } catch (RuntimeException e) {
            PaletteUtilsKt.vibrate(context);
            PaletteUtilsKt.showToast(context, "Invalid color code");
            return;
        }
        // Opaque, as the wheel gives it
        color = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        // This point is reached only after a valid code. The switch fills the page, and then the
        // dialog held in third is dismissed.
        switch (kind) {
            case 5: {
                PaletteFragment page = (PaletteFragment) second;
                // Only the first two entries of the returned array are read.
                int[] harmony = PaletteUtilsKt.getAnalogousColors(color);
                ColorCode[] codes = show(page.colors, new int[]{color, harmony[0], harmony[1]},
                        new View[]{page.mainColor, page.secondaryColor1, page.secondaryColor2},
                        new TextView[]{page.mainCode, page.secondaryCode1, page.secondaryCode2});
                // Each pair of page fields takes the ColorCode's name and hex, the same strings
                // show writes into the code text.
                page.mainHex = codes[0].name;
                page.mainRgb = codes[0].hex;
                page.secondaryHex1 = codes[1].name;
                page.secondaryRgb1 = codes[1].hex;
                page.secondaryHex2 = codes[2].name;
                page.secondaryRgb2 = codes[2].hex;
                break;
            }
            case 6: {
                ComplementaryFragment page = (ComplementaryFragment) second;
                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);
                // Only the hue changes, through wrapHue with 180. Saturation and value are kept,
                // and HSVToColor returns an opaque colour.
                hsv[0] = PaletteUtilsKt.wrapHue(180.0F, hsv[0]);
                ColorCode[] codes = show(page.colors, new int[]{color, Color.HSVToColor(hsv)},
                        new View[]{page.mainColor, page.complementColor},
                        new TextView[]{page.mainColorCode, page.complementColorCode});
                page.mainHex = codes[0].name;
                page.mainRgb = codes[0].hex;
                page.complementHex = codes[1].name;
                page.complementRgb = codes[1].hex;
                break;
            }
            case 7: {
                SplitComplementFragment page = (SplitComplementFragment) second;
                int[] harmony = PaletteUtilsKt.getSplitComplementColors(color);
                ColorCode[] codes = show(page.colors, new int[]{color, harmony[0], harmony[1]},
                        new View[]{page.mainColor, page.secondaryColor1, page.secondaryColor2},
                        new TextView[]{page.mainCode, page.secondaryCode1, page.secondaryCode2});
                page.mainHex = codes[0].name;
                page.mainRgb = codes[0].hex;
                page.secondaryHex1 = codes[1].name;
                page.secondaryRgb1 = codes[1].hex;
                page.secondaryHex2 = codes[2].name;
                page.secondaryRgb2 = codes[2].hex;
                break;
            }
            case 8: {
                TetradicFragment page = (TetradicFragment) second;
                // Three harmony entries are read here, so the base and harmony colours fill four
                // swatches and four texts.
                int[] harmony = PaletteUtilsKt.getSquareColors(color);
                ColorCode[] codes = show(page.colors, new int[]{color, harmony[0], harmony[1], harmony[2]},
                        new View[]{page.mainColor, page.secondaryColor1, page.secondaryColor2, page.secondaryColor3},
                        new TextView[]{page.mainCode, page.secondaryCode1, page.secondaryCode2, page.secondaryCode3});
                page.mainHex = codes[0].name;
                page.mainRgb = codes[0].hex;
                page.secondary1Hex = codes[1].name;
                page.secondary1Rgb = codes[1].hex;
                page.secondary2Hex = codes[2].name;
                page.secondary2Rgb = codes[2].hex;
                page.secondary3Hex = codes[3].name;
                page.secondary3Rgb = codes[3].hex;
                break;
            }
            default: {
                // Any kind reaching applyCode other than 5 to 8 is treated as triadic.
                TriadicFragment page = (TriadicFragment) second;
                int[] harmony = PaletteUtilsKt.getTriadicColors(color);
                ColorCode[] codes = show(page.colors, new int[]{color, harmony[0], harmony[1]},
                        new View[]{page.mainColor, page.secondaryColor1, page.secondaryColor2},
                        new TextView[]{page.mainCode, page.secondaryCode1, page.secondaryCode2});
                page.mainHex = codes[0].name;
                page.mainRgb = codes[0].hex;
                page.secondary1Hex = codes[1].name;
                page.secondary1Rgb = codes[1].hex;
                page.secondary2Hex = codes[2].name;
                page.secondary2Rgb = codes[2].hex;
                break;
            }
        }
        ((Dialog) third).dismiss();
    }

    /** Puts the colours into the page's array, swatches and "hex\nrgb" code texts. */
    private static ColorCode[] show(int[] colors, int[] values, View[] swatches, TextView[] texts) {
        // colors, swatches and texts must each be at least values.length long. Otherwise the loop
        // throws part way, with the earlier slots already set.
        ColorCode[] codes = new ColorCode[values.length];
        for (int i = 0; i < values.length; i++) {
            codes[i] = new ColorCode(values[i]);
            // This writes into the page's own array, so the page reads the new colours without
            // another assignment.
            colors[i] = values[i];
            swatches[i].setBackgroundColor(values[i]);
            texts[i].setText(new StringBuilder(codes[i].name + "\n" + codes[i].hex));
        }
        return codes;
    }
}
