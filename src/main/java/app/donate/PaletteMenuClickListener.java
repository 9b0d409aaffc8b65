/*
 * Handles clicks on the palette sheet's menu buttons, with the int mode chosen at construction
 * selecting the action: 0 dismisses the sheet, 1 builds a save dialog for the current harmony
 * type, 2 starts sharing the sheet's bitmap on an IO coroutine, and any other value shows an
 * interstitial ad and asks for storage permissions through the sheet's launcher. Each branch reads
 * views and data straight from the host's fields and throws UninitializedPropertyAccessException
 * when a needed view field is still null. Mode 1 expects host.source to hold a HarmonyType,
 * whereas the coroutines in this package cast the same field to RecyclerView.
 */
package app.donate;

import com.blogspot.calvotro.colorpalette.R;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import app.saving.PaletteUtilsKt;
import app.saving.ColorDialogClickListener;
import app.saving.HarmonyType;

import app.util.DialogUtils;


import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class PaletteMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final PaletteShareSheet host;

    public PaletteMenuClickListener(PaletteShareSheet host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // mode is fixed per instance, so the sheet needs one listener per button; any value other
        // than 0, 1 or 2 takes the download branch.
        switch (mode) {
            case 0:
                host.dismiss();
                return;
            case 1: {
                PaletteShareSheet host = this.host;
                ImageView saveIcon = host.closeSheet;
                // host.colors is cast to int[] and the same array is handed to whichever save
                // dialog listener is built below; a field of another type throws
                // ClassCastException on click.
                int[] colors = (int[]) host.colors;
                Context context = host.context;
                // The closeSheet field serves as the save icon here, and the error text names it
                // saveIcon; it is hidden while the dialog is prepared and made visible again after
                // the switch.
                if (saveIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saveIcon");
                    throw null;
                }
                saveIcon.setVisibility(View.GONE);
                View savePb = host.savePalPb;
                if (savePb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("savePb");
                    throw null;
                }
                savePb.setVisibility(View.VISIBLE);
                // Each harmony type gets its own save dialog
                switch (((HarmonyType) host.source).ordinal()) {
                    // The five branches differ only in title, message, default-name prefix and the
                    // int passed to ColorDialogClickListener. That int does not follow the enum
                    // order: ordinal 1 passes 4 and ordinal 3 passes 1. Reordering HarmonyType or
                    // these cases therefore changes which code the listener receives.
                    case 0: {
                        // Each click builds a new Dialog on the sheet's context, and its window
                        // animation is set before setUpDialog runs. setUpDialog is given the
                        // background, flag, layout and save-button id, and the view it returns is
                        // used as the save button.
                        Dialog dialog = new Dialog(context);
                        DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
                        View saveBtn = (TextView) DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, 1, R.layout.dialog_save_harmony, R.id.harmony_dialog_save);
                        TextView dialogTitle = (TextView) dialog.findViewById(R.id.harmony_dialog_title);
                        TextView dialogMessage = (TextView) dialog.findViewById(R.id.harmony_dialog_message);
                        EditText paletteNameEdt = (EditText) dialog.findViewById(R.id.harmony_dialog_name);
                        dialogTitle.setText(new StringBuilder("Save Complement"));
                        dialogMessage.setText(new StringBuilder("Enter the name you'd like to give this complement."));
                        // The suggested name is built from the prefix and
                        // System.currentTimeMillis(), so saves made at least a millisecond apart
                        // get different default names.
                        paletteNameEdt.setText(new StringBuilder(DialogUtils.concat("Complement_", System.currentTimeMillis())));
                        saveBtn.setOnClickListener(new ColorDialogClickListener(context, paletteNameEdt, colors, dialog, 0));
                        break;
                    }
                    case 1: {
                        Dialog dialog = new Dialog(context);
                        DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
                        View saveBtn = (TextView) DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, 1, R.layout.dialog_save_harmony, R.id.harmony_dialog_save);
                        TextView dialogTitle = (TextView) dialog.findViewById(R.id.harmony_dialog_title);
                        TextView dialogMessage = (TextView) dialog.findViewById(R.id.harmony_dialog_message);
                        EditText paletteNameEdt = (EditText) dialog.findViewById(R.id.harmony_dialog_name);
                        dialogTitle.setText(new StringBuilder("Save Split Complement"));
                        dialogMessage.setText(new StringBuilder("Enter the name you'd like to give this split complement."));
                        paletteNameEdt.setText(new StringBuilder(DialogUtils.concat("Split_", System.currentTimeMillis())));
                        saveBtn.setOnClickListener(new ColorDialogClickListener(context, paletteNameEdt, colors, dialog, 4));
                        break;
                    }
                    case 2: {
                        Dialog dialog = new Dialog(context);
                        DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
                        View saveBtn = (TextView) DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, 1, R.layout.dialog_save_harmony, R.id.harmony_dialog_save);
                        TextView dialogTitle = (TextView) dialog.findViewById(R.id.harmony_dialog_title);
                        TextView dialogMessage = (TextView) dialog.findViewById(R.id.harmony_dialog_message);
                        EditText paletteNameEdt = (EditText) dialog.findViewById(R.id.harmony_dialog_name);
                        dialogTitle.setText(new StringBuilder("Save Analogous"));
                        dialogMessage.setText(new StringBuilder("Enter the name you'd like to give this analogous."));
                        paletteNameEdt.setText(new StringBuilder(DialogUtils.concat("Analogous_", System.currentTimeMillis())));
                        saveBtn.setOnClickListener(new ColorDialogClickListener(context, paletteNameEdt, colors, dialog, 3));
                        break;
                    }
                    case 3: {
                        Dialog dialog = new Dialog(context);
                        DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
                        View saveBtn = (TextView) DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, 1, R.layout.dialog_save_harmony, R.id.harmony_dialog_save);
                        TextView dialogTitle = (TextView) dialog.findViewById(R.id.harmony_dialog_title);
                        TextView dialogMessage = (TextView) dialog.findViewById(R.id.harmony_dialog_message);
                        EditText paletteNameEdt = (EditText) dialog.findViewById(R.id.harmony_dialog_name);
                        dialogTitle.setText(new StringBuilder("Save Triadic"));
                        dialogMessage.setText(new StringBuilder("Enter the name you'd like to give this triadic."));
                        paletteNameEdt.setText(new StringBuilder(DialogUtils.concat("Triadic_", System.currentTimeMillis())));
                        saveBtn.setOnClickListener(new ColorDialogClickListener(context, paletteNameEdt, colors, dialog, 1));
                        break;
                    }
                    case 4: {
                        Dialog dialog = new Dialog(context);
                        DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
                        View saveBtn = (TextView) DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, 1, R.layout.dialog_save_harmony, R.id.harmony_dialog_save);
                        TextView dialogTitle = (TextView) dialog.findViewById(R.id.harmony_dialog_title);
                        TextView dialogMessage = (TextView) dialog.findViewById(R.id.harmony_dialog_message);
                        EditText paletteNameEdt = (EditText) dialog.findViewById(R.id.harmony_dialog_name);
                        dialogTitle.setText(new StringBuilder("Save Tetradic"));
                        dialogMessage.setText(new StringBuilder("Enter the name you'd like to give this tetradic."));
                        paletteNameEdt.setText(new StringBuilder(DialogUtils.concat("Tetradic_", System.currentTimeMillis())));
                        saveBtn.setOnClickListener(new ColorDialogClickListener(context, paletteNameEdt, colors, dialog, 2));
                        break;
                    }
                    default:
                        // An ordinal beyond the five handled cases throws
                        // NoWhenBranchMatchedException before the indicator is reset or the sheet
                        // is dismissed.
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // Hiding the indicator, restoring the icon and dismissing the sheet all happen in
                // this same click call. Nothing here waits for the dialog's save button, whose
                // work is done by ColorDialogClickListener.
                View savePbAfter = host.savePalPb;
                if (savePbAfter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("savePb");
                    throw null;
                }
                savePbAfter.setVisibility(View.GONE);
                ImageView saveIconAfter = host.closeSheet;
                if (saveIconAfter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saveIcon");
                    throw null;
                }
                saveIconAfter.setVisibility(View.VISIBLE);
                host.dismiss();
                return;
            }
            case 2: {
                PaletteShareSheet host = this.host;
                // In this branch the savePalIcon field is the icon that gets hidden, and the error
                // text names it shareIcon. The null checks run before each change, so a null icon
                // throws before any visibility changes.
                ImageView shareIcon = host.savePalIcon;
                if (shareIcon != null) {
                    shareIcon.setVisibility(View.GONE);
                    // Sharing reuses sharePalPb as its indicator.
                    View sharePb = host.sharePalPb;
                    if (sharePb != null) {
                        sharePb.setVisibility(View.VISIBLE);
                        // The coroutine runs in a new scope on the IO dispatcher, and this handler
                        // returns at once. PaletteSaveCoroutine requires host.bitmap to be set.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaletteSaveCoroutine(host, null));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharePalPb");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("shareIcon");
                throw null;
            }
            default: {
                PaletteShareSheet host = this.host;
                // The ad call comes before any null check, so it is made even when a view field
                // below is unset and the branch then throws.
                PaletteUtilsKt.showInterstitialAd(host.context);
                // This download path hides sharePalIcon, whereas ShareDownloadClickListener
                // hides downloadPalIcon. Both show downloadPb.
                ImageView downloadIcon = host.sharePalIcon;
                if (downloadIcon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadIcon");
                    throw null;
                }
                downloadIcon.setVisibility(View.GONE);
                View downloadPb = host.downloadPalPb;
                if (downloadPb == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("downloadPb");
                    throw null;
                }
                downloadPb.setVisibility(View.VISIBLE);
                // The permission result goes to whatever callback the sheet registered with
                // launcher. This branch itself does not restore the icon or hide the progress
                // indicator.
                host.launcher.launch(PaletteUtilsKt.getStoragePermissions());
                return;
            }
        }
    }
}
