package app.palette.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one palette row, looked up once when the holder is created. A view of another
 * type at an id throws ClassCastException here. A missing id leaves its field null.
 */
public final class PaletteViewHolder extends RecyclerView.ViewHolder {
    public final CardView paletteCard;
    public final CardView previewCard;
    public final CardView shadeOneCard;
    public final CardView shadeThreeCard;
    public final CardView shadeTwoCard;
    public final TextView hexText;
    /**
     * The swatch card and the three shade cards are hidden around snapshots in
     * CardActionClickListener.
     */
    public final CardView swatchCard;
    public final TextView rgbText;
    public final TextView titleText;

    public PaletteViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131362665);
        this.titleText = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131362086);
        this.swatchCard = (CardView) findViewById2;
        View findViewById3 = view.findViewById(2131362666);
        this.hexText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131362668);
        this.rgbText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131362667);
        this.previewCard = (CardView) findViewById5;
        View findViewById6 = view.findViewById(2131362669);
        this.paletteCard = (CardView) findViewById6;
        View findViewById7 = view.findViewById(2131362662);
        this.shadeOneCard = (CardView) findViewById7;
        View findViewById8 = view.findViewById(2131362663);
        this.shadeTwoCard = (CardView) findViewById8;
        View findViewById9 = view.findViewById(2131362664);
        this.shadeThreeCard = (CardView) findViewById9;
    }
}
