/*
 * Handles taps on the split-complementary page, with one instance per view and its action choosing
 * the behavior. Actions 0 to 2 pass a swatch's hex and RGB, joined by " - ", to
 * DialogUtils.copyColorCode. Action 3 opens PaletteShareSheet over the fragment's two cards and
 * its colors array. Any other value builds a name-entry dialog whose confirm button is handled by
 * ColorInputListener. Every branch reads the fragment's context and views at tap time, and throws
 * UninitializedPropertyAccessException if onAttach or onCreateView has not set them.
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

public final class SplitComplementClickListener implements View.OnClickListener {
    // Selects the action: 0-2 show a color code, 3 opens the save sheet, otherwise the input dialog
    public final int action;
    public final SplitComplementFragment fragment;

    public SplitComplementClickListener(SplitComplementFragment splitComplementFragment, int action) {
        this.action = action;
        this.fragment = splitComplementFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fragment's fields are read on each tap, so a color changed after setup is what gets
        // copied or shared.
        SplitComplementFragment splitComplementFragment = this.fragment;
        switch (this.action) {
            case 0:
                Context context = splitComplementFragment.context;
                if (context != null) {
                    // In the white start state this call gets #FFFFFF, " - " and 255,255,255.
                    DialogUtils.copyColorCode(splitComplementFragment.mainHex, " - ", splitComplementFragment.mainRgb, context);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            case 1:
                Context context2 = splitComplementFragment.context;
                if (context2 != null) {
                    DialogUtils.copyColorCode(splitComplementFragment.secondaryHex1, " - ", splitComplementFragment.secondaryRgb1, context2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            case 2:
                Context context3 = splitComplementFragment.context;
                if (context3 != null) {
                    DialogUtils.copyColorCode(splitComplementFragment.secondaryHex2, " - ", splitComplementFragment.secondaryRgb2, context3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            case 3:
                Context context4 = splitComplementFragment.context;
                if (context4 != null) {
                    // A missing colorCard or colorParent throws before the sheet is built, so the
                    // sheet is created only when both views are bound.
                    CardView colorCard = splitComplementFragment.colorCard;
                    if (colorCard == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("colorCard");
                        throw null;
                    }
                    int[] colors = splitComplementFragment.colors;
                    CardView colorParent = splitComplementFragment.colorParent;
                    if (colorParent != null) {
                        // The sheet receives the colors array object itself, with the values the
                        // fragment holds at this moment. It is shown on the parent fragment
                        // manager with no tag.
                        new PaletteShareSheet(context4, colorCard, HarmonyType.SPLIT_COMPLEMENTARY, colors, colorParent).show(splitComplementFragment.getParentFragmentManager(), null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("colorParent");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            // SplitComplementFragment gives action 4 to the add-color card, and any other value
            // not matched above also ends up here.
            default:
                Context context5 = splitComplementFragment.context;
                if (context5 != null) {
                    Dialog dialog = new Dialog(context5);
                    // The animation style is set on the dialog's window attributes before
                    // setUpDialog fills in the content.
                    DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
                    // setUpDialog returns the view with id saveBtn, cast here to TextView. The
                    // title and edit text are then looked up on the same dialog, so they must
                    // exist in the saveinput layout.
                    TextView confirm = (TextView) DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, Window.FEATURE_NO_TITLE, R.layout.saveinput, R.id.saveBtn);
                    TextView title = dialog.findViewById(R.id.saveDialogTitle);
                    EditText editText = dialog.findViewById(R.id.editText);
                    title.setText(new StringBuilder("Split Complement"));
                    // LengthFilter caps the entry at 11 characters and drops any typing past that
                    // limit.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    // Mode 7 identifies this page to ColorInputListener, which also gets the edit
                    // text and the dialog. The tetradic page passes 8 instead.
                    confirm.setOnClickListener(new ColorInputListener(editText, splitComplementFragment, dialog, 7));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
        }
    }
}
