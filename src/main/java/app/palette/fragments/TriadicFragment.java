package app.palette.fragments;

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
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment with three colour swatches: main plus two secondaries. Each swatch is kept as hex, as
 * "r,g,b" text and as a packed int in colors.
 */
public final class TriadicFragment extends Fragment {
    public String mainHex;
    public String mainRgb;
    public String secondary1Hex;
    public String secondary1Rgb;
    public String secondary2Hex;
    public String secondary2Rgb;
    /**
     * One packed ARGB int per swatch: 0 main, 1 secondary1, 2 secondary2. PaletteClickListener
     * hands this array to the share sheet as it is.
     */
    public final int[] colors = new int[3];
    public CardView saveButton;
    public ViewPager2 viewPager;
    public CardView input;
    public CardView colorCard;
    public ImageView colorWheel;
    public ImageView wheelMarker;
    public CardView wheelCard;
    public SwitchCompat toggleStop;
    public Context context;
    public ConstraintLayout mainColor;
    public ConstraintLayout secondaryColor1;
    public ConstraintLayout secondaryColor2;
    public TextView mainCode;
    public TextView secondaryCode1;
    public TextView secondaryCode2;
    /**
     * Passed to the share sheet along with colorCard. PaletteClickListener case 3 throws if it is
     * still null.
     */
    public CardView colorParent;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Stored for t and for both listener classes. Each of them checks it and throws if r has
        // not run.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container. The caller adds the returned view.
        View inflate = inflater.inflate(R.layout.fragment_triadic, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        View findViewById = inflate.findViewById(R.id.toggleTriadicStop);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.toggleStop = (SwitchCompat) findViewById;
        View findViewById2 = inflate.findViewById(R.id.inputTriadic);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.input = (CardView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.colorCardTriadic);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.colorCard = (CardView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.colorWheelTriadic);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.colorWheel = (ImageView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.wheelPeeTriadic);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.wheelMarker = (ImageView) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.ll1Triadic);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.mainColor = (ConstraintLayout) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.ll2Triadic);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.secondaryColor1 = (ConstraintLayout) findViewById7;
        View findViewById8 = inflate.findViewById(R.id.ll3Triadic);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.secondaryColor2 = (ConstraintLayout) findViewById8;
        View findViewById9 = inflate.findViewById(R.id.hexMainTriadic);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.mainCode = (TextView) findViewById9;
        View findViewById10 = inflate.findViewById(R.id.hexS1Triadic);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.secondaryCode1 = (TextView) findViewById10;
        View findViewById11 = inflate.findViewById(R.id.hexS2Triadic);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.secondaryCode2 = (TextView) findViewById11;
        View findViewById12 = inflate.findViewById(R.id.wheelCardTriadic);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.wheelCard = (CardView) findViewById12;
        View findViewById13 = inflate.findViewById(R.id.saveTriadicBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.saveButton = (CardView) findViewById13;
        View findViewById14 = inflate.findViewById(R.id.colorParentTriadic);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(...)");
        this.colorParent = (CardView) findViewById14;
        // Null here means r did not run first. The cast below requires the host to be Harmonizer,
        // or it fails with ClassCastException.
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Found on the activity, so the pager must already be in the activity's layout.
        View findViewById15 = ((Harmonizer) context).findViewById(R.id.vpPalette);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(...)");
        this.viewPager = (ViewPager2) findViewById15;
        // The defaults agree across all forms: "#FFFFFF", "255,255,255", -1 (0xFFFFFFFF) and the
        // white backgrounds. PaletteLongClickListener parses the hex, so it must stay a valid
        // colour string.
        this.mainHex = "#FFFFFF";
        this.secondary1Hex = "#FFFFFF";
        this.secondary2Hex = "#FFFFFF";
        this.colors[0] = -1;
        this.colors[1] = -1;
        this.colors[2] = -1;
        this.mainRgb = "255,255,255";
        this.secondary1Rgb = "255,255,255";
        this.secondary2Rgb = "255,255,255";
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
        cardView.setBackgroundResource(R.drawable.triadic_cheel);
        TextView textView = this.mainCode;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainCode");
            throw null;
        }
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
        // Indices 0 to 2 show the codes of main, secondary1 and secondary2. They must match the
        // case order in PaletteClickListener.
        textView4.setOnClickListener(new PaletteClickListener(this, 0));
        TextView textView5 = this.secondaryCode1;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode1");
            throw null;
        }
        textView5.setOnClickListener(new PaletteClickListener(this, 1));
        TextView textView6 = this.secondaryCode2;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode2");
            throw null;
        }
        textView6.setOnClickListener(new PaletteClickListener(this, 2));
        ConstraintLayout constraintLayout4 = this.mainColor;
        if (constraintLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            throw null;
        }
        // Long-click indices follow swatch order. PaletteLongClickListener treats any value above
        // 1 as secondary2.
        constraintLayout4.setOnLongClickListener(new PaletteLongClickListener(this, 0));
        ConstraintLayout constraintLayout5 = this.secondaryColor1;
        if (constraintLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor1");
            throw null;
        }
        constraintLayout5.setOnLongClickListener(new PaletteLongClickListener(this, 1));
        ConstraintLayout constraintLayout6 = this.secondaryColor2;
        if (constraintLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor2");
            throw null;
        }
        constraintLayout6.setOnLongClickListener(new PaletteLongClickListener(this, 2));
        CardView cardView2 = this.saveButton;
        if (cardView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveTriadicBtn");
            throw null;
        }
        // 3 opens the share sheet, and 4 falls to the default branch, the input dialog.
        cardView2.setOnClickListener(new PaletteClickListener(this, 3));
        CardView cardView3 = this.input;
        if (cardView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("input");
            throw null;
        }
        cardView3.setOnClickListener(new PaletteClickListener(this, 4));
        ImageView imageView = this.colorWheel;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
            throw null;
        }
        // TetradicFragment passes 3 to these same listener classes. The 4 here and on the toggle
        // goes with this fragment.
        imageView.setOnTouchListener(new ColorTouchListener(4, this));
        SwitchCompat switchCompat = this.toggleStop;
        if (switchCompat != null) {
            switchCompat.setOnCheckedChangeListener(new ToggleChangeListener(4, this));
            // Returned only after all listeners are attached. A missing view throws before any
            // return.
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toggleStop");
        throw null;
    }
}
