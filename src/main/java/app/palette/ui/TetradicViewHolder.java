/*
 * ViewHolder for a tetradic palette row that resolves eighteen views from itemView in its
 * constructor and exposes them as public final fields. TetradicShareSaveListener reads colorsCard,
 * the seven action cards and itemView from it to hide cards and capture the row, so those fields
 * must point at views inside that same itemView.
 */
package app.palette.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches four layouts, four texts, eight cards and two captions, so binding does not search the
 * view tree again.
 */
public final class TetradicViewHolder extends RecyclerView.ViewHolder {
    /**
     * layout1 to layout4 and text1 to text4 take consecutive ids, so the digit in each name
     * follows id order.
     */
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout2;
    public final ConstraintLayout layout3;
    public final ConstraintLayout layout4;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    /**
     * colorsCard is the card kept visible in saved and shared images. The other seven cards are
     * the ones the share and save listener hides.
     */
    public final CardView colorsCard;
    public final CardView shareCard;
    public final CardView saveCard;
    public final CardView deleteCard;
    public final CardView baseWallpaperCard;
    public final CardView firstWallpaperCard;
    public final CardView secondWallpaperCard;
    public final CardView thirdWallpaperCard;
    public final TextView nameText;
    public final TextView dateText;

    public TetradicViewHolder(View itemView) {
        super(itemView);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. An id missing from itemView leaves its field null.
        this.layout1 = (ConstraintLayout) itemView.findViewById(2131362691);
        this.layout2 = (ConstraintLayout) itemView.findViewById(2131362692);
        this.layout3 = (ConstraintLayout) itemView.findViewById(2131362693);
        this.layout4 = (ConstraintLayout) itemView.findViewById(2131362694);
        this.text1 = (TextView) itemView.findViewById(2131362696);
        this.text2 = (TextView) itemView.findViewById(2131362697);
        this.text3 = (TextView) itemView.findViewById(2131362698);
        this.text4 = (TextView) itemView.findViewById(2131362699);
        // Card numbering does not follow id order, so match fields by id rather than by position.
        this.colorsCard = (CardView) itemView.findViewById(2131362695);
        this.shareCard = (CardView) itemView.findViewById(2131362722);
        this.saveCard = (CardView) itemView.findViewById(2131362707);
        this.deleteCard = (CardView) itemView.findViewById(2131362715);
        // The four wallpaper cards have consecutive ids, in the order base, first, second, third.
        this.baseWallpaperCard = (CardView) itemView.findViewById(2131362700);
        this.firstWallpaperCard = (CardView) itemView.findViewById(2131362701);
        this.secondWallpaperCard = (CardView) itemView.findViewById(2131362702);
        this.thirdWallpaperCard = (CardView) itemView.findViewById(2131362703);
        this.nameText = (TextView) itemView.findViewById(2131362711);
        this.dateText = (TextView) itemView.findViewById(2131362710);
    }
}
