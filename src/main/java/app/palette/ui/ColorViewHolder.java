/*
 * Looks up every view of a saved-gradient row once, when the holder is built, so ColorAdapter can
 * bind it by field access alone. Each field is findViewById on the row cast to its widget type,
 * which throws ClassCastException if the view has another type and gives null if the id is absent.
 */
package app.palette.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.calvotro.colorpalette.R;

/**
 * Holds the views of one gradient row, found once here. Field names do not follow the ids:
 * leftColorCard and rightColorCard hold the next and previous image cards, leftText the previous text.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final CardView shareCard, saveCard, colorsCard, leftColorCard, rightColorCard, wallpaperCard;
    public final TextView leftText, rightText;

    public final ConstraintLayout layoutContainer;
    public final CardView deleteCard;

    public final TextView nameText, dateText;


    public ColorViewHolder(View itemView) {
        super(itemView);

        // The palette card id becomes the share card.
        View shareCardView = itemView.findViewById(R.id.color_c_cardview_palette);

        this.shareCard = (CardView) shareCardView;

        this.saveCard = (CardView) itemView.findViewById(R.id.cardPrev);
        this.colorsCard = (CardView) itemView.findViewById(R.id.cardPrev2);
        this.leftColorCard = (CardView) itemView.findViewById(R.id.item_color_imgNext);
        this.rightColorCard = (CardView) itemView.findViewById(R.id.item_color_imgPrev);
        // Bound to the delete-image id, yet ColorAdapter attaches its code 0 ColorClickListener
        // here.
        this.wallpaperCard = (CardView) itemView.findViewById(R.id.item_color_imgDelete);
        this.leftText = (TextView) itemView.findViewById(R.id.item_color_txtPrev);
        this.rightText = (TextView) itemView.findViewById(R.id.item_color_txtNext);

        this.layoutContainer = (ConstraintLayout) itemView.findViewById(R.id.color_c_container);

        // The gradient card id becomes the delete card, which ColorAdapter either hides or gives
        // GradientDeleteRenameListener.
        this.deleteCard = (CardView) itemView.findViewById(R.id.color_c_cardview_gradient);
        this.nameText = (TextView) itemView.findViewById(R.id.color_c_txt);
        this.dateText = (TextView) itemView.findViewById(R.id.color_c_txt_date_time);

    }
}
