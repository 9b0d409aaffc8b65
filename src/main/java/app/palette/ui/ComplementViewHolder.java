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
     * The preview card and swatches two to five are hidden while ComplementShareSaveListener captures
     * the item view.
     */
    public final CardView previewCard;
    public final CardView swatchFive;
    public final CardView swatchFour;
    /**
     * swatchOne stays visible during save and share. Its height also places the share overlay.
     */
    public final CardView swatchOne;
    public final CardView swatchThree;
    public final CardView swatchTwo;
    public final TextView hexText;
    public final TextView rgbText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout topLayout;

    public ComplementViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131362022);
        this.previewCard = (CardView) findViewById;
        View findViewById2 = view.findViewById(2131362016);
        this.titleText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(2131362017);
        this.subtitleText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131362012);
        this.topLayout = (ConstraintLayout) findViewById4;
        View findViewById5 = view.findViewById(2131362014);
        this.bottomLayout = (ConstraintLayout) findViewById5;
        View findViewById6 = view.findViewById(2131362011);
        this.swatchOne = (CardView) findViewById6;
        View findViewById7 = view.findViewById(2131362023);
        this.swatchTwo = (CardView) findViewById7;
        View findViewById8 = view.findViewById(2131362020);
        this.swatchThree = (CardView) findViewById8;
        View findViewById9 = view.findViewById(2131362013);
        this.swatchFour = (CardView) findViewById9;
        View findViewById10 = view.findViewById(2131362015);
        this.swatchFive = (CardView) findViewById10;
        View findViewById11 = view.findViewById(2131362019);
        this.hexText = (TextView) findViewById11;
        View findViewById12 = view.findViewById(2131362018);
        this.rgbText = (TextView) findViewById12;
    }
}
