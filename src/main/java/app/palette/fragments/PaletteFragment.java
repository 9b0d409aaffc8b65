/*
 * Builds the analogous-harmony screen. onAttach stores the Context, then onCreateView inflates the
 * layout, keeps its views in fields, resets all three colors to white and attaches the listeners.
 * The listeners hold this fragment and read its public fields when an event fires, so these fields
 * are state shared with ClickListener, LongClickListener, ColorTouchListener and
 * ToggleChangeListener. onAttach must run first, because onCreateView reads context and casts it
 * to Harmonizer to find a ViewPager2 on the hosting activity.
 */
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

public final class PaletteFragment extends Fragment {
    /**
     * Set in onAttach. onCreateView and every listener read it, and they throw
     * UninitializedPropertyAccessException if it is still null.
     */
    public Context context;
    public ImageView colorWheel;
    public ImageView colorWheelAlt;
    public CardView wheelCard;
    public CardView saveAnalogousBtn;
    public CardView colorCard;
    public CardView input;
    public CardView colorParent;
    public ConstraintLayout mainColor;
    public ConstraintLayout secondaryColor1;
    public ConstraintLayout secondaryColor2;
    public TextView mainCode;
    public TextView secondaryCode1;
    public TextView secondaryCode2;
    public SwitchCompat toggleStop;
    /**
     * Hex strings read at event time. LongClickListener passes them to Color.parseColor, so they
     * must stay in a form it accepts, such as "#FFFFFF".
     */
    public String mainHex;
    /**
     * RGB text as comma-separated channels, for example "255,255,255". ClickListener copies it
     * along with the matching hex.
     */
    public String mainRgb;
    public String secondaryHex1;
    public String secondaryHex2;
    public String secondaryRgb1;
    public String secondaryRgb2;
    /**
     * Three packed color ints that ClickListener kind 3 passes whole to PaletteShareSheet. The
     * array is final, so colors change by writing its entries. Before onCreateView all three
     * entries are 0.
     */
    public final int[] colors = new int[3];
    /**
     * Looked up on the hosting activity, not in this fragment's layout.
     */
    public ViewPager2 viewPager;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // A null context throws here, before super.onAttach runs.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Stored after super.onAttach. onCreateView and every listener read it from here.
        this.context = context;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the container only supplies layout params, and the
        // fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.analogouscolor, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        View toggleStopView = view.findViewById(R.id.toggleStop);
        // Each lookup is checked right after findViewById. A layout missing an id therefore throws
        // here, naming findViewById(...), rather than failing later at a listener.
        Intrinsics.checkNotNullExpressionValue(toggleStopView, "findViewById(...)");
        this.toggleStop = (SwitchCompat) toggleStopView;
        View inputView = view.findViewById(R.id.input);
        Intrinsics.checkNotNullExpressionValue(inputView, "findViewById(...)");
        this.input = (CardView) inputView;
        View colorCardView = view.findViewById(R.id.color_card);
        Intrinsics.checkNotNullExpressionValue(colorCardView, "findViewById(...)");
        this.colorCard = (CardView) colorCardView;
        View colorWheelView = view.findViewById(R.id.colorWheel);
        Intrinsics.checkNotNullExpressionValue(colorWheelView, "findViewById(...)");
        this.colorWheel = (ImageView) colorWheelView;
        View colorWheelAltView = view.findViewById(R.id.colorWheel_alt);
        Intrinsics.checkNotNullExpressionValue(colorWheelAltView, "findViewById(...)");
        this.colorWheelAlt = (ImageView) colorWheelAltView;
        View mainColorView = view.findViewById(R.id.mainColor);
        Intrinsics.checkNotNullExpressionValue(mainColorView, "findViewById(...)");
        this.mainColor = (ConstraintLayout) mainColorView;
        // The swatch layout secondaryColor1 is looked up by R.id.secondaryCode1, and the label
        // secondaryCode1 by R.id.secondaryCode1_txt. Swapping these ids would fail the
        // ConstraintLayout or TextView casts. The second swatch follows the same pattern.
        View secondaryColor1View = view.findViewById(R.id.secondaryCode1);
        Intrinsics.checkNotNullExpressionValue(secondaryColor1View, "findViewById(...)");
        this.secondaryColor1 = (ConstraintLayout) secondaryColor1View;
        View secondaryColor2View = view.findViewById(R.id.secondaryCode2);
        Intrinsics.checkNotNullExpressionValue(secondaryColor2View, "findViewById(...)");
        this.secondaryColor2 = (ConstraintLayout) secondaryColor2View;
        View mainCodeView = view.findViewById(R.id.mainCode);
        Intrinsics.checkNotNullExpressionValue(mainCodeView, "findViewById(...)");
        this.mainCode = (TextView) mainCodeView;
        View secondaryCode1View = view.findViewById(R.id.secondaryCode1_txt);
        Intrinsics.checkNotNullExpressionValue(secondaryCode1View, "findViewById(...)");
        this.secondaryCode1 = (TextView) secondaryCode1View;
        View secondaryCode2View = view.findViewById(R.id.secondaryCode2_txt);
        Intrinsics.checkNotNullExpressionValue(secondaryCode2View, "findViewById(...)");
        this.secondaryCode2 = (TextView) secondaryCode2View;
        View wheelCardView = view.findViewById(R.id.wheel_card);
        Intrinsics.checkNotNullExpressionValue(wheelCardView, "findViewById(...)");
        this.wheelCard = (CardView) wheelCardView;
        View saveAnalogousBtnView = view.findViewById(R.id.save_analogous_btn);
        Intrinsics.checkNotNullExpressionValue(saveAnalogousBtnView, "findViewById(...)");
        this.saveAnalogousBtn = (CardView) saveAnalogousBtnView;
        View colorParentView = view.findViewById(R.id.parent);
        Intrinsics.checkNotNullExpressionValue(colorParentView, "findViewById(...)");
        this.colorParent = (CardView) colorParentView;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The cast ties this fragment to a Harmonizer host. Any other activity throws
        // ClassCastException here.
        View viewPagerView = ((Harmonizer) context).findViewById(R.id.vpPalette);
        Intrinsics.checkNotNullExpressionValue(viewPagerView, "findViewById(...)");
        this.viewPager = (ViewPager2) viewPagerView;
        // The initial state is white in three forms that must stay in step. "#FFFFFF" is
        // 0xFFFFFFFF, which is stored as the signed int -1 in colors, and its RGB channels are
        // "255,255,255".
        this.mainHex = "#FFFFFF";
        this.secondaryHex1 = "#FFFFFF";
        this.secondaryHex2 = "#FFFFFF";
        int[] colors = this.colors;
        colors[0] = -1;
        colors[1] = -1;
        colors[2] = -1;
        this.mainRgb = "255,255,255";
        this.secondaryRgb1 = "255,255,255";
        this.secondaryRgb2 = "255,255,255";
        ConstraintLayout mainColor = this.mainColor;
        if (mainColor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            throw null;
        }
        // As an ARGB int, -1 is opaque white, which matches the strings above.
        mainColor.setBackgroundColor(-1);
        ConstraintLayout secondaryColor1 = this.secondaryColor1;
        if (secondaryColor1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor1");
            throw null;
        }
        secondaryColor1.setBackgroundColor(-1);
        ConstraintLayout secondaryColor2 = this.secondaryColor2;
        if (secondaryColor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor2");
            throw null;
        }
        secondaryColor2.setBackgroundColor(-1);
        CardView wheelCard = this.wheelCard;
        if (wheelCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelCard");
            throw null;
        }
        wheelCard.setBackgroundResource(R.drawable.wheel_card_bg);
        TextView mainCode = this.mainCode;
        if (mainCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainCode");
            throw null;
        }
        // Each label shows the hex and RGB values on two lines. They are the same pair that
        // ClickListener copies for that swatch.
        DialogUtils.setText(mainCode, "#FFFFFF\n255,255,255");
        TextView secondaryCode1 = this.secondaryCode1;
        if (secondaryCode1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode1");
            throw null;
        }
        DialogUtils.setText(secondaryCode1, "#FFFFFF\n255,255,255");
        TextView secondaryCode2 = this.secondaryCode2;
        if (secondaryCode2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode2");
            throw null;
        }
        DialogUtils.setText(secondaryCode2, "#FFFFFF\n255,255,255");
        TextView textView4 = this.mainCode;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainCode");
            throw null;
        }
        // Click kinds 0, 1 and 2 map to the main, first and second labels. LongClickListener uses
        // the same numbers for the swatch layouts below.
        textView4.setOnClickListener(new ClickListener(this, 0));
        TextView textView5 = this.secondaryCode1;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode1");
            throw null;
        }
        textView5.setOnClickListener(new ClickListener(this, 1));
        TextView textView6 = this.secondaryCode2;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode2");
            throw null;
        }
        textView6.setOnClickListener(new ClickListener(this, 2));
        ConstraintLayout constraintLayout4 = this.mainColor;
        if (constraintLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            throw null;
        }
        // Long presses go on the swatch layouts and clicks go on the labels, so each gesture has
        // its own view here.
        constraintLayout4.setOnLongClickListener(new LongClickListener(this, 0));
        ConstraintLayout constraintLayout5 = this.secondaryColor1;
        if (constraintLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor1");
            throw null;
        }
        constraintLayout5.setOnLongClickListener(new LongClickListener(this, 1));
        ConstraintLayout constraintLayout6 = this.secondaryColor2;
        if (constraintLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor2");
            throw null;
        }
        constraintLayout6.setOnLongClickListener(new LongClickListener(this, 2));
        CardView saveAnalogousBtn = this.saveAnalogousBtn;
        if (saveAnalogousBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveAnalogousBtn");
            throw null;
        }
        // Kind 3 opens the share sheet. Kind 4 below falls to ClickListener's default branch, the
        // name dialog.
        saveAnalogousBtn.setOnClickListener(new ClickListener(this, 3));
        CardView input = this.input;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("input");
            throw null;
        }
        input.setOnClickListener(new ClickListener(this, 4));
        ImageView colorWheel = this.colorWheel;
        if (colorWheel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
            throw null;
        }
        colorWheel.setOnTouchListener(new ColorTouchListener(0, this));
        SwitchCompat toggleStop = this.toggleStop;
        if (toggleStop == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toggleStop");
            throw null;
        }
        // ToggleChangeListener casts its target according to kind, so this 0 must stay paired with
        // a PaletteFragment.
        toggleStop.setOnCheckedChangeListener(new ToggleChangeListener(0, this));
        return view;
    }
}
