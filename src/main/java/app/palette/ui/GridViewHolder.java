/*
 * Looks up the eight views of one grid item, five cards and three text views, once in the
 * constructor and keeps them in final fields. RecyclerView reuses a holder across positions, so
 * these lookups run once per holder rather than on every bind.
 */
package app.palette.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.blogspot.calvotro.colorpalette.R;

/**
 * Ids map as colorCard first8, wallpaperCard last9, saveCard last9i, shareCard last9i1, deleteCard last9i2 and dateText
 * listPlusText.
 */
public final class GridViewHolder extends RecyclerView.ViewHolder {
	public final CardView colorCard;
	/**
	 * codeText and nameText take their card's id plus _text: R.id.first8_text and R.id.last9_text.
	 */
	public final TextView codeText;
	public final CardView wallpaperCard;
	public final TextView nameText;
	public final CardView saveCard;
	public final CardView shareCard;
	public final CardView deleteCard;
	/**
	 * Read from R.id.listPlusText, the only id here without the first8 or last9 prefix.
	 */
	public final TextView dateText;

	public GridViewHolder(View convertView) {
		// A missing id throws NullPointerException at construction, so the inflated layout must
		// contain all eight ids.
		super(convertView);
		View colorCardView = convertView.findViewById(R.id.first8);
		// Each lookup goes to Intrinsics.checkNotNullExpressionValue with its label before the cast. A view of another type
		// throws ClassCastException.
		Intrinsics.checkNotNullExpressionValue(colorCardView, "findViewById(...)");
		this.colorCard = (CardView) colorCardView;
		View codeTextView = convertView.findViewById(R.id.first8_text);
		Intrinsics.checkNotNullExpressionValue(codeTextView, "findViewById(...)");
		this.codeText = (TextView) codeTextView;
		View wallpaperCardView = convertView.findViewById(R.id.last9);
		Intrinsics.checkNotNullExpressionValue(wallpaperCardView, "findViewById(...)");
		this.wallpaperCard = (CardView) wallpaperCardView;
		View nameTextView = convertView.findViewById(R.id.last9_text);
		Intrinsics.checkNotNullExpressionValue(nameTextView, "findViewById(...)");
		this.nameText = (TextView) nameTextView;
		View saveCardView = convertView.findViewById(R.id.last9i);
		Intrinsics.checkNotNullExpressionValue(saveCardView, "findViewById(...)");
		this.saveCard = (CardView) saveCardView;
		View shareCardView = convertView.findViewById(R.id.last9i1);
		Intrinsics.checkNotNullExpressionValue(shareCardView, "findViewById(...)");
		this.shareCard = (CardView) shareCardView;
		View deleteCardView = convertView.findViewById(R.id.last9i2);
		Intrinsics.checkNotNullExpressionValue(deleteCardView, "findViewById(...)");
		this.deleteCard = (CardView) deleteCardView;
		View dateTextView = convertView.findViewById(R.id.listPlusText);
		Intrinsics.checkNotNullExpressionValue(dateTextView, "findViewById(...)");
		this.dateText = (TextView) dateTextView;
	}
}
