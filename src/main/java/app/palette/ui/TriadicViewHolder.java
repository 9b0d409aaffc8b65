/*
 * Caches the child views of one palette list item so binding code can fill them without searching
 * the view tree again. The constructor resolves every field once from the item view it is given.
 * Because every field is final, a holder stays tied to that view for as long as the list reuses
 * it. Adapters and click listeners read the public fields directly, so renaming an id in the
 * layout means changing the lookup here too.
 */
package app.palette.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.blogspot.calvotro.colorpalette.R;

/**
 * Looks up each child view once per holder, so binding reuses these fields. Every id must exist in
 * the item layout with the type it is cast to, or the constructor throws ClassCastException.
 */
public final class TriadicViewHolder extends RecyclerView.ViewHolder {
    public final CardView colorsCard;
    public final ConstraintLayout colorRowBottom;
    public final ConstraintLayout colorRowMiddle;
    public final ConstraintLayout colorRowTop;
    /**
     * Filled from label_left, and dateText from label_right; the name_text view goes to baseText
     * instead.
     */
    public final TextView nameText;
    public final TextView dateText;
    /**
     * baseText, firstText and secondText receive the name_text, hex_text and rgb_text views, in
     * that order.
     */
    public final TextView baseText;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * TriadicShareSaveListener hides and restores all six swatches around every render in both of its
     * modes. Adding a swatch means adding it to both lists there.
     */
    public final CardView shareCard;
    public final CardView saveCard;
    public final CardView deleteCard;
    public final CardView baseWallpaperCard;
    public final CardView firstWallpaperCard;
    public final CardView secondWallpaperCard;

    public TriadicViewHolder(View view) {
        // super keeps view as itemView, and every lookup below searches only inside that same
        // view.
        super(view);
        // findViewById returns null for an id that is absent from the layout. The cast keeps that
        // null, so the failure only appears when the field is first used.
        View findViewById = view.findViewById(R.id.card);
        this.colorsCard = (CardView) findViewById;
        // Rows are looked up top, middle, bottom; each lookup stands alone, so the order has no
        // effect.
        View findViewById2 = view.findViewById(R.id.color_row_top);
        this.colorRowTop = (ConstraintLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.color_row_middle);
        this.colorRowMiddle = (ConstraintLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.color_row_bottom);
        this.colorRowBottom = (ConstraintLayout) findViewById4;
        View findViewById5 = view.findViewById(R.id.name_text);
        this.baseText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.hex_text);
        this.firstText = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.rgb_text);
        this.secondText = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.swatch1);
        // The six card fields from shareCard to secondWallpaperCard are filled from swatch1 to
        // swatch6, in declaration order.
        this.shareCard = (CardView) findViewById8;
        View findViewById9 = view.findViewById(R.id.swatch2);
        this.saveCard = (CardView) findViewById9;
        View findViewById10 = view.findViewById(R.id.swatch3);
        this.deleteCard = (CardView) findViewById10;
        View findViewById11 = view.findViewById(R.id.swatch4);
        this.baseWallpaperCard = (CardView) findViewById11;
        View findViewById12 = view.findViewById(R.id.swatch5);
        this.firstWallpaperCard = (CardView) findViewById12;
        View findViewById13 = view.findViewById(R.id.swatch6);
        this.secondWallpaperCard = (CardView) findViewById13;
        View findViewById14 = view.findViewById(R.id.label_left);
        this.nameText = (TextView) findViewById14;
        View findViewById15 = view.findViewById(R.id.label_right);
        this.dateText = (TextView) findViewById15;
    }
}
