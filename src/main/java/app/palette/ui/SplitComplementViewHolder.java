package app.palette.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the views of one secondary card row. They are looked up once, when the holder is created.
 */
public final class SplitComplementViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardFifth;
    public final CardView cardFirst;
    public final CardView cardFourth;
    public final CardView cardSecond;
    public final CardView cardSixth;
    public final CardView cardThird;
    public final CardView cardTop;
    public final TextView countText;
    public final TextView footerText;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutThree;
    public final ConstraintLayout layoutTwo;
    public final TextView labelText;
    public final TextView noteText;
    public final TextView valueText;

    /**
     * Each id must resolve to the type it is cast to here. A view of the wrong type makes
     * construction throw ClassCastException.
     */
    public SplitComplementViewHolder(View view) {
        super(view);
        // Id 2131362824 is cardTop here but cardBottom in AnalogousViewHolder. The six other
        // card ids are shared too, under different field names, so match by id, not by name.
        View cardTopView = view.findViewById(2131362824);
        Intrinsics.checkNotNullExpressionValue(cardTopView, "findViewById(...)");
        // This is the only card both click listeners leave visible during capture. The overlay's y
        // is taken from its height.
        this.cardTop = (CardView) cardTopView;
        // The three layouts and the five text views use the same ids as in AnalogousViewHolder.
        View layoutOneView = view.findViewById(2131361936);
        Intrinsics.checkNotNullExpressionValue(layoutOneView, "findViewById(...)");
        this.layoutOne = (ConstraintLayout) layoutOneView;
        View layoutTwoView = view.findViewById(2131362091);
        Intrinsics.checkNotNullExpressionValue(layoutTwoView, "findViewById(...)");
        this.layoutTwo = (ConstraintLayout) layoutTwoView;
        View layoutThreeView = view.findViewById(2131362092);
        Intrinsics.checkNotNullExpressionValue(layoutThreeView, "findViewById(...)");
        this.layoutThree = (ConstraintLayout) layoutThreeView;
        View labelTextView = view.findViewById(2131361935);
        Intrinsics.checkNotNullExpressionValue(labelTextView, "findViewById(...)");
        this.labelText = (TextView) labelTextView;
        View valueTextView = view.findViewById(2131362089);
        Intrinsics.checkNotNullExpressionValue(valueTextView, "findViewById(...)");
        this.valueText = (TextView) valueTextView;
        View countTextView = view.findViewById(2131362090);
        Intrinsics.checkNotNullExpressionValue(countTextView, "findViewById(...)");
        this.countText = (TextView) countTextView;
        View cardFirstView = view.findViewById(2131362832);
        Intrinsics.checkNotNullExpressionValue(cardFirstView, "findViewById(...)");
        this.cardFirst = (CardView) cardFirstView;
        View cardSecondView = view.findViewById(2131362828);
        Intrinsics.checkNotNullExpressionValue(cardSecondView, "findViewById(...)");
        this.cardSecond = (CardView) cardSecondView;
        View cardThirdView = view.findViewById(2131362831);
        Intrinsics.checkNotNullExpressionValue(cardThirdView, "findViewById(...)");
        this.cardThird = (CardView) cardThirdView;
        View cardFourthView = view.findViewById(2131362825);
        Intrinsics.checkNotNullExpressionValue(cardFourthView, "findViewById(...)");
        this.cardFourth = (CardView) cardFourthView;
        View cardFifthView = view.findViewById(2131362826);
        Intrinsics.checkNotNullExpressionValue(cardFifthView, "findViewById(...)");
        this.cardFifth = (CardView) cardFifthView;
        View cardSixthView = view.findViewById(2131362827);
        Intrinsics.checkNotNullExpressionValue(cardSixthView, "findViewById(...)");
        this.cardSixth = (CardView) cardSixthView;
        View noteTextView = view.findViewById(2131362830);
        Intrinsics.checkNotNullExpressionValue(noteTextView, "findViewById(...)");
        this.noteText = (TextView) noteTextView;
        View footerTextView = view.findViewById(2131362829);
        Intrinsics.checkNotNullExpressionValue(footerTextView, "findViewById(...)");
        this.footerText = (TextView) footerTextView;
    }
}
