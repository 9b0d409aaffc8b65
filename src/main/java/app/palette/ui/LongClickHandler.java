/*
 * Long-press handler shared by two adapters; it shows the file-name dialog for one color and
 * consumes the press. Kind 0 expects a SwatchAdapter owner with a ColorCode payload, and any other
 * kind expects a ColorAdapter owner with a ColorSwatch payload, whose primary color it uses.
 */
package app.palette.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.palette.models.ColorCode;
import app.palette.models.ColorSwatch;
import app.saving.PaletteUtilsKt;

import java.io.Serializable;

public final class LongClickHandler  implements View.OnLongClickListener {

    public final RecyclerView.Adapter owner;

    public final int kind;

    /**
     * Typed as Serializable so that both ColorCode and ColorSwatch fit in one field.
     */
    public final Serializable payload;

    public LongClickHandler(RecyclerView.Adapter owner, Serializable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        int color;
        Context context;
        switch (this.kind){
            // The owner and payload casts must match the kind, or the long press throws
            // ClassCastException.
            case 0: {
                SwatchAdapter swatchAdapter = (SwatchAdapter) this.owner;
                Serializable colorCode = payload;
                color = ((ColorCode) colorCode).color;
                context = swatchAdapter.context;
                PaletteUtilsKt.showFileNameDialog(context, color);
                break;
            }
            default: {
                ColorAdapter colorAdapter = (ColorAdapter) owner;
                Serializable colorCode = payload;
                color = ((ColorSwatch) colorCode).primaryColor.color;
                context = colorAdapter.context;
                PaletteUtilsKt.showFileNameDialog(context, color);
                break;
            }
        }
        return true;
    }
}
