/*
 * Looks up the twelve views of one list item once in the constructor: four layouts, a swatch card,
 * four text views and three cards. ListShareListener reads shareCard, saveCard and swatchCard from
 * it. It hides the first two while rendering and uses the swatch's height to place the icon and as
 * the view passed to saveViewAsImage.
 */
package app.palette.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.blogspot.calvotro.colorpalette.R;

/**
 * Field names do not follow the ids: swatchCard is R.id.listColor and fourthText is R.id.listRGB.
 */
public final class ListViewHolder extends RecyclerView.ViewHolder {
	/**
	 * topLayout, midLayout, bottomLayout and footerLayout come from R.id.listTop, listMiddle,
	 * listBottom and listFooter.
	 */
	public final ConstraintLayout topLayout;
	public final ConstraintLayout midLayout;
	public final ConstraintLayout bottomLayout;
	public final ConstraintLayout footerLayout;
	public final CardView swatchCard;
	/**
	 * firstText, secondText and thirdText map to R.id.listTitle, listSubTitle and listValue.
	 */
	public final TextView firstText;
	public final TextView secondText;
	public final TextView thirdText;
	public final TextView fourthText;
	public final CardView shareCard;
	public final CardView saveCard;
	/**
	 * ListShareListener does not hide this card, so it appears in shared images.
	 */
	public final CardView cardThree;

	public ListViewHolder(View convertView) {
		// Lookups run in order: layouts, swatch, texts, then cards. A missing id throws
		// NullPointerException at that point, so the layout must contain all twelve ids.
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
		View firstTextView = convertView.findViewById(R.id.listTitle);
		Intrinsics.checkNotNullExpressionValue(firstTextView, "findViewById(...)");
		this.firstText = (TextView) firstTextView;
		View secondTextView = convertView.findViewById(R.id.listSubTitle);
		Intrinsics.checkNotNullExpressionValue(secondTextView, "findViewById(...)");
		this.secondText = (TextView) secondTextView;
		View thirdTextView = convertView.findViewById(R.id.listValue);
		Intrinsics.checkNotNullExpressionValue(thirdTextView, "findViewById(...)");
		this.thirdText = (TextView) thirdTextView;
		View fourthTextView = convertView.findViewById(R.id.listRGB);
		Intrinsics.checkNotNullExpressionValue(fourthTextView, "findViewById(...)");
		this.fourthText = (TextView) fourthTextView;
		// The card ids run in reverse: shareCard is listCard3, saveCard is listCard2 and cardThree is
		// listCard1. Swapping them changes which cards the share listener hides.
		View shareCardView = convertView.findViewById(R.id.listCard3);
		Intrinsics.checkNotNullExpressionValue(shareCardView, "findViewById(...)");
		this.shareCard = (CardView) shareCardView;
		View saveCardView = convertView.findViewById(R.id.listCard2);
		Intrinsics.checkNotNullExpressionValue(saveCardView, "findViewById(...)");
		this.saveCard = (CardView) saveCardView;
		View cardThreeView = convertView.findViewById(R.id.listCard1);
		Intrinsics.checkNotNullExpressionValue(cardThreeView, "findViewById(...)");
		this.cardThree = (CardView) cardThreeView;
	}
}
