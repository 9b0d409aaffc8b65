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
    public final CardView colorCard;
    public final ImageView icon;
    public final TextView hexText;
    public final CardView previewCard;
    public final TextView rgbText;
    public final TextView titleText;

    public ImagePaletteViewHolder(View view) {
        super(view);
        View previewCardView = view.findViewById(2131362427);
        this.previewCard = (CardView) previewCardView;
        View colorCardView = view.findViewById(2131362426);
        this.colorCard = (CardView) colorCardView;
        View iconView = view.findViewById(2131362431);
        this.icon = (ImageView) iconView;
        View titleTextView = view.findViewById(2131362434);
        this.titleText = (TextView) titleTextView;
        View hexTextView = view.findViewById(2131362432);
        this.hexText = (TextView) hexTextView;
        View rgbTextView = view.findViewById(2131362433);
        this.rgbText = (TextView) rgbTextView;
    }
}
