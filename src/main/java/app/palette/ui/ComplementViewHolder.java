/*
 * Gives the listeners of one palette row direct handles on its cards, texts and layouts.
 * ComplementShareSaveListener hides and reshows deleteCard, shareCard, saveCard,
 * colorWallpaperCard and complementWallpaperCard around each capture. It also reads colorsCard's
 * height to place the share overlay. ComplementDeleteRenameListener keeps the holder so it can
 * read adapterPosition at click time.
 */
package app.palette.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one detailed palette row, looked up and cast once at creation. A view of
 * another type fails here rather than on bind, and a missing id leaves its field null.
 */
public final class ComplementViewHolder extends RecyclerView.ViewHolder {
    /**
     * Every card but colorsCard is hidden while ComplementShareSaveListener captures
     * the item view.
     */
    public final CardView deleteCard;
    /**
     * Hidden together with deleteCard during save and share captures.
     */
    public final CardView complementWallpaperCard;
    /**
     * Hidden together with deleteCard during save and share captures.
     */
    public final CardView colorWallpaperCard;
    /**
     * colorsCard stays visible during save and share. Its height also places the share overlay.
     */
    public final CardView colorsCard;
    public final CardView saveCard;
    public final CardView shareCard;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView complementText;
    public final TextView colorText;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout topLayout;

    public ComplementViewHolder(View view) {
        // super keeps view as itemView, which the save and share paths capture whole.
        super(view);
        // Each lookup searches view and its descendants and returns the first view with a matching
        // id, so each id must be unique within the row layout.
        View findViewById = view.findViewById(2131362022);
        this.deleteCard = (CardView) findViewById;
        View findViewById2 = view.findViewById(2131362016);
        this.colorText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131362017);
        this.complementText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131362012);
        this.topLayout = (ConstraintLayout) findViewById4;
        View findViewById5 = view.findViewById(2131362014);
        this.bottomLayout = (ConstraintLayout) findViewById5;
        View findViewById6 = view.findViewById(2131362011);
        // Only the CardView type is checked here. Its height is read later, at share time, once
        // layout has run.
        this.colorsCard = (CardView) findViewById6;
        View findViewById7 = view.findViewById(2131362023);
        this.shareCard = (CardView) findViewById7;
        View findViewById8 = view.findViewById(2131362020);
        this.saveCard = (CardView) findViewById8;
        View findViewById9 = view.findViewById(2131362013);
        this.colorWallpaperCard = (CardView) findViewById9;
        View findViewById10 = view.findViewById(2131362015);
        this.complementWallpaperCard = (CardView) findViewById10;
        View findViewById11 = view.findViewById(2131362019);
        this.nameText = (TextView) findViewById11;
        View findViewById12 = view.findViewById(2131362018);
        this.dateText = (TextView) findViewById12;
    }
}
