package app.palette.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one image palette row, looked up and cast once when the holder is created. A
 * view of another type at an id throws ClassCastException here, and a missing id leaves its field
 * null.
 */
public final class ImagePaletteViewHolder extends RecyclerView.ViewHolder {
    public final CardView openCard;
    public final ImageView icon;
    public final TextView countText;
    public final CardView deleteCard;
    public final TextView dateText;
    public final TextView nameText;

    public ImagePaletteViewHolder(View view) {
        super(view);
        View deleteCardView = view.findViewById(2131362427);
        this.deleteCard = (CardView) deleteCardView;
        View openCardView = view.findViewById(2131362426);
        this.openCard = (CardView) openCardView;
        View iconView = view.findViewById(2131362431);
        this.icon = (ImageView) iconView;
        View nameTextView = view.findViewById(2131362434);
        this.nameText = (TextView) nameTextView;
        View countTextView = view.findViewById(2131362432);
        this.countText = (TextView) countTextView;
        View dateTextView = view.findViewById(2131362433);
        this.dateText = (TextView) dateTextView;
    }
}
