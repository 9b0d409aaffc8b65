package app.palette.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for custom palette rows. ColorsAndPalettesAdapter mode 1 uses card1 as the background, text1 for
 * the count, text2 for the name, text3 for the date and card5 for the menu, and hides cards 2 to
 * 4.
 */
public final class GradientItemHolder extends RecyclerView.ViewHolder {
    public final CardView card1;
    public final TextView text1;
    public final CardView card2;
    public final TextView text2;
    public final CardView card3;
    public final CardView card4;
    public final CardView card5;
    public final TextView text3;

    public GradientItemHolder(View itemView) {
        super(itemView);
        // One view variable is reused for every lookup. Each cast must match the layout, or
        // construction throws ClassCastException.
        View view = itemView.findViewById(2131362608);
        this.card1 = (CardView)view;
        view = itemView.findViewById(2131362609);
        this.text1 = (TextView)view;
        view = itemView.findViewById(2131362617);
        this.card2 = (CardView)view;
        view = itemView.findViewById(2131362612);
        this.text2 = (TextView)view;
        view = itemView.findViewById(2131362613);
        this.card3 = (CardView)view;
        view = itemView.findViewById(2131362616);
        this.card4 = (CardView)view;
        view = itemView.findViewById(2131362615);
        this.card5 = (CardView)view;
        view = itemView.findViewById(2131362610);
        this.text3 = (TextView)view;
    }
}
