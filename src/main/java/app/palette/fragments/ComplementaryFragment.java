/*
 * Builds the complementary-harmony page. onAttach stores the context, and onCreateView then
 * inflates the layout and binds each view to a public field. It resets the color to white in four
 * places: the hex strings, the RGB strings, the colors array and the swatch backgrounds. It then
 * attaches listeners that keep a reference to this fragment plus an int mode. Those listeners read
 * the public fields when an event fires, so the fields act as the state shared between the page
 * and its handlers. onAttach must run first, because onCreateView reads the stored context and
 * casts it to Harmonizer to reach the activity's ViewPager2.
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

public final class ComplementaryFragment extends Fragment {
    /**
     * Set in onAttach. onCreateView and ComplementaryLongClickListener throw
     * UninitializedPropertyAccessException if they read it while it is still null.
     */
    public Context context;
    public CardView input;
    public CardView complementCard;
    public CardView wheelCard;
    public SwitchCompat toggleStop;
    /**
     * mainColor and complementColor are the two swatches. Their backgrounds are set to -1 at
     * setup, and each gets its own long-click mode.
     */
    public ConstraintLayout mainColor;
    public ImageView colorWheel;
    public TextView mainColorCode;
    public ConstraintLayout complementColor;
    public TextView complementColorCode;
    public CardView saveComplementBtn;
    public ImageView colorPreview;
    /**
     * Looked up on the host activity, not in this fragment's layout, so it refers to a view the
     * activity owns.
     */
    public ViewPager2 viewPager;
    /**
     * Holds comma-separated decimal channels, for example 255,255,255 for white. Keep it in step
     * with mainHex, which shows the same color in hex.
     */
    public String mainRgb;
    public String complementRgb;
    /**
     * ComplementaryLongClickListener passes this to Color.parseColor, so it must stay in a form
     * that method accepts, such as #RRGGBB. A null value sends color 0 instead.
     */
    public String mainHex;
    /**
     * Read by the long-click listener the same way as mainHex. Any value other than null that
     * Color.parseColor cannot read makes the long press throw IllegalArgumentException.
     */
    public String complementHex;
    public CardView colorCard;
    /**
     * There are two entries, one per swatch, and onCreateView sets both to -1.
     */
    public final int[] colors = new int[2];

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
        // container. Attaching it here as well would give the view a second parent.
        View view = inflater.inflate(R.layout.complimentarycolor, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        // Each cast below must match the view type the layout declares for that id, or onCreateView throws
        // ClassCastException.
        View toggleStopView = view.findViewById(R.id.saveComplementaryCardBtn);
        Intrinsics.checkNotNullExpressionValue(toggleStopView, "findViewById(...)");
        this.toggleStop = (SwitchCompat) toggleStopView;
        View inputView = view.findViewById(R.id.complementaryAddColorCard);
        Intrinsics.checkNotNullExpressionValue(inputView, "findViewById(...)");
        this.input = (CardView) inputView;
        View mainColorView = view.findViewById(R.id.colorComplementMain);
        Intrinsics.checkNotNullExpressionValue(mainColorView, "findViewById(...)");
        this.mainColor = (ConstraintLayout) mainColorView;
        View complementCardView = view.findViewById(R.id.complementaryCard);
        Intrinsics.checkNotNullExpressionValue(complementCardView, "findViewById(...)");
        this.complementCard = (CardView) complementCardView;
        View wheelCardView = view.findViewById(R.id.complementaryCardColorWheel);
        Intrinsics.checkNotNullExpressionValue(wheelCardView, "findViewById(...)");
        this.wheelCard = (CardView) wheelCardView;
        View colorWheelView = view.findViewById(R.id.complementColorWheel);
        Intrinsics.checkNotNullExpressionValue(colorWheelView, "findViewById(...)");
        this.colorWheel = (ImageView) colorWheelView;
        View mainColorCodeView = view.findViewById(R.id.colorCodeMainView);
        Intrinsics.checkNotNullExpressionValue(mainColorCodeView, "findViewById(...)");
        this.mainColorCode = (TextView) mainColorCodeView;
        View colorPreviewView = view.findViewById(R.id.complementaryColorPreview);
        Intrinsics.checkNotNullExpressionValue(colorPreviewView, "findViewById(...)");
        this.colorPreview = (ImageView) colorPreviewView;
        View complementColorView = view.findViewById(R.id.colorComplementSecondary);
        Intrinsics.checkNotNullExpressionValue(complementColorView, "findViewById(...)");
        this.complementColor = (ConstraintLayout) complementColorView;
        View saveComplementBtnView = view.findViewById(R.id.saveComplementBtn);
        Intrinsics.checkNotNullExpressionValue(saveComplementBtnView, "findViewById(...)");
        this.saveComplementBtn = (CardView) saveComplementBtnView;
        View complementColorCodeView = view.findViewById(R.id.colorCodeComplementView);
        Intrinsics.checkNotNullExpressionValue(complementColorCodeView, "findViewById(...)");
        this.complementColorCode = (TextView) complementColorCodeView;
        View colorCardView = view.findViewById(R.id.complementaryCardColor);
        Intrinsics.checkNotNullExpressionValue(colorCardView, "findViewById(...)");
        this.colorCard = (CardView) colorCardView;
        // Reads the context saved by onAttach. The cast below throws ClassCastException if the
        // fragment is hosted by an activity other than Harmonizer.
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // vpPalette is searched for in the activity's view tree, so that tree must already hold it
        // when this fragment's view is created, or the null check throws.
        View viewPagerView = ((Harmonizer) context).findViewById(R.id.vpPalette);
        Intrinsics.checkNotNullExpressionValue(viewPagerView, "findViewById(...)");
        this.viewPager = (ViewPager2) viewPagerView;
        // The start state is white in every form. #FFFFFF and 255,255,255 match the -1 written to
        // colors and to both swatches, and -1 as an ARGB int is 0xFFFFFFFF, opaque white.
        this.mainHex = "#FFFFFF";
        this.complementHex = "#FFFFFF";
        this.mainRgb = "255,255,255";
        this.complementRgb = "255,255,255";
        int[] colors = this.colors;
        colors[0] = -1;
        colors[1] = -1;
        ConstraintLayout mainColor = this.mainColor;
        if (mainColor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColor");
            throw null;
        }
        // The swatches are painted from code, so at setup they agree with mainHex and
        // complementHex.
        mainColor.setBackgroundColor(-1);
        ConstraintLayout complementColor = this.complementColor;
        if (complementColor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complementColor");
            throw null;
        }
        complementColor.setBackgroundColor(-1);
        CardView wheelCard = this.wheelCard;
        if (wheelCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wheelCard");
            throw null;
        }
        wheelCard.setBackgroundResource(R.drawable.roundcorner);
        TextView mainColorCode = this.mainColorCode;
        if (mainColorCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColorCode");
            throw null;
        }
        // Each label shows the hex string on the first line and the RGB string on the second, the
        // same values held in the hex and rgb fields.
        DialogUtils.setText(mainColorCode, "#FFFFFF\n255,255,255");
        TextView complementColorCode = this.complementColorCode;
        if (complementColorCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complementColorCode");
            throw null;
        }
        DialogUtils.setText(complementColorCode, "#FFFFFF\n255,255,255");
        TextView textView3 = this.mainColorCode;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainColorCode");
            throw null;
        }
        // Click modes 0 and 1 tie the two code labels to the main and complement colors, and modes
        // 2 and 3 go to the save button and the add-color card. The mode int is all that tells the
        // one ComplementClickListener class which view it serves.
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
        // In ComplementaryLongClickListener, mode 0 saves mainHex and any other mode saves
        // complementHex, so the order of these two modes must match the swatches they are attached
        // to.
        constraintLayout3.setOnLongClickListener(new ComplementaryLongClickListener(this, 0));
        ConstraintLayout constraintLayout4 = this.complementColor;
        if (constraintLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("complementColor");
            throw null;
        }
        constraintLayout4.setOnLongClickListener(new ComplementaryLongClickListener(this, 1));
        CardView saveComplementBtn = this.saveComplementBtn;
        if (saveComplementBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveComplementBtn");
            throw null;
        }
        saveComplementBtn.setOnClickListener(new ComplementClickListener(this, 2));
        CardView input = this.input;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("input");
            throw null;
        }
        input.setOnClickListener(new ComplementClickListener(this, 3));
        ImageView colorWheel = this.colorWheel;
        if (colorWheel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorWheel");
            throw null;
        }
        // This page passes 1 to ColorTouchListener and ToggleChangeListener, where
        // SplitComplementFragment passes 2, so those shared classes tell the pages apart by that
        // number.
        colorWheel.setOnTouchListener(new ColorTouchListener(1, this));
        SwitchCompat toggleStop = this.toggleStop;
        // The switch is the last view wired, and the inflated view is returned only on this path.
        if (toggleStop != null) {
            toggleStop.setOnCheckedChangeListener(new ToggleChangeListener(1, this));
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toggleStop");
        throw null;
    }
}
