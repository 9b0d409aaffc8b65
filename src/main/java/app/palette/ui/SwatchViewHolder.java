/*
 * Caches the swatch card, label text and color info card of a ListColorAdapter circle row, looked
 * up once by id so that binding needs no further searches.
 */
package app.palette.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.calvotro.colorpalette.R;

public final class SwatchViewHolder extends RecyclerView.ViewHolder {
    public final CardView colorCard;
    public final TextView labelText;
    public final CardView swatchCard;

    public SwatchViewHolder(View v) {
        super(v);

        View v5 = v.findViewById(R.id.color_swatch);
        this.swatchCard = (CardView) v5;

        this.labelText = (TextView) v.findViewById(R.id.txtSwatchData);

        this.colorCard = (CardView) v.findViewById(R.id.color_container);

    }
}
