/*
 * Looks up the nine views of one palette card item once, in the constructor, and keeps them in
 * final fields. CardShareListener hides shareCard, nameCard and saveCard while it renders. It also
 * uses wallpaperCard's height to place the icon and passes that card to saveViewAsImage.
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
 * Field names do not follow the ids: shareCard is R.id.cardView, saveCard is R.id.plus,
 * endCard is R.id.plusIcon and wallpaperCard is R.id.pic.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {
	public final ConstraintLayout root;
	public final CardView shareCard;
	public final CardView nameCard;
	public final CardView wallpaperCard;
	/**
	 * startCard comes from R.id.hexName, while startText comes from R.id.name and endText from
	 * R.id.hex. nameCard is R.id.colorInfo and root is R.id.listItem.
	 */
	public final CardView startCard;
	public final CardView endCard;
	public final CardView saveCard;
	public final TextView startText;
	public final TextView endText;

	public CardViewHolder(View convertView) {
		// A missing id fails here with a NullPointerException naming findViewById(...), so every
		// layout given to this holder must contain all nine ids.
		super(convertView);
		View shareCardView = convertView.findViewById(R.id.cardView);
		// Each lookup goes to Intrinsics.checkNotNullExpressionValue with its label before the cast. A view of another type
		// under that id makes the cast throw ClassCastException.
		Intrinsics.checkNotNullExpressionValue(shareCardView, "findViewById(...)");
		this.shareCard = (CardView) shareCardView;
		View nameCardView = convertView.findViewById(R.id.colorInfo);
		Intrinsics.checkNotNullExpressionValue(nameCardView, "findViewById(...)");
		this.nameCard = (CardView) nameCardView;
		View wallpaperCardView = convertView.findViewById(R.id.pic);
		Intrinsics.checkNotNullExpressionValue(wallpaperCardView, "findViewById(...)");
		this.wallpaperCard = (CardView) wallpaperCardView;
		View startCardView = convertView.findViewById(R.id.hexName);
		Intrinsics.checkNotNullExpressionValue(startCardView, "findViewById(...)");
		this.startCard = (CardView) startCardView;
		View endCardView = convertView.findViewById(R.id.plusIcon);
		Intrinsics.checkNotNullExpressionValue(endCardView, "findViewById(...)");
		this.endCard = (CardView) endCardView;
		View saveCardView = convertView.findViewById(R.id.plus);
		Intrinsics.checkNotNullExpressionValue(saveCardView, "findViewById(...)");
		this.saveCard = (CardView) saveCardView;
		View startTextView = convertView.findViewById(R.id.name);
		Intrinsics.checkNotNullExpressionValue(startTextView, "findViewById(...)");
		this.startText = (TextView) startTextView;
		View endTextView = convertView.findViewById(R.id.hex);
		Intrinsics.checkNotNullExpressionValue(endTextView, "findViewById(...)");
		this.endText = (TextView) endTextView;
		View rootView = convertView.findViewById(R.id.listItem);
		Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(...)");
		this.root = (ConstraintLayout) rootView;
	}
}
