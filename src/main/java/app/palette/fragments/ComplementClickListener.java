/*
 * Handles clicks for ComplementaryFragment by kind. Kind 0 copies the main color's hex and RGB
 * text, 1 copies the complement's, 2 opens a share sheet, and any other kind opens a dialog with a
 * name field. Values are read from the fragment at click time. Each branch throws and names the
 * field if the fragment has not yet set its context or cards.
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

public final class ComplementClickListener implements View.OnClickListener {
    public final ComplementaryFragment fragment;
    /**
     * The numbering here is separate from ClickListener's. Here 2 means share, while in
     * ClickListener 2 copies a secondary color and 3 shares.
     */
    public final int kind;

    public ComplementClickListener(ComplementaryFragment fragment, int kind) {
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
                    throw null;
                }
                DialogUtils.copyColorCode(fragment.mainHex, " - ", fragment.mainRgb, context);
                return;
            }
            case 1: {
                Context context = fragment.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // complementHex and complementRgb are copied together, so they must describe the
                // same color.
                DialogUtils.copyColorCode(fragment.complementHex, " - ", fragment.complementRgb, context);
                return;
            }
            case 2: {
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
                int[] colors = fragment.colors;
                CardView complementCard = fragment.complementCard;
                if (complementCard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorParent");
                    throw null;
                }
                HarmonyType harmonyType = HarmonyType.COMPLEMENTARY;
                // complementCard goes in the position where ClickListener passes colorParent.
                PaletteShareSheet sheet = new PaletteShareSheet(context, colorCard, harmonyType, colors, complementCard);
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
                // The returned view is the button wired to ColorInputListener below, as in
                // ClickListener.
                View findViewById = DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, Window.FEATURE_NO_TITLE, R.layout.saveinput, R.id.saveBtn);
                TextView colorExists = dialog.findViewById(R.id.saveDialogTitle);
                TextView nameInput = dialog.findViewById(R.id.editText);
                // Apart from this title and code 6 below, the dialog is built exactly as in
                // ClickListener.
                colorExists.setText(new StringBuilder("Complement"));
                // Names are cut to 11 characters.
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(11);
                nameInput.setFilters(new InputFilter[]{lengthFilter});
                // This passes code 6, where ClickListener passes 5.
                findViewById.setOnClickListener(new ColorInputListener(nameInput, fragment, dialog, 6));
                return;
            }
        }
    }
}
