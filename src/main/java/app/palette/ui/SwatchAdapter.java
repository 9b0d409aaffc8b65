/*
 * Lists ColorShade entries as image rows, showing the shade's name as the title, its color's name
 * as the subtitle and the color as the card background. A click on the image goes to
 * SharedClickListener with code 2, and a long press on the card goes to LongClickHandler kind 0;
 * both carry the ColorCode and this adapter.
 */
package app.palette.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SharedClickListener;
import com.blogspot.calvotro.colorpalette.R;
import app.palette.models.ColorCode;
import app.palette.models.ColorShade;

import java.util.ArrayList;

public final class SwatchAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final Context context;

    public SwatchAdapter(Context context, ArrayList list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int swatch) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        Object object = this.items.get(swatch);
        ColorShade colorShade = (ColorShade) object;
        String shadeActionListener = colorShade.name;
        ColorCode selectionListener = colorShade.color;
        CardView cardView = imageViewHolder.thumbView;
        cardView.setCardBackgroundColor(selectionListener.color);
        imageViewHolder.subTitleView.setText(selectionListener.name);
        imageViewHolder.titleView.setText(shadeActionListener);
        imageViewHolder.dataView.setOnClickListener(new SharedClickListener(this, 2, selectionListener));
        // Kind 0 is the LongClickHandler branch that casts its owner to SwatchAdapter and reads
        // its context, so these two must stay paired.
        cardView.setOnLongClickListener(new LongClickHandler(this, selectionListener, 0));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_file_with_image, parent, false);
        return new ImageViewHolder(itemView);
    }
}
