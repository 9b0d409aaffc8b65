/*
 * Caches a palette row's two color cards, its image and three texts, each found once by id and
 * cast to its widget type; the three text fields map in order to txtGeoData, txtGeoData2 and
 * txtGeoData3.
 */
package app.palette.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.calvotro.colorpalette.R;

public final class PaletteItemViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardLeft,cardRight;
    public final ImageView imageView;
    public final TextView  nameText, hexText, rgbText;

    public PaletteItemViewHolder(View view) {
        super(view);

        // findViewById gives null for an id the row lacks, and the cast passes that null through
        // unchanged.
        View v = view.findViewById(R.id.imageCardColorLeft );
        cardLeft = (CardView) v;

        View v2 = view.findViewById(R.id.imageCardColorRight);
        cardRight = (CardView) v2;

        View v3 = view.findViewById(R.id.geo_imgPalette);
        imageView= (ImageView) v3;

        this.nameText = (TextView) view.findViewById(R.id.txtGeoData);

        this.hexText = (TextView) view.findViewById(R.id.txtGeoData2);

        this.rgbText = (TextView) view.findViewById(R.id.txtGeoData3);

    }
}
