package app.palette.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.blogspot.calvotro.colorpalette.R;

/**
 * Field names do not follow the ids: colorCard is R.id.cardView, actionCard is R.id.plus,
 * swatchCard is R.id.plusIcon and previewCard is R.id.pic.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
	public final ConstraintLayout root;
	public final CardView colorCard;
	public final CardView nameCard;
	public final CardView previewCard;
	public final CardView hexCard;
	public final CardView swatchCard;
	public final CardView actionCard;
	public final TextView nameText;
	public final TextView hexText;

	public CardViewHolder(View convertView) {
		super(convertView);
		View findViewById = convertView.findViewById(R.id.cardView);
		// Each lookup goes to O3.h_2.d with its label before the cast. A view of another type
		// under that id makes the cast throw ClassCastException.
		Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
		this.colorCard = (CardView) findViewById;
		View findViewById2 = convertView.findViewById(R.id.colorInfo);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
		this.nameCard = (CardView) findViewById2;
		View findViewById3 = convertView.findViewById(R.id.pic);
		Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
		this.previewCard = (CardView) findViewById3;
		View findViewById4 = convertView.findViewById(R.id.hexName);
		Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
		this.hexCard = (CardView) findViewById4;
		View findViewById5 = convertView.findViewById(R.id.plusIcon);
		Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
		this.swatchCard = (CardView) findViewById5;
		View findViewById6 = convertView.findViewById(R.id.plus);
		Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
		this.actionCard = (CardView) findViewById6;
		View findViewById7 = convertView.findViewById(R.id.name);
		Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
		this.nameText = (TextView) findViewById7;
		View findViewById8 = convertView.findViewById(R.id.hex);
		Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
		this.hexText = (TextView) findViewById8;
		View findViewById9 = convertView.findViewById(R.id.listItem);
		Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
		this.root = (ConstraintLayout) findViewById9;
	}
}
