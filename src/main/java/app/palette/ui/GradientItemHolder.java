package app.palette.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for custom palette rows. ColorsAndPalettesAdapter mode 1 uses gradientCard as the background, countText for
 * the count, nameText for the name, dateText for the date and deleteCard for the menu, and hides wallpaperCard, saveCard and
 * shareCard.
 */
public final class GradientItemHolder extends RecyclerView.ViewHolder {
    public final CardView gradientCard;
    public final TextView countText;
    public final CardView wallpaperCard;
    public final TextView nameText;
    public final CardView saveCard;
    public final CardView shareCard;
    public final CardView deleteCard;
    public final TextView dateText;

    public GradientItemHolder(View itemView) {
        super(itemView);
        // One view variable is reused for every lookup. Each cast must match the layout, or
        // construction throws ClassCastException.
        View view = itemView.findViewById(2131362608);
        this.gradientCard = (CardView)view;
        view = itemView.findViewById(2131362609);
        this.countText = (TextView)view;
        view = itemView.findViewById(2131362617);
        this.wallpaperCard = (CardView)view;
        view = itemView.findViewById(2131362612);
        this.nameText = (TextView)view;
        view = itemView.findViewById(2131362613);
        this.saveCard = (CardView)view;
        view = itemView.findViewById(2131362616);
        this.shareCard = (CardView)view;
        view = itemView.findViewById(2131362615);
        this.deleteCard = (CardView)view;
        view = itemView.findViewById(2131362610);
        this.dateText = (TextView)view;
    }
}
