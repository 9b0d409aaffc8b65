/*
 * Copies the current text of one TextView to the clipboard through PaletteUtilsKt.copyToClipboard,
 * using the context the fragment stored in onAttach().
 */
package app.extract;

import kotlin.jvm.internal.Intrinsics;
import app.saving.PaletteUtilsKt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class CopyTextClickListener implements View.OnClickListener {
    public final ImageColorFragment fragment;
    public final TextView textView;
    public final int mode;

    public CopyTextClickListener(ImageColorFragment fragment, TextView textView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode run the same copy, so the mode value does not change what is
        // copied.
        switch (mode) {
            case 0:
                Context context = fragment.context;
                if (context != null) {
                    // The text is read at click time, so the copy holds whatever the label shows
                    // after the latest pick. If the fragment has no context, the click throws
                    // instead of copying.
                    PaletteUtilsKt.copyToClipboard(context, textView.getText().toString());
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            default:
                context = fragment.context;
                if (context != null) {
                    PaletteUtilsKt.copyToClipboard(context, textView.getText().toString());
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
        }
    }
}
