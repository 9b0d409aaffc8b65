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
        View findViewById = view.findViewById(2131362427);
        this.previewCard = (CardView) findViewById;
        View findViewById2 = view.findViewById(2131362426);
        this.colorCard = (CardView) findViewById2;
        View findViewById3 = view.findViewById(2131362431);
        this.icon = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(2131362434);
        this.titleText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131362432);
        this.hexText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(2131362433);
        this.rgbText = (TextView) findViewById6;
    }
}
