package app.palette.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.blogspot.calvotro.colorpalette.R;

/**
 * Field names do not follow the ids: swatchCard is R.id.listColor and labelText is R.id.listRGB.
 */
public final class ListViewHolder extends RecyclerView.ViewHolder {
	public final ConstraintLayout topLayout;
	public final ConstraintLayout midLayout;
	public final ConstraintLayout bottomLayout;
	public final ConstraintLayout footerLayout;
	public final CardView swatchCard;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView valueText;
	public final TextView labelText;
	public final CardView cardOne;
	public final CardView cardTwo;
	public final CardView cardThree;

	public ListViewHolder(View convertView) {
		super(convertView);
		View findViewById = convertView.findViewById(R.id.listTop);
		// Each lookup goes to O3.h_2.d with its label before the cast. A view of another type
		// under that id throws ClassCastException.
		Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
		this.topLayout = (ConstraintLayout) findViewById;
		View findViewById2 = convertView.findViewById(R.id.listMiddle);
		Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
		this.midLayout = (ConstraintLayout) findViewById2;
		View findViewById3 = convertView.findViewById(R.id.listBottom);
		Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
		this.bottomLayout = (ConstraintLayout) findViewById3;
		View findViewById4 = convertView.findViewById(R.id.listFooter);
		Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
		this.footerLayout = (ConstraintLayout) findViewById4;
		View findViewById5 = convertView.findViewById(R.id.listColor);
		Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
		this.swatchCard = (CardView) findViewById5;
		View findViewById6 = convertView.findViewById(R.id.listTitle);
		Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
		this.titleText = (TextView) findViewById6;
		View findViewById7 = convertView.findViewById(R.id.listSubTitle);
		Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
		this.subtitleText = (TextView) findViewById7;
		View findViewById8 = convertView.findViewById(R.id.listValue);
		Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
		this.valueText = (TextView) findViewById8;
		View findViewById9 = convertView.findViewById(R.id.listRGB);
		Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
		this.labelText = (TextView) findViewById9;
		// The card ids run in reverse: cardOne is listCard3, cardTwo is listCard2 and cardThree is
		// listCard1. Swapping them changes which cards the share listener hides.
		View findViewById10 = convertView.findViewById(R.id.listCard3);
		Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
		this.cardOne = (CardView) findViewById10;
		View findViewById11 = convertView.findViewById(R.id.listCard2);
		Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
		this.cardTwo = (CardView) findViewById11;
		View findViewById12 = convertView.findViewById(R.id.listCard1);
		Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
		this.cardThree = (CardView) findViewById12;
	}
}
