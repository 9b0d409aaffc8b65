package app.palette.ui;

import com.blogspot.calvotro.colorpalette.R;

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
        View view = itemView.findViewById(R.id.first8);
        this.gradientCard = (CardView)view;
        view = itemView.findViewById(R.id.first8_text);
        this.countText = (TextView)view;
        view = itemView.findViewById(R.id.last9);
        this.wallpaperCard = (CardView)view;
        view = itemView.findViewById(R.id.last9_text);
        this.nameText = (TextView)view;
        view = itemView.findViewById(R.id.last9i);
        this.saveCard = (CardView)view;
        view = itemView.findViewById(R.id.last9i1);
        this.shareCard = (CardView)view;
        view = itemView.findViewById(R.id.last9i2);
        this.deleteCard = (CardView)view;
        view = itemView.findViewById(R.id.listPlusText);
        this.dateText = (TextView)view;
    }
}
