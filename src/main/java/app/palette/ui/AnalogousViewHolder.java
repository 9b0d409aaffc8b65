/*
 * Binds one analogous row's views to final fields by id when the holder is built, so binding and
 * listeners can reach them without further lookups. Seven CardViews, three ConstraintLayouts and
 * five TextViews are found under the item view. Each result is null-checked and then cast to its
 * field's type.
 */
package app.palette.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the views of one primary card row. They are looked up once, when the holder is created.
 */
public final class AnalogousViewHolder extends RecyclerView.ViewHolder {
    /**
     * cardBottom is the one card the share and save listeners leave showing. The other six cards
     * are hidden while the row is captured.
     */
    public final CardView cardBottom;
    public final CardView cardFirst;
    public final CardView cardFourth;
    public final CardView cardMiddle;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final CardView cardTop;
    public final TextView secondText;
    public final TextView dateText;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout layoutTwo;
    public final TextView baseText;
    public final TextView nameText;
    public final TextView firstText;

    /**
     * Each id must resolve to the type it is cast to here. A view of the wrong type makes
     * construction throw ClassCastException.
     */
    public AnalogousViewHolder(View view) {
        // super stores view as itemView, which the listeners capture as the whole row.
        super(view);
        // SplitComplementViewHolder uses these card ids under other field names. Id 2131362832 is
        // cardTop here but cardFirst there, and 2131362824 is cardBottom here but cardTop there.
        // Match by id, not by name, when editing either holder.
        View cardTopView = view.findViewById(2131362832);
        // findViewById returns null when no view in this subtree has the id. The check then throws
        // NullPointerException with the text "findViewById(...)" before the cast is reached, and
        // every lookup below repeats this pattern.
        Intrinsics.checkNotNullExpressionValue(cardTopView, "findViewById(...)");
        this.cardTop = (CardView) cardTopView;
        // Each lookup only reads view, so the order of the lookups can change without effect.
        View cardMiddleView = view.findViewById(2131362828);
        Intrinsics.checkNotNullExpressionValue(cardMiddleView, "findViewById(...)");
        this.cardMiddle = (CardView) cardMiddleView;
        // This is the only card both click listeners leave visible during capture. The overlay's y
        // is taken from its height.
        View cardBottomView = view.findViewById(2131362824);
        Intrinsics.checkNotNullExpressionValue(cardBottomView, "findViewById(...)");
        this.cardBottom = (CardView) cardBottomView;
        // The three layouts and the five text views use the same ids as in
        // SplitComplementViewHolder.
        View layoutOneView = view.findViewById(2131361936);
        Intrinsics.checkNotNullExpressionValue(layoutOneView, "findViewById(...)");
        this.layoutOne = (ConstraintLayout) layoutOneView;
        View layoutTwoView = view.findViewById(2131362091);
        Intrinsics.checkNotNullExpressionValue(layoutTwoView, "findViewById(...)");
        this.layoutTwo = (ConstraintLayout) layoutTwoView;
        View layoutThreeView = view.findViewById(2131362092);
        Intrinsics.checkNotNullExpressionValue(layoutThreeView, "findViewById(...)");
        this.layoutThree = (ConstraintLayout) layoutThreeView;
        View baseTextView = view.findViewById(2131361935);
        Intrinsics.checkNotNullExpressionValue(baseTextView, "findViewById(...)");
        this.baseText = (TextView) baseTextView;
        View firstTextView = view.findViewById(2131362089);
        Intrinsics.checkNotNullExpressionValue(firstTextView, "findViewById(...)");
        this.firstText = (TextView) firstTextView;
        View secondTextView = view.findViewById(2131362090);
        Intrinsics.checkNotNullExpressionValue(secondTextView, "findViewById(...)");
        this.secondText = (TextView) secondTextView;
        // cardFirst through cardFourth, together with cardTop and cardMiddle, are the six cards
        // the listeners hide and restore as a group.
        View cardFirstView = view.findViewById(2131362831);
        Intrinsics.checkNotNullExpressionValue(cardFirstView, "findViewById(...)");
        this.cardFirst = (CardView) cardFirstView;
        View cardSecondView = view.findViewById(2131362825);
        Intrinsics.checkNotNullExpressionValue(cardSecondView, "findViewById(...)");
        this.cardSecond = (CardView) cardSecondView;
        View cardThirdView = view.findViewById(2131362826);
        Intrinsics.checkNotNullExpressionValue(cardThirdView, "findViewById(...)");
        this.cardThird = (CardView) cardThirdView;
        View cardFourthView = view.findViewById(2131362827);
        Intrinsics.checkNotNullExpressionValue(cardFourthView, "findViewById(...)");
        this.cardFourth = (CardView) cardFourthView;
        // nameText and dateText are found the same way as the other text views. A missing id fails
        // here, when the holder is created, not later when the row is bound.
        View nameTextView = view.findViewById(2131362830);
        Intrinsics.checkNotNullExpressionValue(nameTextView, "findViewById(...)");
        this.nameText = (TextView) nameTextView;
        View dateTextView = view.findViewById(2131362829);
        Intrinsics.checkNotNullExpressionValue(dateTextView, "findViewById(...)");
        this.dateText = (TextView) dateTextView;
    }
}
