/*
 * Handles taps on the tetradic page, with one instance per view and its action choosing the
 * behavior. Actions 0 and 3 to 5 pass one swatch's hex and RGB, joined by " - ", to
 * DialogUtils.copyColorCode. Action 1 opens PaletteShareSheet over the fragment's cards and colors
 * array. Action 2 builds a name-entry dialog whose confirm button is handled by
 * ColorInputListener. Every branch reads the fragment's fields at tap time, and throws
 * UninitializedPropertyAccessException if the context or a needed view is not yet set.
 */
package app.palette.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.view.Window;
import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.donate.PaletteShareSheet;
import app.saving.HarmonyType;

import app.palette.ui.ColorInputListener;

import com.blogspot.calvotro.colorpalette.R;

import app.util.DialogUtils;

public final class TetradicClickListener implements View.OnClickListener {
    // Selects the action: 1 opens the save sheet, 2 the input dialog, the others show a color code
    public final int action;
    public final TetradicFragment fragment;

    public TetradicClickListener(TetradicFragment tetradicFragment, int action) {
        this.action = action;
        this.fragment = tetradicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment's fields are read on each tap, so a color changed after setup is what gets
        // copied or shared.
        TetradicFragment tetradicFragment = this.fragment;
        switch (this.action) {
            case 0:
                Context context = tetradicFragment.context;
                if (context != null) {
                    // The main color is copied as hex, then " - ", then RGB, for example #FFFFFF -
                    // 255,255,255 if the fragment holds white.
                    DialogUtils.copyColorCode(tetradicFragment.mainHex, " - ", tetradicFragment.mainRgb, context);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            case 1:
                Context context2 = tetradicFragment.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Both cards must be bound before the sheet is built. If previewCard is missing,
                // the error is reported under the name colorParent.
                CardView colorCard = tetradicFragment.colorCard;
                if (colorCard == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorCard");
                    throw null;
                }
                int[] colors = tetradicFragment.colors;
                CardView previewCard = tetradicFragment.previewCard;
                if (previewCard != null) {
                    // The sheet receives the colors array object itself, with the values held at
                    // this moment. It is shown on the parent fragment manager with no tag.
                    new PaletteShareSheet(context2, colorCard, HarmonyType.TETRADIC, colors, previewCard).show(tetradicFragment.getParentFragmentManager(), null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("colorParent");
                    throw null;
                }
            case 2:
                Context context3 = tetradicFragment.context;
                if (context3 != null) {
                    Dialog dialog = new Dialog(context3);
                    // The animation style is set on the dialog's window attributes before
                    // setUpDialog fills in the content.
                    DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
                    // setUpDialog returns the view with id saveBtn, cast here to TextView. The
                    // title and edit text are found afterwards on the same dialog, so the
                    // saveinput layout must contain them.
                    TextView confirm = (TextView) DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, Window.FEATURE_NO_TITLE, R.layout.saveinput, R.id.saveBtn);
                    TextView title = dialog.findViewById(R.id.saveDialogTitle);
                    EditText editText = dialog.findViewById(R.id.editText);
                    title.setText(new StringBuilder("Tetradic"));
                    // LengthFilter caps the entry at 11 characters and drops any typing past that
                    // limit.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    // Mode 8 identifies the tetradic page to ColorInputListener. The
                    // split-complement page passes 7.
                    confirm.setOnClickListener(new ColorInputListener(editText, tetradicFragment, dialog, 8));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            case 3:
                Context context4 = tetradicFragment.context;
                if (context4 != null) {
                    // Actions 3, 4 and 5 map to the first, second and third secondary colors, in
                    // that order.
                    DialogUtils.copyColorCode(tetradicFragment.secondary1Hex, " - ", tetradicFragment.secondary1Rgb, context4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            case 4:
                Context context5 = tetradicFragment.context;
                if (context5 != null) {
                    DialogUtils.copyColorCode(tetradicFragment.secondary2Hex, " - ", tetradicFragment.secondary2Rgb, context5);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            // Action 5, and any value not matched above, copies the third secondary color.
            default:
                Context context6 = tetradicFragment.context;
                if (context6 != null) {
                    DialogUtils.copyColorCode(tetradicFragment.secondary3Hex, " - ", tetradicFragment.secondary3Rgb, context6);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
        }
    }
}
