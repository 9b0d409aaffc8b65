/*
 * Shows a flat list of ColorCode swatches as circle rows of a single layout. compact is fixed for
 * the adapter's life, so every row is bound the same way and a recycled row never needs its
 * compact changes undone.
 */
package app.palette.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SharedClickListener;
import com.blogspot.calvotro.colorpalette.R;
import app.palette.models.ColorCode;
import app.saving.ExtractionListener;
import app.util.DialogUtils;

import java.util.ArrayList;

public final class ListColorAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final Context context;

    public final boolean compact;

    public final ExtractionListener clickListener;

    public ListColorAdapter(Context context, ArrayList list, boolean compact, ExtractionListener clickListener) {
        this.context = context;
        this.items = list;
        this.compact = compact;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SwatchViewHolder viewHolder = (SwatchViewHolder) holder;

        View colorInfo = viewHolder.colorCard;
        TextView hexView = viewHolder.labelText;
        Object colorCode = items.get(position);

        ColorCode textColor = (ColorCode) colorCode;

        // The variable hex holds the color's name and name holds its hex, so the label reads name,
        // newline, hex.
        String hex = textColor.name;
        String name = textColor.hex;
        int backgroundColor = textColor.color;

        CardView card = viewHolder.swatchCard;

        card.setCardBackgroundColor(backgroundColor);

        // Compact rows shrink the label to 11sp and hide the color info card.
        if (compact) {
            hexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
        }
        String textValue = DialogUtils.concat(hex, "\n", name);
        hexView.setText(new StringBuilder(textValue));

        if (compact) {
            colorInfo.setVisibility(View.GONE);
        }

        // The label's listener receives the name first, then the hex, with code 1.
        hexView.setOnClickListener(new ColorInputListener(this, hex, name, 1));
        // Compact rows get no click listener on the hidden info card and no long-press listener on
        // the swatch card.
        if(!compact){
            colorInfo.setOnClickListener(new SharedClickListener(viewHolder, 3, this));
            // A long press on the swatch passes its ARGB int to CopyLongClickListener.
            card.setOnLongClickListener(new CopyLongClickListener(this, backgroundColor));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_color_palette_circle, parent, false);
        return new SwatchViewHolder(itemView);
    }
}
