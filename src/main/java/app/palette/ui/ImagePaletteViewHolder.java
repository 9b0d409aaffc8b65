/*
 * Looks up the six views of an image-palette row by id once, when the holder is created, and keeps
 * them in final fields so binding code can reach them without further lookups.
 */
package app.palette.ui;

import com.blogspot.calvotro.colorpalette.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImagePaletteViewHolder extends RecyclerView.ViewHolder {
    public final CardView openCard;
    public final ImageView icon;
    public final TextView countText;
    public final CardView deleteCard;
    public final TextView dateText;
    public final TextView nameText;

    public ImagePaletteViewHolder(View view) {
        super(view);
        // Each lookup is cast to its widget type; a layout whose view has another type makes the
        // constructor throw ClassCastException, and a missing id leaves the field null.
        View deleteCardView = view.findViewById(R.id.image_palette_delete);
        this.deleteCard = (CardView) deleteCardView;
        View openCardView = view.findViewById(R.id.image_palette_card);
        this.openCard = (CardView) openCardView;
        View iconView = view.findViewById(R.id.image_palette_image);
        this.icon = (ImageView) iconView;
        View nameTextView = view.findViewById(R.id.image_palette_name);
        this.nameText = (TextView) nameTextView;
        View countTextView = view.findViewById(R.id.image_palette_count);
        this.countText = (TextView) countTextView;
        View dateTextView = view.findViewById(R.id.image_palette_date);
        this.dateText = (TextView) dateTextView;
    }
}
