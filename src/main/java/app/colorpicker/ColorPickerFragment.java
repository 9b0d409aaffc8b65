package app.colorpicker;

import app.callbacks.SeekBarChangeListener;

import app.saving.ColorDialogClickListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.util.DialogUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blogspot.calvotro.colorpalette.activities.CreateColors;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Color picker driven by four sliders. argb holds the current color, and alphaEnabled decides
 * whether it is shown as six or eight hex digits and as three or four numbers.
 */
public final class ColorPickerFragment extends Fragment {
    /**
     * Packed as 0xAARRGGBB. In RGB mode the alpha byte is always 0xFF.
     */
    public int argb;
    public Context appContext;
    public boolean alphaEnabled;
    public ImageView rgbTypeIcon;
    public TextView rgbTextLabel;
    public TextView rgbView;
    public TextView hexView;
    public TextView hexTextLabel;
    public TextView alphaTextView;
    public SeekBar redBar;
    public SeekBar greenBar;
    public SeekBar blueBar;
    public SeekBar alphaBar;
    public ConstraintLayout colorBackground;
    public ImageView hexTypeIcon;
    public CardView fullScreen;
    /**
     * The observer is built on first use. onPause() and onResume() both read it from here, so as long as
     * Lazy caches its result, the instance removed is the one that was added.
     */
    public final Lazy lazyState = LazyKt.lazy(new StateFactory(0, this));

    /**
     * Any colorType other than "HEX" gets the RGB layout, and this throws if appContext is still
     * unset. The length filters only cap input. Its content is handled by ColorDialogClickListener
     * on confirm.
     */
    public final void showEditDialog(String colorType) {
        Context context = this.appContext;
        if (context != null) {
            Dialog dialog = new Dialog(context);
            DialogUtils.windowAttributes(dialog).windowAnimations = 2132017444;
            View confirmButton = (TextView) DialogUtils.setUpDialog(dialog, 2131230938, 1, 2131558434, 2131362404);
            TextView textView2 = (TextView) dialog.findViewById(2131362140);
            EditText editText = (EditText) dialog.findViewById(2131362835);
            TextView textView3 = (TextView) dialog.findViewById(2131362139);
            if (colorType.equals("HEX")) {
                textView2.setText("HEX Code");
                textView3.setText(2131951710);
                if (this.alphaEnabled) {
                    editText.setHint("#FF2979FF");
                    // 9 is '#' plus eight hex digits, as in "#FF2979FF".
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                } else {
                    editText.setHint("#2979FF");
                    // 7 is '#' plus six hex digits.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                }
            } else {
                textView3.setText(2131951711);
                if (this.alphaEnabled) {
                    editText.setHint("255,141,36,76");
                    textView2.setText("ARGB Code");
                    // 15 is four values of up to three digits plus three commas.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                } else {
                    editText.setHint("141,36,76");
                    textView2.setText("RGB Code");
                    // 11 is three values of up to three digits plus two commas.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                }
            }
            confirmButton.setOnClickListener(new ColorDialogClickListener(editText, this, colorType, dialog));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    /**
     * Leaves alpha mode. It resets the alpha bar, hides the alpha label and rebuilds argb and both
     * texts from the red, green and blue bars. All views must already be bound by onCreateView(), or an
     * UninitializedPropertyAccessException is thrown.
     */
    public final void switchToRgb() {
        this.alphaEnabled = false;
        SeekBar seekBar = this.alphaBar;
        if (seekBar != null) {
            // Putting the bar back at 255 means a later switchToArgb, which reads alpha from this
            // bar, starts fully opaque.
            seekBar.setProgress(255);
            SeekBar seekBar2 = this.redBar;
            if (seekBar2 != null) {
                int progress = seekBar2.getProgress();
                SeekBar seekBar3 = this.greenBar;
                if (seekBar3 != null) {
                    int progress2 = seekBar3.getProgress();
                    SeekBar seekBar4 = this.blueBar;
                    if (seekBar4 != null) {
                        int progress3 = seekBar4.getProgress();
                        TextView textView2 = this.alphaTextView;
                        if (textView2 != null) {
                            // 8 is View.GONE.
                            textView2.setVisibility(8);
                            // -16777216 is 0xFF000000, which forces opacity. Red 41, green 121 and
                            // blue 255 give 0xFF2979FF.
                            this.argb = ((progress & 255) << 16) | -16777216 | ((progress2 & 255) << 8) | (progress3 & 255);
                            TextView textView3 = this.rgbView;
                            if (textView3 != null) {
                                textView3.setText(new StringBuilder(progress + "," + progress2 + "," + progress3));
                                TextView textView4 = this.hexView;
                                if (textView4 != null) {
                                    // The mask keeps only the color bytes, so the text is six
                                    // digits, "#2979FF" for the example above.
                                    textView4.setText(String.format(Locale.US, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(this.argb & 16777215)}, 1)));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("hex");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("rgb");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("alphaText");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("blue");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("green");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("red");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alpha");
            throw null;
        }
    }

    /**
     * Enters alpha mode. It shows the alpha label and rebuilds argb from all four bars, with alpha
     * first in both texts, e.g. "255,41,121,255".
     */
    public final void switchToArgb() {
        this.alphaEnabled = true;
        SeekBar seekBar = this.alphaBar;
        if (seekBar != null) {
            int progress = seekBar.getProgress();
            SeekBar seekBar2 = this.redBar;
            if (seekBar2 != null) {
                int progress2 = seekBar2.getProgress();
                SeekBar seekBar3 = this.greenBar;
                if (seekBar3 != null) {
                    int progress3 = seekBar3.getProgress();
                    SeekBar seekBar4 = this.blueBar;
                    if (seekBar4 != null) {
                        int progress4 = seekBar4.getProgress();
                        TextView textView2 = this.alphaTextView;
                        if (textView2 != null) {
                            // 0 is View.VISIBLE.
                            textView2.setVisibility(0);
                            // Alpha 128 with red 41, green 121 and blue 255 gives 0x802979FF. The
                            // int is negative whenever alpha is 128 or more.
                            this.argb = ((progress & 255) << 24) | ((progress2 & 255) << 16) | ((progress3 & 255) << 8) | (progress4 & 255);
                            TextView textView3 = this.rgbView;
                            if (textView3 != null) {
                                textView3.setText(new StringBuilder(progress + "," + progress2 + "," + progress3 + "," + progress4));
                                TextView textView4 = this.hexView;
                                if (textView4 != null) {
                                    // %08X prints all 32 bits as unsigned hex and zero-pads, so a
                                    // negative argb still reads "#FF2979FF" and alpha 0 gives
                                    // "#002979FF".
                                    textView4.setText(String.format(Locale.US, "#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(this.argb)}, 1)));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("hex");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("rgb");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("alphaText");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("blue");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("green");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("red");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alpha");
            throw null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.appContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to viewGroup. The view is returned at the end.
        View inflate = layoutInflater.inflate(2131558441, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        View findViewById = inflate.findViewById(2131362214);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.hexView = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(2131362497);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.rgbView = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(2131362487);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.redBar = (SeekBar) findViewById3;
        View findViewById4 = inflate.findViewById(2131361943);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.blueBar = (SeekBar) findViewById4;
        View findViewById5 = inflate.findViewById(2131362006);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.colorBackground = (ConstraintLayout) findViewById5;
        View findViewById6 = inflate.findViewById(2131361877);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.alphaBar = (SeekBar) findViewById6;
        View findViewById7 = inflate.findViewById(2131362199);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.greenBar = (SeekBar) findViewById7;
        View findViewById8 = inflate.findViewById(2131362498);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.rgbTextLabel = (TextView) findViewById8;
        View findViewById9 = inflate.findViewById(2131362215);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.hexTextLabel = (TextView) findViewById9;
        View findViewById10 = inflate.findViewById(2131361878);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(...)");
        this.alphaTextView = (TextView) findViewById10;
        View findViewById11 = inflate.findViewById(2131362833);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(...)");
        this.hexTypeIcon = (ImageView) findViewById11;
        View findViewById12 = inflate.findViewById(2131362834);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(...)");
        this.rgbTypeIcon = (ImageView) findViewById12;
        View findViewById13 = inflate.findViewById(2131362614);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(...)");
        this.fullScreen = (CardView) findViewById13;
        // Every view is bound above before any listener is attached below. The mode switch runs
        // last because it reads all four bars and writes both texts.
        Context context = this.appContext;
        if (context != null) {
            // The preference file is named after the package and opened in private mode. A missing
            // key yields false, so the first launch starts in RGB mode.
            this.alphaEnabled = context.getSharedPreferences(context.getPackageName(), 0).getBoolean("com.blogspot.calvotro.colorpalette.alpha.state", false);
            TextView textView = this.hexView;
            if (textView != null) {
                // Action codes are 0 hex text, 1 RGB text, 2 full screen, 3 and 4 the labels, 5
                // and 6 the type icons. Each maps to a branch of ColorClickListener.
                textView.setOnClickListener(new ColorClickListener(this, 0));
                TextView textView2 = this.rgbView;
                if (textView2 != null) {
                    textView2.setOnClickListener(new ColorClickListener(this, 1));
                    ConstraintLayout constraintLayout = this.colorBackground;
                    if (constraintLayout != null) {
                        constraintLayout.setOnLongClickListener(new ColorLongClickListener(1, this));
                        CardView cardView = this.fullScreen;
                        if (cardView != null) {
                            cardView.setOnClickListener(new ColorClickListener(this, 2));
                            TextView textView3 = this.hexTextLabel;
                            if (textView3 != null) {
                                textView3.setOnClickListener(new ColorClickListener(this, 3));
                                TextView textView4 = this.rgbTextLabel;
                                if (textView4 != null) {
                                    textView4.setOnClickListener(new ColorClickListener(this, 4));
                                    ImageView imageView = this.hexTypeIcon;
                                    if (imageView != null) {
                                        imageView.setOnClickListener(new ColorClickListener(this, 5));
                                        ImageView imageView2 = this.rgbTypeIcon;
                                        if (imageView2 != null) {
                                            imageView2.setOnClickListener(new ColorClickListener(this, 6));
                                            // One listener instance serves all four bars.
                                            SeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(2, this);
                                            SeekBar seekBar = this.alphaBar;
                                            if (seekBar != null) {
                                                seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
                                                SeekBar seekBar2 = this.redBar;
                                                if (seekBar2 != null) {
                                                    seekBar2.setOnSeekBarChangeListener(seekBarChangeListener);
                                                    SeekBar seekBar3 = this.greenBar;
                                                    if (seekBar3 != null) {
                                                        seekBar3.setOnSeekBarChangeListener(seekBarChangeListener);
                                                        SeekBar seekBar4 = this.blueBar;
                                                        if (seekBar4 != null) {
                                                            seekBar4.setOnSeekBarChangeListener(seekBarChangeListener);
                                                            // Listeners are already attached here, so progress
                                                            // changes made by the switch, such as
                                                            // setProgress(255), may reach the seek bar listener.
                                                            if (this.alphaEnabled) {
                                                                switchToArgb();
                                                            } else {
                                                                switchToRgb();
                                                            }
                                                            return inflate;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("blue");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("green");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("red");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("alpha");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("typeColorRGB");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("typeColorHEX");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("rgbText");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("hexText");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("fullScreen");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("colorBackground");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rgb");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("hex");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Context context = this.appContext;
        if (context != null) {
            // The cast requires the attached context to be a CreateColors instance. Any other host
            // throws ClassCastException here.
            ComponentActivity jVar = (CreateColors) context;
            ColorStateObserver colorStateObserver = (ColorStateObserver) this.lazyState.getValue();
            jVar.removeMenuProvider(colorStateObserver);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = this.appContext;
        if (context != null) {
            // Same CreateColors requirement as in onPause().
            ComponentActivity jVar = (CreateColors) context;
            ColorStateObserver colorStateObserver = (ColorStateObserver) this.lazyState.getValue();
            jVar.addMenuProvider(colorStateObserver);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
