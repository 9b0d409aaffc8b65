/*
 * Holds the three views of a custom-color row, found by id once when the holder is created.
 */
package app.palette.ui;

import com.blogspot.calvotro.colorpalette.R;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final CardView accentCard;
    public final TextView nameText;
    public final CardView swatchCard;

    /**
     * The casts require the ids to resolve to a CardView, a TextView and a CardView; any other
     * widget type throws ClassCastException.
     */
    public TitleViewHolder(View view) {
        super(view);
        View swatchCardView = view.findViewById(R.id.custom_color_card);
        this.swatchCard = (CardView) swatchCardView;
        View nameTextView = view.findViewById(R.id.custom_color_code);
        this.nameText = (TextView) nameTextView;
        View accentCardView = view.findViewById(R.id.custom_color_remove);
        this.accentCard = (CardView) accentCardView;
    }
}
