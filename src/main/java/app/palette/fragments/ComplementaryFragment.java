package app.palette.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blogspot.calvotro.colorpalette.R;
import com.blogspot.calvotro.colorpalette.activities.Harmonizer;

import app.util.DialogUtils;

/**
 * Complementary harmony page. It holds a main color and a complement color, each kept as a hex
 * string, an RGB string and an entry in colors. It wires the views of R.layout.complimentarycolor
 * to the listeners in this package.
 */
public final class ComplementaryFragment extends Fragment {
    public Context context;
    public CardView input;
    public CardView complementCard;
    public CardView wheelCard;
    public SwitchCompat toggleStop;
    public ConstraintLayout mainColor;
    public ImageView colorWheel;
    public TextView mainColorCode;
    public ConstraintLayout complementColor;
    public TextView complementColorCode;
    public CardView saveComplementBtn;
    public ImageView colorPreview;
    public ViewPager2 viewPager;
    public String mainRgb;
    public String complementRgb;
    public String mainHex;
    public String complementHex;
    public CardView colorCard;
    /**
     * There are two entries, one per swatch, and t sets both to -1.
     */
    public final int[] colors = new int[2];

    @Override // androidx.fragment.app.r_2
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override // androidx.fragment.app.r_2
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the view is returned rather than added to viewGroup here.
        View inflate = inflater.inflate(R.layout.complimentarycolor, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Each cast below must match the view type the layout declares for that id, or t throws
        // ClassCastException.
        View findViewById = inflate.findViewById(R.id.saveComplementaryCardBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.toggleStop = (SwitchCompat) findViewById;
        View findViewById2 = inflate.findViewById(R.id.complementaryAddColorCard);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.input = (CardView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.colorComplementMain);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.mainColor = (ConstraintLayout) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.complementaryCard);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.complementCard = (CardView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.complementaryCardColorWheel);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.wheelCard = (CardView) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.complementColorWheel);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.colorWheel = (ImageView) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.colorCodeMainView);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.mainColorCode = (TextView) findViewById7;
        View findViewById8 = inflate.findViewById(R.id.complementaryColorPreview);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.colorPreview = (ImageView) findViewById8;
        View findViewById9 = inflate.findViewById(R.id.colorComplementSecondary);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.complementColor = (ConstraintLayout) findViewById9;
        View findViewById10 = inflate.findViewById(R.id.saveComplementBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.saveComplementBtn = (CardView) findViewById10;
        View findViewById11 = inflate.findViewById(R.id.colorCodeComplementView);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.complementColorCode = (TextView) findViewById11;
        View findViewById12 = inflate.findViewById(R.id.complementaryCardColor);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.colorCard = (CardView) findViewById12;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The view pager belongs to the host activity, not to this layout. The cast requires the
        // context to be a Harmonizer, otherwise it throws ClassCastException.
        View findViewById13 = ((Harmonizer) context).findViewById(R.id.vpPalette);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.viewPager = (ViewPager2) findViewById13;
        // Every color starts white in all its forms: hex "#FFFFFF", RGB "255,255,255", the int -1
        // (0xFFFFFFFF, opaque white) and white backgrounds. Change one default and you must change
        // all of them, or the text, the swatches and colors disagree.
        this.mainHex = "#FFFFFF";
        this.complementHex = "#FFFFFF";
        this.mainRgb = "255,255,255";
        this.complementRgb = "255,255,255";
        int[] iArr = this.colors;
        iArr[0] = -1;
        iArr[1] = -1;
        ConstraintLayout constraintLayout = this.mainColor;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            throw null;
        }
        constraintLayout.setBackgroundColor(-1);
        ConstraintLayout constraintLayout2 = this.complementColor;
        if (constraintLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complementColor");
            throw null;
        }
        constraintLayout2.setBackgroundColor(-1);
        CardView cardView = this.wheelCard;
        if (cardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelCard");
            throw null;
        }
        cardView.setBackgroundResource(R.drawable.roundcorner);
        TextView textView = this.mainColorCode;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColorCode");
            throw null;
        }
        // The text holds hex and RGB on two lines, matching the defaults above.
        DialogUtils.setText(textView, "#FFFFFF\n255,255,255");
        TextView textView2 = this.complementColorCode;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complementColorCode");
            throw null;
        }
        DialogUtils.setText(textView2, "#FFFFFF\n255,255,255");
        TextView textView3 = this.mainColorCode;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColorCode");
            throw null;
        }
        // ComplementClickListener gets 0 for the main code view, 1 for the complement code view, 2
        // for the save card and 3 for the input card.
        textView3.setOnClickListener(new ComplementClickListener(this, 0));
        TextView textView4 = this.complementColorCode;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complementColorCode");
            throw null;
        }
        textView4.setOnClickListener(new ComplementClickListener(this, 1));
        ConstraintLayout constraintLayout3 = this.mainColor;
        if (constraintLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            throw null;
        }
        // ComplementaryLongClickListener treats 0 as the main color and every other value,
        // including this 1, as the complement.
        constraintLayout3.setOnLongClickListener(new ComplementaryLongClickListener(this, 0));
        ConstraintLayout constraintLayout4 = this.complementColor;
        if (constraintLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complementColor");
            throw null;
        }
        constraintLayout4.setOnLongClickListener(new ComplementaryLongClickListener(this, 1));
        CardView cardView2 = this.saveComplementBtn;
        if (cardView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveComplementBtn");
            throw null;
        }
        cardView2.setOnClickListener(new ComplementClickListener(this, 2));
        CardView cardView3 = this.input;
        if (cardView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("input");
            throw null;
        }
        cardView3.setOnClickListener(new ComplementClickListener(this, 3));
        ImageView imageView = this.colorWheel;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
            throw null;
        }
        // ColorTouchListener and ToggleChangeListener get 1 here, while SplitComplementFragment
        // passes 2 with its own instance.
        imageView.setOnTouchListener(new ColorTouchListener(1, this));
        SwitchCompat switchCompat = this.toggleStop;
        if (switchCompat != null) {
            switchCompat.setOnCheckedChangeListener(new ToggleChangeListener(1, this));
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toggleStop");
        throw null;
    }
}
