/*
 * Builds the split-complementary page. onAttach stores the context, and onCreateView inflates the
 * layout, binds each view to a public field and resets three colors to white in every form: the
 * hex strings, the RGB strings, the colors array, the swatch backgrounds and the code labels. It
 * then gives each label, swatch, card, the wheel and the switch a listener that keeps this
 * fragment and an int mode. The listeners read and write the public fields when events fire, so
 * the fields are the state shared between the page and its handlers. onAttach must run before
 * onCreateView, which casts the stored context to Harmonizer.
 */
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

public final class SplitComplementFragment extends Fragment {
    /**
     * Set in onAttach. onCreateView and both listener classes throw
     * UninitializedPropertyAccessException if they read it while it is still null.
     */
    public Context context;
    /**
     * Parsed with Color.parseColor on long press, so it must stay in a form that method accepts,
     * such as #RRGGBB. A null value sends color 0 instead.
     */
    public String mainHex;
    /**
     * Decimal channels separated by commas, for example 255,255,255. Keep it in step with mainHex,
     * since both are copied together on a tap.
     */
    public String mainRgb;
    /**
     * secondaryHex1 with secondaryRgb1, and secondaryHex2 with secondaryRgb2, describe the second
     * and third swatches the same way mainHex and mainRgb describe the first.
     */
    public String secondaryHex1;
    public String secondaryRgb1;
    public String secondaryHex2;
    public String secondaryRgb2;
    /**
     * Taken from the host activity's view tree, not from this fragment's layout.
     */
    public ViewPager2 viewPager;
    /**
     * Passed, together with colorParent and colors, to PaletteShareSheet when action 3 is tapped.
     */
    public CardView colorCard;
    public CardView input;
    public CardView wheelCard;
    public SwitchCompat toggleStop;
    public ImageView colorWheel;
    public CardView saveSplitCompBtn;
    /**
     * The three swatches. Each is set to -1 at setup and carries the long-click mode matching its
     * hex field: 0, 1 or 2.
     */
    public ConstraintLayout mainColor;
    public ConstraintLayout secondaryColor1;
    public ConstraintLayout secondaryColor2;
    public TextView mainCode;
    public TextView secondaryCode1;
    public TextView secondaryCode2;
    /**
     * Bound to the splitComplementaryCardColorWheel id and given to PaletteShareSheet as its last
     * argument.
     */
    public CardView colorParent;
    /**
     * Bound to the saveSplitComplementaryBtn id, so the layout must declare that id as an
     * ImageView.
     */
    public ImageView wheelMarker;
    /**
     * There are three entries, one per swatch. onCreateView sets all of them to -1, and
     * SplitComplementClickListener hands the array as is to PaletteShareSheet.
     */
    public final int[] colors = new int[3];

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container. Attaching it here too would give the view a second parent.
        View view = inflater.inflate(R.layout.splitcomplementarycolor, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        // Each field is bound by the id in its lookup, whatever its name suggests. The cast must
        // match the view type the layout declares for that id, or onCreateView throws ClassCastException.
        View toggleStopView = view.findViewById(R.id.saveSplitComplementaryCardBtn);
        Intrinsics.checkNotNullExpressionValue(toggleStopView, "findViewById(...)");
        this.toggleStop = (SwitchCompat) toggleStopView;
        View inputView = view.findViewById(R.id.splitComplementaryAddColorCard);
        Intrinsics.checkNotNullExpressionValue(inputView, "findViewById(...)");
        this.input = (CardView) inputView;
        View colorCardView = view.findViewById(R.id.splitComplementaryCardColor);
        Intrinsics.checkNotNullExpressionValue(colorCardView, "findViewById(...)");
        this.colorCard = (CardView) colorCardView;
        View colorWheelView = view.findViewById(R.id.splitComplementColorWheel);
        Intrinsics.checkNotNullExpressionValue(colorWheelView, "findViewById(...)");
        this.colorWheel = (ImageView) colorWheelView;
        View wheelMarkerView = view.findViewById(R.id.saveSplitComplementaryBtn);
        Intrinsics.checkNotNullExpressionValue(wheelMarkerView, "findViewById(...)");
        this.wheelMarker = (ImageView) wheelMarkerView;
        View mainColorView = view.findViewById(R.id.splitComplemeterColorMain);
        Intrinsics.checkNotNullExpressionValue(mainColorView, "findViewById(...)");
        this.mainColor = (ConstraintLayout) mainColorView;
        View secondaryColor1View = view.findViewById(R.id.splitComplemeterColorSecondary1);
        Intrinsics.checkNotNullExpressionValue(secondaryColor1View, "findViewById(...)");
        this.secondaryColor1 = (ConstraintLayout) secondaryColor1View;
        View secondaryColor2View = view.findViewById(R.id.splitComplemeterColorSecondary2);
        Intrinsics.checkNotNullExpressionValue(secondaryColor2View, "findViewById(...)");
        this.secondaryColor2 = (ConstraintLayout) secondaryColor2View;
        View mainCodeView = view.findViewById(R.id.splitComplementaryColorPreview);
        Intrinsics.checkNotNullExpressionValue(mainCodeView, "findViewById(...)");
        this.mainCode = (TextView) mainCodeView;
        View secondaryCode1View = view.findViewById(R.id.complementaryColorPreviewSecondary1);
        Intrinsics.checkNotNullExpressionValue(secondaryCode1View, "findViewById(...)");
        this.secondaryCode1 = (TextView) secondaryCode1View;
        View secondaryCode2View = view.findViewById(R.id.complementaryColorPreviewSecondary2);
        Intrinsics.checkNotNullExpressionValue(secondaryCode2View, "findViewById(...)");
        this.secondaryCode2 = (TextView) secondaryCode2View;
        View wheelCardView = view.findViewById(R.id.splitComplementaryCard);
        Intrinsics.checkNotNullExpressionValue(wheelCardView, "findViewById(...)");
        this.wheelCard = (CardView) wheelCardView;
        View saveSplitCompBtnView = view.findViewById(R.id.saveSplitComplementCard);
        Intrinsics.checkNotNullExpressionValue(saveSplitCompBtnView, "findViewById(...)");
        this.saveSplitCompBtn = (CardView) saveSplitCompBtnView;
        View colorParentView = view.findViewById(R.id.splitComplementaryCardColorWheel);
        Intrinsics.checkNotNullExpressionValue(colorParentView, "findViewById(...)");
        this.colorParent = (CardView) colorParentView;
        // Reads the context saved by onAttach. The cast below throws ClassCastException if the
        // host activity is not a Harmonizer.
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // vpPalette is searched for in the activity's view tree, which must already contain it, or
        // the null check throws.
        View viewPagerView = ((Harmonizer) context).findViewById(R.id.vpPalette);
        Intrinsics.checkNotNullExpressionValue(viewPagerView, "findViewById(...)");
        this.viewPager = (ViewPager2) viewPagerView;
        // The start state is white: #FFFFFF, 255,255,255 and -1 (0xFFFFFFFF as an ARGB int) all
        // stand for the same opaque white in their own forms.
        this.mainHex = "#FFFFFF";
        this.secondaryHex1 = "#FFFFFF";
        this.secondaryHex2 = "#FFFFFF";
        // Index 0 is the main swatch and indexes 1 and 2 are the two secondary swatches, matching
        // the order of the hex fields.
        int[] colors = this.colors;
        colors[0] = -1;
        colors[1] = -1;
        colors[2] = -1;
        this.mainRgb = "255,255,255";
        this.secondaryRgb1 = "255,255,255";
        this.secondaryRgb2 = "255,255,255";
        // The swatches are painted from code, so at setup they agree with the hex fields.
        ConstraintLayout mainColor = this.mainColor;
        if (mainColor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            throw null;
        }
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
        wheelCard.setBackgroundResource(R.drawable.roundcorner);
        TextView mainCode = this.mainCode;
        if (mainCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainCode");
            throw null;
        }
        // Each label shows the hex string over the RGB string, the same values a tap copies.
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
        // Click modes 0 to 2 send the three code labels to the matching hex and RGB pairs. The
        // mode int is the only link between a label and the color it copies.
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
        // Long-click modes 0, 1 and 2 choose mainHex, secondaryHex1 and secondaryHex2. Any mode
        // other than 0 or 1 falls to the second secondary color.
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
        CardView saveSplitCompBtn = this.saveSplitCompBtn;
        if (saveSplitCompBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveSplitCompBtn");
            throw null;
        }
        // Mode 3 opens the share sheet and mode 4 the input dialog. Mode 4 reaches that dialog
        // through the default branch of SplitComplementClickListener.
        saveSplitCompBtn.setOnClickListener(new SplitComplementClickListener(this, 3));
        CardView input = this.input;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("input");
            throw null;
        }
        input.setOnClickListener(new SplitComplementClickListener(this, 4));
        ImageView colorWheel = this.colorWheel;
        if (colorWheel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
            throw null;
        }
        // This page passes 2 to ColorTouchListener and ToggleChangeListener, where
        // ComplementaryFragment passes 1, so those shared classes tell the pages apart by that
        // number.
        colorWheel.setOnTouchListener(new ColorTouchListener(2, this));
        SwitchCompat toggleStop = this.toggleStop;
        // The switch is the last view wired, and the inflated view is returned only on this path.
        if (toggleStop != null) {
            toggleStop.setOnCheckedChangeListener(new ToggleChangeListener(2, this));
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toggleStop");
        throw null;
    }
}
