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
    public final CardView saveCard;
    public final CardView wallpaperCard;
    public final CardView shareCard;
    public final TextView hexText;
    /**
     * The delete card and the three action cards are hidden around snapshots in
     * CardActionClickListener.
     */
    public final CardView deleteCard;
    public final TextView rgbText;
    public final TextView nameText;

    public PaletteViewHolder(View view) {
        super(view);
        View nameTextView = view.findViewById(2131362665);
        this.nameText = (TextView) nameTextView;
        View deleteCardView = view.findViewById(2131362086);
        this.deleteCard = (CardView) deleteCardView;
        View hexTextView = view.findViewById(2131362666);
        this.hexText = (TextView) hexTextView;
        View rgbTextView = view.findViewById(2131362668);
        this.rgbText = (TextView) rgbTextView;
        View previewCardView = view.findViewById(2131362667);
        this.previewCard = (CardView) previewCardView;
        View paletteCardView = view.findViewById(2131362669);
        this.paletteCard = (CardView) paletteCardView;
        View saveCardView = view.findViewById(2131362662);
        this.saveCard = (CardView) saveCardView;
        View shareCardView = view.findViewById(2131362663);
        this.shareCard = (CardView) shareCardView;
        View wallpaperCardView = view.findViewById(2131362664);
        this.wallpaperCard = (CardView) wallpaperCardView;
    }
}
