/*
 * Caches the four views of one SwatchAdapter row: the card tinted with the shade's color, the
 * image that takes clicks, and the two texts for the shade name and the color name.
 */
package app.palette.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.calvotro.colorpalette.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView dataView;
    public final TextView titleView;
    public final TextView subTitleView;
    public final CardView thumbView;

    public ImageViewHolder(View item) {
        super(item);

        View v = item.findViewById(R.id.ff_cardview_palette);

        // This card also carries the long-press listener.
        this.thumbView = (CardView) v;

        this.dataView = (ImageView) item.findViewById(R.id.imgPalette);

        this.titleView = (TextView) item.findViewById(R.id.txtPalette);

        this.subTitleView = (TextView) item.findViewById(R.id.txtPScheme);

    }
}
