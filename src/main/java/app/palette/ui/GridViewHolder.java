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
	public final TextView codeText;
	public final CardView wallpaperCard;
	public final TextView nameText;
	public final CardView saveCard;
	public final CardView shareCard;
	public final CardView deleteCard;
	public final TextView dateText;

	public GridViewHolder(View convertView) {
		super(convertView);
		View findViewById = convertView.findViewById(R.id.first8);
		// Each lookup goes to Intrinsics.checkNotNullExpressionValue with its label before the cast. A view of another type
		// throws ClassCastException.
		Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
		this.colorCard = (CardView) findViewById;
		View findViewById2 = convertView.findViewById(R.id.first8_text);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
		this.codeText = (TextView) findViewById2;
		View findViewById3 = convertView.findViewById(R.id.last9);
		Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
		this.wallpaperCard = (CardView) findViewById3;
		View findViewById4 = convertView.findViewById(R.id.last9_text);
		Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
		this.nameText = (TextView) findViewById4;
		View findViewById5 = convertView.findViewById(R.id.last9i);
		Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
		this.saveCard = (CardView) findViewById5;
		View findViewById6 = convertView.findViewById(R.id.last9i1);
		Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
		this.shareCard = (CardView) findViewById6;
		View findViewById7 = convertView.findViewById(R.id.last9i2);
		Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
		this.deleteCard = (CardView) findViewById7;
		View findViewById8 = convertView.findViewById(R.id.listPlusText);
		Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
		this.dateText = (TextView) findViewById8;
	}
}
