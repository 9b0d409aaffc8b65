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
 * Split complementary page with one main and two secondary colors. Each color is kept as a hex
 * string, an RGB string and a colors entry. The views of R.layout.splitcomplementarycolor are
 * wired to this package's listeners.
 */
public final class SplitComplementFragment extends Fragment {
    public Context context;
    public String mainHex;
    public String mainRgb;
    public String secondaryHex1;
    public String secondaryRgb1;
    public String secondaryHex2;
    public String secondaryRgb2;
    public ViewPager2 viewPager;
    public CardView colorCard;
    public CardView input;
    public CardView wheelCard;
    public SwitchCompat toggleStop;
    public ImageView colorWheel;
    public CardView saveSplitCompBtn;
    public ConstraintLayout mainColor;
    public ConstraintLayout secondaryColor1;
    public ConstraintLayout secondaryColor2;
    public TextView mainCode;
    public TextView secondaryCode1;
    public TextView secondaryCode2;
    public CardView colorParent;
    public ImageView wheelMarker;
    /**
     * There are three entries, one per swatch. t sets all of them to -1, and
     * SplitComplementClickListener hands the array as is to PaletteShareSheet.
     */
    public final int[] colors = new int[3];

    @Override // androidx.fragment.app.r_2
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override // androidx.fragment.app.r_2
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the view is returned rather than added to viewGroup.
        View inflate = inflater.inflate(R.layout.splitcomplementarycolor, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Each field is bound by the id in its lookup, whatever its name suggests. The cast must
        // match the view type the layout declares for that id, or t throws ClassCastException.
        View findViewById = inflate.findViewById(R.id.saveSplitComplementaryCardBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.toggleStop = (SwitchCompat) findViewById;
        View findViewById2 = inflate.findViewById(R.id.splitComplementaryAddColorCard);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.input = (CardView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.splitComplementaryCardColor);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.colorCard = (CardView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.splitComplementColorWheel);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.colorWheel = (ImageView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.saveSplitComplementaryBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.wheelMarker = (ImageView) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.splitComplemeterColorMain);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.mainColor = (ConstraintLayout) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.splitComplemeterColorSecondary1);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.secondaryColor1 = (ConstraintLayout) findViewById7;
        View findViewById8 = inflate.findViewById(R.id.splitComplemeterColorSecondary2);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.secondaryColor2 = (ConstraintLayout) findViewById8;
        View findViewById9 = inflate.findViewById(R.id.splitComplementaryColorPreview);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.mainCode = (TextView) findViewById9;
        View findViewById10 = inflate.findViewById(R.id.complementaryColorPreviewSecondary1);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.secondaryCode1 = (TextView) findViewById10;
        View findViewById11 = inflate.findViewById(R.id.complementaryColorPreviewSecondary2);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.secondaryCode2 = (TextView) findViewById11;
        View findViewById12 = inflate.findViewById(R.id.splitComplementaryCard);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.wheelCard = (CardView) findViewById12;
        View findViewById13 = inflate.findViewById(R.id.saveSplitComplementCard);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.saveSplitCompBtn = (CardView) findViewById13;
        View findViewById14 = inflate.findViewById(R.id.splitComplementaryCardColorWheel);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
        // The save action in SplitComplementClickListener throws if colorParent is null, so this
        // binding must stay.
        this.colorParent = (CardView) findViewById14;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // view_pager is looked up in the activity, so the context must be a Harmonizer, or the
        // cast throws ClassCastException.
        View findViewById15 = ((Harmonizer) context).findViewById(R.id.vpPalette);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
        this.viewPager = (ViewPager2) findViewById15;
        // Every color starts white in all its forms: hex "#FFFFFF", RGB "255,255,255", the int -1
        // (0xFFFFFFFF) and white backgrounds. Change them together, or the text, the swatches and
        // colors disagree.
        this.mainHex = "#FFFFFF";
        this.secondaryHex1 = "#FFFFFF";
        this.secondaryHex2 = "#FFFFFF";
        int[] iArr = this.colors;
        iArr[0] = -1;
        iArr[1] = -1;
        iArr[2] = -1;
        this.mainRgb = "255,255,255";
        this.secondaryRgb1 = "255,255,255";
        this.secondaryRgb2 = "255,255,255";
        ConstraintLayout constraintLayout = this.mainColor;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            throw null;
        }
        constraintLayout.setBackgroundColor(-1);
        ConstraintLayout constraintLayout2 = this.secondaryColor1;
        if (constraintLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor1");
            throw null;
        }
        constraintLayout2.setBackgroundColor(-1);
        ConstraintLayout constraintLayout3 = this.secondaryColor2;
        if (constraintLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor2");
            throw null;
        }
        constraintLayout3.setBackgroundColor(-1);
        CardView cardView = this.wheelCard;
        if (cardView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelCard");
            throw null;
        }
        cardView.setBackgroundResource(R.drawable.roundcorner);
        TextView textView = this.mainCode;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainCode");
            throw null;
        }
        // Hex and RGB are shown on two lines, matching the defaults above.
        DialogUtils.setText(textView, "#FFFFFF\n255,255,255");
        TextView textView2 = this.secondaryCode1;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode1");
            throw null;
        }
        DialogUtils.setText(textView2, "#FFFFFF\n255,255,255");
        TextView textView3 = this.secondaryCode2;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode2");
            throw null;
        }
        DialogUtils.setText(textView3, "#FFFFFF\n255,255,255");
        TextView textView4 = this.mainCode;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainCode");
            throw null;
        }
        // Click codes 0, 1 and 2 copy the main, first secondary and second secondary codes. Code 3
        // on the save card opens the share sheet. Code 4 on the input card falls to the default
        // branch, which is the input dialog.
        textView4.setOnClickListener(new SplitComplementClickListener(this, 0));
        TextView textView5 = this.secondaryCode1;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode1");
            throw null;
        }
        textView5.setOnClickListener(new SplitComplementClickListener(this, 1));
        TextView textView6 = this.secondaryCode2;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode2");
            throw null;
        }
        textView6.setOnClickListener(new SplitComplementClickListener(this, 2));
        ConstraintLayout constraintLayout4 = this.mainColor;
        if (constraintLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            throw null;
        }
        // Long-click codes 0, 1 and 2 pick the main, first secondary and second secondary swatch.
        constraintLayout4.setOnLongClickListener(new SplitComplementLongClickListener(this, 0));
        ConstraintLayout constraintLayout5 = this.secondaryColor1;
        if (constraintLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor1");
            throw null;
        }
        constraintLayout5.setOnLongClickListener(new SplitComplementLongClickListener(this, 1));
        ConstraintLayout constraintLayout6 = this.secondaryColor2;
        if (constraintLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor2");
            throw null;
        }
        constraintLayout6.setOnLongClickListener(new SplitComplementLongClickListener(this, 2));
        CardView cardView3 = this.saveSplitCompBtn;
        if (cardView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveSplitCompBtn");
            throw null;
        }
        cardView3.setOnClickListener(new SplitComplementClickListener(this, 3));
        CardView cardView2 = this.input;
        if (cardView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("input");
            throw null;
        }
        cardView2.setOnClickListener(new SplitComplementClickListener(this, 4));
        ImageView imageView2 = this.colorWheel;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
            throw null;
        }
        // ColorTouchListener and ToggleChangeListener get 2 here, where ComplementaryFragment
        // passes 1.
        imageView2.setOnTouchListener(new ColorTouchListener(2, this));
        SwitchCompat switchCompat = this.toggleStop;
        if (switchCompat != null) {
            switchCompat.setOnCheckedChangeListener(new ToggleChangeListener(2, this));
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toggleStop");
        throw null;
    }
}
