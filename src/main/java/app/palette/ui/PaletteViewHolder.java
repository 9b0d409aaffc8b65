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
        View titleTextView = view.findViewById(2131362665);
        this.titleText = (TextView) titleTextView;
        View swatchCardView = view.findViewById(2131362086);
        this.swatchCard = (CardView) swatchCardView;
        View hexTextView = view.findViewById(2131362666);
        this.hexText = (TextView) hexTextView;
        View rgbTextView = view.findViewById(2131362668);
        this.rgbText = (TextView) rgbTextView;
        View previewCardView = view.findViewById(2131362667);
        this.previewCard = (CardView) previewCardView;
        View paletteCardView = view.findViewById(2131362669);
        this.paletteCard = (CardView) paletteCardView;
        View shadeOneCardView = view.findViewById(2131362662);
        this.shadeOneCard = (CardView) shadeOneCardView;
        View shadeTwoCardView = view.findViewById(2131362663);
        this.shadeTwoCard = (CardView) shadeTwoCardView;
        View shadeThreeCardView = view.findViewById(2131362664);
        this.shadeThreeCard = (CardView) shadeThreeCardView;
    }
}
