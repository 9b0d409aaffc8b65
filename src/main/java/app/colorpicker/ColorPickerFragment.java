/*
 * Shows a color picker built from four seek bars (alpha, red, green, blue), hex and RGB text views
 * and a preview background. onAttach() stores the context, and onCreateView() binds every view,
 * reads the saved alpha flag and wires up click, long-click and seek-bar listeners. It then calls
 * switchToArgb() or switchToRgb() to compute argb and fill both texts. argb and alphaEnabled are
 * the shared state that the listeners and the edit dialog read. While the fragment is resumed, a
 * cached menu provider is attached to the host activity, which must be a CreateColors.
 */
package app.colorpicker;

import com.blogspot.calvotro.colorpalette.R;

import app.callbacks.SeekBarChangeListener;

import app.saving.ColorDialogClickListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.util.DialogUtils;

import android.view.Window;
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

public final class ColorPickerFragment extends Fragment {
    /**
     * Packed color with alpha in bits 24-31, then red, green and blue; in RGB mode the alpha byte
     * is always forced to 0xFF.
     */
    public int argb;
    /**
     * Null until onAttach(); each method that needs it throws UninitializedPropertyAccessException
     * when it is still unset.
     */
    public Context appContext;
    /**
     * True in ARGB mode; it sets the hint and length limit of the edit dialog and which switch
     * method onCreateView() runs.
     */
    public boolean alphaEnabled;
    public ImageView rgbTypeIcon;
    public TextView rgbTextLabel;
    public TextView rgbView;
    public TextView hexView;
    public TextView hexTextLabel;
    public TextView alphaTextView;
    /**
     * The four bars are bound in onCreateView() and share one SeekBarChangeListener.
     */
    public SeekBar redBar;
    public SeekBar greenBar;
    public SeekBar blueBar;
    public SeekBar alphaBar;
    public ConstraintLayout colorBackground;
    public ImageView hexTypeIcon;
    public CardView fullScreen;
    /**
     * The menu provider is built on first use. onPause() and onResume() both read it from here, so as long as
     * Lazy caches its result, the instance removed is the one that was added.
     */
    public final Lazy lazyMenuProvider = LazyKt.lazy(new AlphaMenuFactory(0, this));

    /**
     * Builds and configures a code-entry dialog for the given type; the confirm button passes the
     * input, this fragment, the type and the dialog to ColorDialogClickListener. Any type other
     * than "HEX" gets the RGB layout, and the length limits follow alphaEnabled.
     */
    public final void showEditDialog(String colorType) {
        Context context = this.appContext;
        if (context != null) {
            Dialog dialog = new Dialog(context);
            DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
            // The view returned here, found under R.id.positive, is used as the confirm button
            // below.
            View confirmButton = DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, Window.FEATURE_NO_TITLE, R.layout.dialog_color_code, R.id.positive);
            TextView title = dialog.findViewById(R.id.custom_title);
            EditText editText = dialog.findViewById(R.id.inputBox);
            TextView description = dialog.findViewById(R.id.custom_description);
            if (colorType.equals("HEX")) {
                title.setText("HEX Code");
                description.setText(R.string.hex_code_message);
                if (this.alphaEnabled) {
                    editText.setHint("#FF2979FF");
                    // 9 characters is '#' plus eight hex digits for AARRGGBB.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                } else {
                    editText.setHint("#2979FF");
                    // 7 characters is '#' plus six hex digits for RRGGBB.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                }
            } else {
                description.setText(R.string.rgb_code_message);
                if (this.alphaEnabled) {
                    editText.setHint("255,141,36,76");
                    title.setText("ARGB Code");
                    // 15 characters fits four values of up to three digits plus three commas, e.g.
                    // "255,255,255,255".
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                } else {
                    editText.setHint("141,36,76");
                    title.setText("RGB Code");
                    // 11 characters fits three values of up to three digits plus two commas.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                }
            }
            confirmButton.setOnClickListener(new ColorDialogClickListener(editText, this, colorType, dialog));
            return;
        }
        // Reached only when the dialog is requested before onAttach().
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
        SeekBar alphaSeekBar = this.alphaBar;
        if (alphaSeekBar != null) {
            // Resets the alpha bar to opaque; setProgress notifies the shared seek-bar listener
            // when the value changes, which happens after alphaEnabled is already false.
            alphaSeekBar.setProgress(255);
            SeekBar redSeekBar = this.redBar;
            if (redSeekBar != null) {
                int red = redSeekBar.getProgress();
                SeekBar greenSeekBar = this.greenBar;
                if (greenSeekBar != null) {
                    int green = greenSeekBar.getProgress();
                    SeekBar blueSeekBar = this.blueBar;
                    if (blueSeekBar != null) {
                        int blue = blueSeekBar.getProgress();
                        TextView alphaText = this.alphaTextView;
                        if (alphaText != null) {
                            alphaText.setVisibility(View.GONE);
                            // -16777216 is 0xFF000000, so alpha is forced opaque; each & 255 keeps
                            // a channel inside its byte. Example: red 41, green 121, blue 255
                            // gives 0xFF2979FF.
                            this.argb = ((red & 255) << 16) | -16777216 | ((green & 255) << 8) | (blue & 255);
                            TextView rgbText = this.rgbView;
                            if (rgbText != null) {
                                // Three values with no alpha, e.g. "41,121,255".
                                rgbText.setText(new StringBuilder(red + "," + green + "," + blue));
                                TextView hexText = this.hexView;
                                if (hexText != null) {
                                    // Masks off alpha and pads to six digits, e.g. "#2979FF".
                                    hexText.setText(String.format(Locale.US, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(this.argb & 16777215)}, 1)));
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
     * Enters alpha mode: it shows the alpha label and rebuilds argb and both texts from all four
     * bars. Unlike switchToRgb() it keeps the alpha bar's current value, and it throws
     * UninitializedPropertyAccessException if any view is still unbound.
     */
    public final void switchToArgb() {
        this.alphaEnabled = true;
        SeekBar alphaSeekBar = this.alphaBar;
        if (alphaSeekBar != null) {
            int alpha = alphaSeekBar.getProgress();
            SeekBar redSeekBar = this.redBar;
            if (redSeekBar != null) {
                int red = redSeekBar.getProgress();
                SeekBar greenSeekBar = this.greenBar;
                if (greenSeekBar != null) {
                    int green = greenSeekBar.getProgress();
                    SeekBar blueSeekBar = this.blueBar;
                    if (blueSeekBar != null) {
                        int blue = blueSeekBar.getProgress();
                        TextView alphaText = this.alphaTextView;
                        if (alphaText != null) {
                            alphaText.setVisibility(View.VISIBLE);
                            // Example: alpha 128, red 41, green 121, blue 255 gives 0x802979FF,
                            // which is negative as an int once alpha reaches 128.
                            this.argb = ((alpha & 255) << 24) | ((red & 255) << 16) | ((green & 255) << 8) | (blue & 255);
                            TextView rgbText = this.rgbView;
                            if (rgbText != null) {
                                // Alpha comes first, matching the order of the ARGB hint, e.g.
                                // "128,41,121,255".
                                rgbText.setText(new StringBuilder(alpha + "," + red + "," + green + "," + blue));
                                TextView hexText = this.hexView;
                                if (hexText != null) {
                                    // %08X prints the int as unsigned hex, so a negative argb
                                    // still gives eight digits, e.g. "#802979FF".
                                    hexText.setText(String.format(Locale.US, "#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(this.argb)}, 1)));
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
        // Every other method here reads this field, so it has to be set before onCreateView(),
        // which the fragment lifecycle ensures.
        this.appContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Every view is bound first, because the listener setup and the mode switch below read
        // these fields.
        View view = layoutInflater.inflate(R.layout.fragment_color_picker, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        View hexViewChild = view.findViewById(R.id.picker_hex);
        Intrinsics.checkNotNullExpressionValue(hexViewChild, "findViewById(...)");
        this.hexView = (TextView) hexViewChild;
        View rgbViewChild = view.findViewById(R.id.picker_rgb);
        Intrinsics.checkNotNullExpressionValue(rgbViewChild, "findViewById(...)");
        this.rgbView = (TextView) rgbViewChild;
        View redBarView = view.findViewById(R.id.picker_red);
        Intrinsics.checkNotNullExpressionValue(redBarView, "findViewById(...)");
        this.redBar = (SeekBar) redBarView;
        View blueBarView = view.findViewById(R.id.picker_blue);
        Intrinsics.checkNotNullExpressionValue(blueBarView, "findViewById(...)");
        this.blueBar = (SeekBar) blueBarView;
        View colorBackgroundView = view.findViewById(R.id.picker_background);
        Intrinsics.checkNotNullExpressionValue(colorBackgroundView, "findViewById(...)");
        this.colorBackground = (ConstraintLayout) colorBackgroundView;
        View alphaBarView = view.findViewById(R.id.picker_alpha);
        Intrinsics.checkNotNullExpressionValue(alphaBarView, "findViewById(...)");
        this.alphaBar = (SeekBar) alphaBarView;
        View greenBarView = view.findViewById(R.id.picker_green);
        Intrinsics.checkNotNullExpressionValue(greenBarView, "findViewById(...)");
        this.greenBar = (SeekBar) greenBarView;
        View rgbTextLabelView = view.findViewById(R.id.picker_rgb_text);
        Intrinsics.checkNotNullExpressionValue(rgbTextLabelView, "findViewById(...)");
        this.rgbTextLabel = (TextView) rgbTextLabelView;
        View hexTextLabelView = view.findViewById(R.id.picker_hex_text);
        Intrinsics.checkNotNullExpressionValue(hexTextLabelView, "findViewById(...)");
        this.hexTextLabel = (TextView) hexTextLabelView;
        View alphaTextViewChild = view.findViewById(R.id.picker_alpha_text);
        Intrinsics.checkNotNullExpressionValue(alphaTextViewChild, "findViewById(...)");
        this.alphaTextView = (TextView) alphaTextViewChild;
        View hexTypeIconView = view.findViewById(R.id.picker_type_hex);
        Intrinsics.checkNotNullExpressionValue(hexTypeIconView, "findViewById(...)");
        this.hexTypeIcon = (ImageView) hexTypeIconView;
        View rgbTypeIconView = view.findViewById(R.id.picker_type_rgb);
        Intrinsics.checkNotNullExpressionValue(rgbTypeIconView, "findViewById(...)");
        this.rgbTypeIcon = (ImageView) rgbTypeIconView;
        View fullScreenView = view.findViewById(R.id.picker_full_screen);
        Intrinsics.checkNotNullExpressionValue(fullScreenView, "findViewById(...)");
        this.fullScreen = (CardView) fullScreenView;
        Context context = this.appContext;
        if (context != null) {
            // Reads the flag from a private preferences file named after the package; when no
            // value has been saved it defaults to false, so the picker starts in RGB mode.
            this.alphaEnabled = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("com.blogspot.calvotro.colorpalette.alpha.state", false);
            TextView hexText = this.hexView;
            if (hexText != null) {
                // Action codes: 0 for the hex value, 1 for the RGB value, 2 for the full-screen
                // card, 3 and 4 for the labels, 5 and 6 for the type icons; ColorClickListener
                // maps each code to its behavior.
                hexText.setOnClickListener(new ColorClickListener(this, 0));
                TextView rgbText = this.rgbView;
                if (rgbText != null) {
                    rgbText.setOnClickListener(new ColorClickListener(this, 1));
                    ConstraintLayout colorBackground = this.colorBackground;
                    if (colorBackground != null) {
                        colorBackground.setOnLongClickListener(new ColorLongClickListener(1, this));
                        CardView fullScreen = this.fullScreen;
                        if (fullScreen != null) {
                            fullScreen.setOnClickListener(new ColorClickListener(this, 2));
                            TextView hexLabel = this.hexTextLabel;
                            if (hexLabel != null) {
                                hexLabel.setOnClickListener(new ColorClickListener(this, 3));
                                TextView rgbLabel = this.rgbTextLabel;
                                if (rgbLabel != null) {
                                    rgbLabel.setOnClickListener(new ColorClickListener(this, 4));
                                    ImageView hexTypeIcon = this.hexTypeIcon;
                                    if (hexTypeIcon != null) {
                                        hexTypeIcon.setOnClickListener(new ColorClickListener(this, 5));
                                        ImageView rgbTypeIcon = this.rgbTypeIcon;
                                        if (rgbTypeIcon != null) {
                                            rgbTypeIcon.setOnClickListener(new ColorClickListener(this, 6));
                                            // A single listener instance serves all four bars.
                                            SeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(2, this);
                                            SeekBar alphaSeekBar = this.alphaBar;
                                            if (alphaSeekBar != null) {
                                                alphaSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
                                                SeekBar redSeekBar = this.redBar;
                                                if (redSeekBar != null) {
                                                    redSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
                                                    SeekBar greenSeekBar = this.greenBar;
                                                    if (greenSeekBar != null) {
                                                        greenSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
                                                        SeekBar blueSeekBar = this.blueBar;
                                                        if (blueSeekBar != null) {
                                                            blueSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
                                                            // Runs last, after every view and listener is in
                                                            // place, so argb and both texts are computed from
                                                            // the bars' current progress, and the seek-bar
                                                            // listener is already attached when switchToRgb()
                                                            // resets the alpha bar.
                                                            if (this.alphaEnabled) {
                                                                switchToArgb();
                                                            } else {
                                                                switchToRgb();
                                                            }
                                                            return view;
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
            // Casts the context to CreateColors, so hosting this fragment in any other activity
            // type throws ClassCastException here and in onResume().
            ComponentActivity activity = (CreateColors) context;
            // Removes the same cached provider that onResume() added, so the menu entry is present
            // only while the fragment is resumed.
            AlphaMenuProvider menuProvider = (AlphaMenuProvider) this.lazyMenuProvider.getValue();
            activity.removeMenuProvider(menuProvider);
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
            ComponentActivity activity = (CreateColors) context;
            AlphaMenuProvider menuProvider = (AlphaMenuProvider) this.lazyMenuProvider.getValue();
            // Adding on each resume is balanced by the removal in onPause(), so the provider is
            // not registered twice across pause and resume cycles.
            activity.addMenuProvider(menuProvider);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }
}
