/*
 * Keeps the nine views of a swatch row, each looked up by id once in the constructor, so the
 * adapter and CardActionClickListener can reach them as final fields.
 */
package app.palette.ui;

import com.blogspot.calvotro.colorpalette.R;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class PaletteViewHolder extends RecyclerView.ViewHolder {
    public final CardView paletteCard;
    /**
     * Card that CardActionClickListener draws into a bitmap for sharing and passes to
     * saveViewAsImage for saving.
     */
    public final CardView previewCard;
    public final CardView saveCard;
    public final CardView wallpaperCard;
    public final CardView shareCard;
    public final TextView hexText;
    /**
     * The delete card and the three action cards are hidden around snapshots in
     * CardActionClickListener.
     */
    public final CardView deleteCard;
    public final TextView rgbText;
    public final TextView nameText;

    /**
     * Every lookup is cast straight to CardView or TextView, so a layout with a different widget
     * under one of these ids throws ClassCastException here.
     */
    public PaletteViewHolder(View view) {
        super(view);
        View nameTextView = view.findViewById(R.id.swatch_color_name);
        this.nameText = (TextView) nameTextView;
        View deleteCardView = view.findViewById(R.id.swatch_color_remove);
        this.deleteCard = (CardView) deleteCardView;
        View hexTextView = view.findViewById(R.id.swatch_color_code);
        this.hexText = (TextView) hexTextView;
        View rgbTextView = view.findViewById(R.id.swatch_color_argb);
        this.rgbText = (TextView) rgbTextView;
        View previewCardView = view.findViewById(R.id.swatch_color_preview);
        this.previewCard = (CardView) previewCardView;
        View paletteCardView = view.findViewById(R.id.swatch_color_secondary);
        this.paletteCard = (CardView) paletteCardView;
        View saveCardView = view.findViewById(R.id.swatch_color_save);
        this.saveCard = (CardView) saveCardView;
        View shareCardView = view.findViewById(R.id.swatch_color_share);
        this.shareCard = (CardView) shareCardView;
        View wallpaperCardView = view.findViewById(R.id.swatch_color_wallpaper);
        this.wallpaperCard = (CardView) wallpaperCardView;
    }
}
