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
		View colorCardView = convertView.findViewById(R.id.cardView);
		// Each lookup goes to Intrinsics.checkNotNullExpressionValue with its label before the cast. A view of another type
		// under that id makes the cast throw ClassCastException.
		Intrinsics.checkNotNullExpressionValue(colorCardView, "findViewById(...)");
		this.colorCard = (CardView) colorCardView;
		View nameCardView = convertView.findViewById(R.id.colorInfo);
		Intrinsics.checkNotNullExpressionValue(nameCardView, "findViewById(...)");
		this.nameCard = (CardView) nameCardView;
		View previewCardView = convertView.findViewById(R.id.pic);
		Intrinsics.checkNotNullExpressionValue(previewCardView, "findViewById(...)");
		this.previewCard = (CardView) previewCardView;
		View hexCardView = convertView.findViewById(R.id.hexName);
		Intrinsics.checkNotNullExpressionValue(hexCardView, "findViewById(...)");
		this.hexCard = (CardView) hexCardView;
		View swatchCardView = convertView.findViewById(R.id.plusIcon);
		Intrinsics.checkNotNullExpressionValue(swatchCardView, "findViewById(...)");
		this.swatchCard = (CardView) swatchCardView;
		View actionCardView = convertView.findViewById(R.id.plus);
		Intrinsics.checkNotNullExpressionValue(actionCardView, "findViewById(...)");
		this.actionCard = (CardView) actionCardView;
		View nameTextView = convertView.findViewById(R.id.name);
		Intrinsics.checkNotNullExpressionValue(nameTextView, "findViewById(...)");
		this.nameText = (TextView) nameTextView;
		View hexTextView = convertView.findViewById(R.id.hex);
		Intrinsics.checkNotNullExpressionValue(hexTextView, "findViewById(...)");
		this.hexText = (TextView) hexTextView;
		View rootView = convertView.findViewById(R.id.listItem);
		Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(...)");
		this.root = (ConstraintLayout) rootView;
	}
}
