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
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout2;
    public final ConstraintLayout layout3;
    public final ConstraintLayout layout4;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final CardView card1;
    public final CardView card2;
    public final CardView card3;
    public final CardView card4;
    public final CardView card5;
    public final CardView card6;
    public final CardView card7;
    public final CardView card8;
    public final TextView caption1;
    public final TextView caption2;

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
        this.card1 = (CardView) itemView.findViewById(2131362695);
        this.card2 = (CardView) itemView.findViewById(2131362722);
        this.card3 = (CardView) itemView.findViewById(2131362707);
        this.card4 = (CardView) itemView.findViewById(2131362715);
        this.card5 = (CardView) itemView.findViewById(2131362700);
        this.card6 = (CardView) itemView.findViewById(2131362701);
        this.card7 = (CardView) itemView.findViewById(2131362702);
        this.card8 = (CardView) itemView.findViewById(2131362703);
        this.caption1 = (TextView) itemView.findViewById(2131362711);
        this.caption2 = (TextView) itemView.findViewById(2131362710);
    }
}
