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
		View topLayoutView = convertView.findViewById(R.id.listTop);
		// Each lookup goes to Intrinsics.checkNotNullExpressionValue with its label before the cast. A view of another type
		// under that id throws ClassCastException.
		Intrinsics.checkNotNullExpressionValue(topLayoutView, "findViewById(...)");
		this.topLayout = (ConstraintLayout) topLayoutView;
		View midLayoutView = convertView.findViewById(R.id.listMiddle);
		Intrinsics.checkNotNullExpressionValue(midLayoutView, "findViewById(...)");
		this.midLayout = (ConstraintLayout) midLayoutView;
		View bottomLayoutView = convertView.findViewById(R.id.listBottom);
		Intrinsics.checkNotNullExpressionValue(bottomLayoutView, "findViewById(...)");
		this.bottomLayout = (ConstraintLayout) bottomLayoutView;
		View footerLayoutView = convertView.findViewById(R.id.listFooter);
		Intrinsics.checkNotNullExpressionValue(footerLayoutView, "findViewById(...)");
		this.footerLayout = (ConstraintLayout) footerLayoutView;
		View swatchCardView = convertView.findViewById(R.id.listColor);
		Intrinsics.checkNotNullExpressionValue(swatchCardView, "findViewById(...)");
		this.swatchCard = (CardView) swatchCardView;
		View titleTextView = convertView.findViewById(R.id.listTitle);
		Intrinsics.checkNotNullExpressionValue(titleTextView, "findViewById(...)");
		this.titleText = (TextView) titleTextView;
		View subtitleTextView = convertView.findViewById(R.id.listSubTitle);
		Intrinsics.checkNotNullExpressionValue(subtitleTextView, "findViewById(...)");
		this.subtitleText = (TextView) subtitleTextView;
		View valueTextView = convertView.findViewById(R.id.listValue);
		Intrinsics.checkNotNullExpressionValue(valueTextView, "findViewById(...)");
		this.valueText = (TextView) valueTextView;
		View labelTextView = convertView.findViewById(R.id.listRGB);
		Intrinsics.checkNotNullExpressionValue(labelTextView, "findViewById(...)");
		this.labelText = (TextView) labelTextView;
		// The card ids run in reverse: cardOne is listCard3, cardTwo is listCard2 and cardThree is
		// listCard1. Swapping them changes which cards the share listener hides.
		View cardOneView = convertView.findViewById(R.id.listCard3);
		Intrinsics.checkNotNullExpressionValue(cardOneView, "findViewById(...)");
		this.cardOne = (CardView) cardOneView;
		View cardTwoView = convertView.findViewById(R.id.listCard2);
		Intrinsics.checkNotNullExpressionValue(cardTwoView, "findViewById(...)");
		this.cardTwo = (CardView) cardTwoView;
		View cardThreeView = convertView.findViewById(R.id.listCard1);
		Intrinsics.checkNotNullExpressionValue(cardThreeView, "findViewById(...)");
		this.cardThree = (CardView) cardThreeView;
	}
}
