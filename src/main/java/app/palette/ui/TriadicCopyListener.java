/*
 * Click handler built per swatch with an adapter, a name and a hex string. onClick fetches the
 * adapter's context at click time and forwards the name, the " - " separator, the hex string and
 * the context to DialogUtils.copyColorCode.
 */
package app.palette.ui;

import android.content.Context;
import android.view.View;

import app.util.DialogUtils;

/**
 * On click, copies a pair of strings with a " - " separator. Every type resolves the same adapter
 * context, so type does not change the result.
 */
public final class TriadicCopyListener implements View.OnClickListener {
    public final int type;
    public final PaletteAdapter adapter;
    public final String colorName;
    public final String hexCode;

    /**
     * Values are stored as given, so a null or empty name or hex reaches copyColorCode unchanged.
     */
    public TriadicCopyListener(PaletteAdapter adapter, String colorName, String hexCode, int type) {
        this.type = type;
        this.adapter = adapter;
        this.colorName = colorName;
        this.hexCode = hexCode;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        switch (type) {
            case 0:
                context = adapter.context;
                break;
            case 1:
                context = adapter.context;
                break;
            default:
                context = adapter.context;
                break;
        }
        // Arguments go in the order name, separator, hex, context, matching the call in
        // TetradicCopyListener.
        DialogUtils.copyColorCode(this.colorName, " - ", this.hexCode, context);
    }
}
