/*
 * Builds the three-colour harmony page in the same way as the four-colour one: onAttach stores the
 * host Context, then onCreateView inflates fragment_triadic, stores each view in a field, resets
 * the three swatches to white and attaches listeners. Hex strings, RGB strings and the colors
 * array hold each colour in parallel and start as the same white. The listeners get this fragment
 * and an int that tells their targets apart. onAttach must come first, because onCreateView needs
 * the stored context to find the host's ViewPager2.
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

public final class TriadicFragment extends Fragment {
    /**
     * Text forms of the three colours. Each is null until onCreateView sets it, and each hex and
     * RGB pair describes the same colour as its slot in colors.
     */
    public String mainHex;
    public String mainRgb;
    public String secondary1Hex;
    public String secondary1Rgb;
    public String secondary2Hex;
    public String secondary2Rgb;
    /**
     * One packed ARGB int per swatch: 0 main, 1 secondary1, 2 secondary2. TriadicClickListener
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
    /**
     * Null until onAttach runs.
     */
    public Context context;
    public ConstraintLayout mainColor;
    public ConstraintLayout secondaryColor1;
    public ConstraintLayout secondaryColor2;
    public TextView mainCode;
    public TextView secondaryCode1;
    public TextView secondaryCode2;
    /**
     * Passed to the share sheet along with colorCard. TriadicClickListener case 3 throws if it is
     * still null.
     */
    public CardView colorParent;

    @Override
    public void onAttach(Context context) {
        // Throws NullPointerException naming "context" if the parameter is null.
        Intrinsics.checkNotNullParameter(context, "context");
        // The framework requires this super call, or it throws during attach.
        super.onAttach(context);
        // Stored for onCreateView and for both listener classes. Each of them checks it and throws if onAttach has
        // not run.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the returned view is placed by the framework; true would
        // attach it at once and return container instead.
        View view = inflater.inflate(R.layout.fragment_triadic, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        // Each lookup below follows one pattern: find by id, null-check, cast. A missing id throws
        // NullPointerException and a view of the wrong class throws ClassCastException.
        View toggleStopView = view.findViewById(R.id.toggleTriadicStop);
        Intrinsics.checkNotNullExpressionValue(toggleStopView, "findViewById(...)");
        this.toggleStop = (SwitchCompat) toggleStopView;
        View inputView = view.findViewById(R.id.inputTriadic);
        Intrinsics.checkNotNullExpressionValue(inputView, "findViewById(...)");
        this.input = (CardView) inputView;
        View colorCardView = view.findViewById(R.id.colorCardTriadic);
        Intrinsics.checkNotNullExpressionValue(colorCardView, "findViewById(...)");
        this.colorCard = (CardView) colorCardView;
        View colorWheelView = view.findViewById(R.id.colorWheelTriadic);
        Intrinsics.checkNotNullExpressionValue(colorWheelView, "findViewById(...)");
        this.colorWheel = (ImageView) colorWheelView;
        View wheelMarkerView = view.findViewById(R.id.wheelPeeTriadic);
        Intrinsics.checkNotNullExpressionValue(wheelMarkerView, "findViewById(...)");
        this.wheelMarker = (ImageView) wheelMarkerView;
        View mainColorView = view.findViewById(R.id.ll1Triadic);
        Intrinsics.checkNotNullExpressionValue(mainColorView, "findViewById(...)");
        this.mainColor = (ConstraintLayout) mainColorView;
        View secondaryColor1View = view.findViewById(R.id.ll2Triadic);
        Intrinsics.checkNotNullExpressionValue(secondaryColor1View, "findViewById(...)");
        this.secondaryColor1 = (ConstraintLayout) secondaryColor1View;
        View secondaryColor2View = view.findViewById(R.id.ll3Triadic);
        Intrinsics.checkNotNullExpressionValue(secondaryColor2View, "findViewById(...)");
        this.secondaryColor2 = (ConstraintLayout) secondaryColor2View;
        View mainCodeView = view.findViewById(R.id.hexMainTriadic);
        Intrinsics.checkNotNullExpressionValue(mainCodeView, "findViewById(...)");
        this.mainCode = (TextView) mainCodeView;
        View secondaryCode1View = view.findViewById(R.id.hexS1Triadic);
        Intrinsics.checkNotNullExpressionValue(secondaryCode1View, "findViewById(...)");
        this.secondaryCode1 = (TextView) secondaryCode1View;
        View secondaryCode2View = view.findViewById(R.id.hexS2Triadic);
        Intrinsics.checkNotNullExpressionValue(secondaryCode2View, "findViewById(...)");
        this.secondaryCode2 = (TextView) secondaryCode2View;
        View wheelCardView = view.findViewById(R.id.wheelCardTriadic);
        Intrinsics.checkNotNullExpressionValue(wheelCardView, "findViewById(...)");
        this.wheelCard = (CardView) wheelCardView;
        View saveButtonView = view.findViewById(R.id.saveTriadicBtn);
        Intrinsics.checkNotNullExpressionValue(saveButtonView, "findViewById(...)");
        this.saveButton = (CardView) saveButtonView;
        // colorParent is found the same way as the other views; this fragment has no matching
        // lookup in the four-colour layout.
        View colorParentView = view.findViewById(R.id.colorParentTriadic);
        Intrinsics.checkNotNullExpressionValue(colorParentView, "findViewById(...)");
        this.colorParent = (CardView) colorParentView;
        // Null here means onAttach did not run first. The cast below requires the host to be Harmonizer,
        // or it fails with ClassCastException.
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The search runs on the activity's layout, not on this fragment's view, so vpPalette must
        // exist in the host.
        View viewPagerView = ((Harmonizer) context).findViewById(R.id.vpPalette);
        Intrinsics.checkNotNullExpressionValue(viewPagerView, "findViewById(...)");
        this.viewPager = (ViewPager2) viewPagerView;
        // The defaults agree across all forms: "#FFFFFF", "255,255,255", -1 (0xFFFFFFFF) and the
        // white backgrounds. TriadicLongClickListener parses the hex, so it must stay a valid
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
        // Each field is copied to a local before the check. All of these fields were assigned from
        // non-null lookups above, so the throwing branches are not taken in practice.
        ConstraintLayout mainColor = this.mainColor;
        if (mainColor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            // Never reached; the call above always throws.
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
        // The wheel card gets the triadic_cheel drawable, not a colour.
        wheelCard.setBackgroundResource(R.drawable.triadic_cheel);
        TextView mainCode = this.mainCode;
        if (mainCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainCode");
            throw null;
        }
        // Hex on the first line and RGB on the second, the same values as the default fields.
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
        // Indices 0 to 2 show the codes of main, secondary1 and secondary2. They must match the
        // case order in TriadicClickListener.
        textView4.setOnClickListener(new TriadicClickListener(this, 0));
        TextView textView5 = this.secondaryCode1;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode1");
            throw null;
        }
        textView5.setOnClickListener(new TriadicClickListener(this, 1));
        TextView textView6 = this.secondaryCode2;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryCode2");
            throw null;
        }
        textView6.setOnClickListener(new TriadicClickListener(this, 2));
        ConstraintLayout constraintLayout4 = this.mainColor;
        if (constraintLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            throw null;
        }
        // Long-click indices follow swatch order. TriadicLongClickListener treats any value above
        // 1 as secondary2.
        constraintLayout4.setOnLongClickListener(new TriadicLongClickListener(this, 0));
        ConstraintLayout constraintLayout5 = this.secondaryColor1;
        if (constraintLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor1");
            throw null;
        }
        constraintLayout5.setOnLongClickListener(new TriadicLongClickListener(this, 1));
        ConstraintLayout constraintLayout6 = this.secondaryColor2;
        if (constraintLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryColor2");
            throw null;
        }
        constraintLayout6.setOnLongClickListener(new TriadicLongClickListener(this, 2));
        CardView saveButton = this.saveButton;
        if (saveButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveTriadicBtn");
            throw null;
        }
        // The save card continues the click indices after the three code views, taking 3; the
        // input card takes 4.
        saveButton.setOnClickListener(new TriadicClickListener(this, 3));
        CardView input = this.input;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("input");
            throw null;
        }
        input.setOnClickListener(new TriadicClickListener(this, 4));
        ImageView colorWheel = this.colorWheel;
        if (colorWheel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
            throw null;
        }
        // The same ColorTouchListener class as the four-colour page, but with 4 instead of 3.
        colorWheel.setOnTouchListener(new ColorTouchListener(4, this));
        SwitchCompat toggleStop = this.toggleStop;
        // This is the only normal exit. toggleStop was assigned above, so the throw below it is
        // reached only if that field is null.
        if (toggleStop != null) {
            toggleStop.setOnCheckedChangeListener(new ToggleChangeListener(4, this));
            // Returns the inflated layout root with all listeners attached.
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toggleStop");
        throw null;
    }
}
