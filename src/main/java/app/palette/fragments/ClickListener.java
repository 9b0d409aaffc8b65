/*
 * Handles clicks for PaletteFragment and picks the action by kind. Kinds 0, 1 and 2 copy the hex
 * and RGB text of the main color or of one of the two secondary colors, 3 opens a share sheet for
 * the palette, and any other kind opens a dialog with a short name field. Every branch reads the
 * fragment's fields when the click happens, not when the listener is made, so later color changes
 * are picked up. The context and cards must already be set by onAttach and onCreateView, or the
 * branch throws and names the missing field.
 */
package app.palette.fragments;

import android.view.Window;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blogspot.calvotro.colorpalette.R;

import app.saving.HarmonyType;
import app.donate.PaletteShareSheet;
import app.palette.ui.ColorInputListener;
import app.util.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    /**
     * PaletteFragment passes 0 to 4. Kind 4 comes from the input card and reaches the default
     * branch.
     */
    public final int kind;
    public final PaletteFragment fragment;

    public ClickListener(PaletteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    // This is never reached, because the intrinsic always throws. It only ends the
                    // branch for the compiler.
                    throw null;
                }
                // With the defaults from PaletteFragment.onCreateView this passes "#FFFFFF", " - " and
                // "255,255,255".
                DialogUtils.copyColorCode(fragment.mainHex, " - ", fragment.mainRgb, context);
                return;
            }
            case 1: {
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                DialogUtils.copyColorCode(fragment.secondaryHex1, " - ", fragment.secondaryRgb1, context);
                return;
            }
            case 2: {
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                DialogUtils.copyColorCode(fragment.secondaryHex2, " - ", fragment.secondaryRgb2, context);
                return;
            }
            case 3: {
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                CardView colorCard = fragment.colorCard;
                if (colorCard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorCard");
                    throw null;
                }
                // colors is a final array, so unlike the cards it needs no null check.
                int[] colors = fragment.colors;
                CardView colorParent = fragment.colorParent;
                if (colorParent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorParent");
                    throw null;
                }
                // The type is fixed to ANALOGOUS here. ComplementClickListener calls the same
                // constructor with COMPLEMENTARY.
                HarmonyType harmonyType = HarmonyType.ANALOGOUS;
                PaletteShareSheet sheet = new PaletteShareSheet(context, colorCard, harmonyType, colors, colorParent);
                sheet.show(fragment.getParentFragmentManager(), null);
                return;
            }
            default: {
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Dialog dialog = new Dialog(context);
                DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
                // The view that setUpDialog returns is the one that gets the ColorInputListener
                // below.
                View findViewById = DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, Window.FEATURE_NO_TITLE, R.layout.saveinput, R.id.saveBtn);
                TextView colorExists = dialog.findViewById(R.id.saveDialogTitle);
                TextView nameInput = dialog.findViewById(R.id.editText);
                colorExists.setText(new StringBuilder("Analogous"));
                // Input longer than 11 characters, typed or pasted, is cut to its first 11.
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(11);
                nameInput.setFilters(new InputFilter[]{lengthFilter});
                // Code 5 goes to ColorInputListener along with the field, the fragment and the
                // dialog. ComplementClickListener passes 6 instead.
                findViewById.setOnClickListener(new ColorInputListener(nameInput, fragment, dialog, 5));
                return;
            }
        }
    }
}
