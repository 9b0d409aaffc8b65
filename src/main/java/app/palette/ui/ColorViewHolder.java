package app.palette.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.calvotro.colorpalette.R;

/**
 * Holds the views of one gradient row, found once here. Field names do not follow the ids:
 * cardFourth and cardFifth hold the next and previous image cards, textFirst the previous text.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardFirst, cardSecond, cardThird, cardFourth, cardFifth, cardSixth;
    public final TextView textFirst, textSecond;

    public final ConstraintLayout layoutContainer;
    public final CardView cardSeventh;

    public final TextView textThird, textFourth;


    public ColorViewHolder(View itemView) {
        super(itemView);

        // Each cast assumes the layout declares that id with that widget type. A wrong type throws
        // ClassCastException here, and a missing id leaves the field null.
        View cardFirstView = itemView.findViewById(R.id.color_c_cardview_palette);

        this.cardFirst = (CardView) cardFirstView;

        this.cardSecond = (CardView) itemView.findViewById(R.id.cardPrev);
        this.cardThird = (CardView) itemView.findViewById(R.id.cardPrev2);
        this.cardFourth = (CardView) itemView.findViewById(R.id.item_color_imgNext);
        this.cardFifth = (CardView) itemView.findViewById(R.id.item_color_imgPrev);
        this.cardSixth = (CardView) itemView.findViewById(R.id.item_color_imgDelete);
        this.textFirst = (TextView) itemView.findViewById(R.id.item_color_txtPrev);
        this.textSecond = (TextView) itemView.findViewById(R.id.item_color_txtNext);

        // The adapter paints the two-colour gradient onto this container.
        this.layoutContainer = (ConstraintLayout) itemView.findViewById(R.id.color_c_container);

        this.cardSeventh = (CardView) itemView.findViewById(R.id.color_c_cardview_gradient);
        this.textThird = (TextView) itemView.findViewById(R.id.color_c_txt);
        this.textFourth = (TextView) itemView.findViewById(R.id.color_c_txt_date_time);

    }
}
