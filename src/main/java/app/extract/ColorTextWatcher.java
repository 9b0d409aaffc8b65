/*
 * Keeps a hex color field and an "r,g,b" field in step with a preview card and three seek bars
 * while the user types. An instance in mode 0 watches hex text and writes the r,g,b form, and any
 * other mode watches r,g,b text and writes the hex form. Both modes read the fragment's shared
 * editingHex flag, which FocusListener sets from focus, so only one direction converts at a time.
 * Each pass trims the input to test for blank text, splits and parses it, updates the card, bars
 * and output field, and on bad input shows black with a zero value before moving the cursor to the
 * end of the input field.
 */
package app.extract;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.palette.models.ColorCode;

// Mode 0 watches the hex field and fills the "r,g,b" field; any other mode does the reverse.
public final class ColorTextWatcher implements TextWatcher {
    /**
     * Read only in afterTextChanged, where 0 selects hex input and every other value selects r,g,b
     * input.
     */
    public final int mode;
    /**
     * Only its editingHex flag is read here; this class never writes it.
     */
    public final CustomColorsFragment fragment;
    /**
     * Gets a new background on every non-blank edit, either the parsed color or Color.BLACK.
     */
    public final CardView colorCard;
    /**
     * The three bars get setProgress only on a successful parse; every failure path leaves them
     * where they were.
     */
    public final SeekBar redBar;
    public final SeekBar greenBar;
    public final SeekBar blueBar;
    public final EditText outputText;
    public final EditText inputText;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Both this and onTextChanged have the same body in every mode; only afterTextChanged
        // differs.
        switch (this.mode) {
            default:
                // checkNotNullParameter throws if charSequence is null; otherwise the method has
                // no effect.
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                return;
        }
    }

    /**
     * outputText gets the converted value; inputText gets its cursor moved to the end after each
     * non-blank edit.
     */
    public ColorTextWatcher(CustomColorsFragment customColorsFragment, CardView colorCard, SeekBar redBar, SeekBar greenBar, SeekBar blueBar, EditText outputText, EditText inputText, int mode) {
        // All fields are final and set only here, so a watcher stays bound to the same views and
        // mode for its lifetime.
        this.mode = mode;
        this.fragment = customColorsFragment;
        this.colorCard = colorCard;
        this.redBar = redBar;
        this.greenBar = greenBar;
        this.blueBar = blueBar;
        this.outputText = outputText;
        this.inputText = inputText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(editable, "editable");
                // Acts only while editingHex is true, and the other mode only while it is false,
                // so writing outputText does not start the reverse conversion.
                if (this.fragment.editingHex) {
                    // trim
                    boolean z2 = false;
                    // The trim below only decides whether the text is blank; the untrimmed text is
                    // what gets parsed, so "#FF8000 " with a trailing space has length 8 and takes
                    // the black path.
                    String string = editable.toString();
                    int length = string.length() - 1;
                    // z2 turns true at the first non-blank character from the left, and from then
                    // on the loop trims from the right instead; for "  ab " i stops at 2 and
                    // length drops from 4 to 3, leaving "ab".
                    int i = 0;
                    while (i <= length) {
                        // Scans inward from both ends while Intrinsics.compare(c, 32) <= 0, leaving i..length
                        // as the trimmed range; an all-blank text leaves it empty.
                        boolean z3 = Intrinsics.compare(string.charAt(!z2 ? i : length), 32) <= 0;
                        if (!z2) {
                            if (!z3) {
                                z2 = true;
                            } else {
                                i++;
                            }
                        } else if (!z3) {
                            break;
                        } else {
                            length--;
                        }
                    }

                    // Blank text is ignored, so the preview, bars and output field keep their last
                    // values.
                    if (string.subSequence(i, length + 1).toString().length() != 0) {
                        String hex = editable.toString();
                        // Only 7-character text is parsed; any other length, such as 6 digits
                        // without '#', shows black and "0,0,0".
                        if (hex.length() == 7) {
                            try {
                                // Color.parseColor throws on text it cannot read, which lands in
                                // the catch below.
                                ColorCode colorCode = new ColorCode(Color.parseColor(hex));
                                // The code expects colorCode.hex to hold comma-separated decimal
                                // numbers, since it is split at commas and its first three parts
                                // are parsed as ints below.
                                String rgb = colorCode.hex;
                                // Empty parts between adjacent commas are kept, so "1,,3" splits
                                // into "1", "" and "3".
                                Pattern compile = Pattern.compile(",");
                                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                                Intrinsics.checkNotNullParameter(rgb, "input");
                                // Splits colorCode.rgb at every comma; text with no comma becomes
                                // a one-element list.
                                Matcher matcher = compile.matcher(rgb);
                                List list;
                                if (!matcher.find()) {
                                    list = CollectionsKt.listOf(rgb.toString());
                                } else {
                                    ArrayList arrayList = new ArrayList(10);
                                    int i2 = 0;
                                    do {
                                        // Each part runs from the end of the previous comma to the
                                        // start of the next, so the commas themselves are dropped.
                                        arrayList.add(rgb.subSequence(i2, matcher.start()).toString());
                                        i2 = matcher.end();
                                    } while (matcher.find());
                                    // The text after the last comma is always added, even when
                                    // empty, which is why trailing empty parts are removed next.
                                    arrayList.add(rgb.subSequence(i2, rgb.length()).toString());
                                    list = arrayList;
                                }
                                // drop trailing empty parts
                                List<String> trimmedParts;
                                if (!list.isEmpty()) {
                                    // The iterator starts past the last element and walks
                                    // backwards until it meets a non-empty part.
                                    ListIterator listIterator = list.listIterator(list.size());
                                    while (true) {
                                        if (!listIterator.hasPrevious()) {
                                            // Reached when every part is empty, as for ",," which
                                            // splits into three empty strings; values is then
                                            // empty and values[0] throws into the catch.
                                            trimmedParts = CollectionsKt.emptyList();
                                            break;
                                        }
                                        if (((String) listIterator.previous()).length() != 0) {
                                            // After previous(), nextIndex() is the index of the
                                            // last non-empty part, so adding 1 gives the count
                                            // kept; for "1,2,," that index is 1 and two parts
                                            // remain.
                                            trimmedParts = CollectionsKt.take(list, listIterator.nextIndex() + 1);
                                            break;
                                        }
                                    }
                                } else {
                                    trimmedParts = CollectionsKt.emptyList();
                                }
                                // This mode reads only the first three parts and ignores any extra
                                // ones, unlike the other mode, which needs exactly three.
                                String[] values = trimmedParts.toArray(new String[0]);
                                // Fewer than three parts or a non-numeric part throws, and the
                                // catch shows black and "0,0,0".
                                final int red = Integer.parseInt(values[0]);
                                final int green = Integer.parseInt(values[1]);
                                final int blue = Integer.parseInt(values[2]);
                                // The card takes colorCode.color directly, not a color rebuilt
                                // from the three parsed numbers.
                                this.colorCard.setCardBackgroundColor(colorCode.color);
                                // No range check happens here; SeekBar.setProgress clamps values
                                // outside the bar's range.
                                this.redBar.setProgress(red);
                                this.greenBar.setProgress(green);
                                this.blueBar.setProgress(blue);
                                // The values go back as "r,g,b" with no spaces, the same form the
                                // other mode reads.
                                this.outputText.setText(new StringBuilder(red + "," + green + "," + blue));
                            } catch (Exception e) {
                                // Color.BLACK is 0xFF000000, opaque black.
                                this.colorCard.setCardBackgroundColor(Color.BLACK);
                                this.outputText.setText(new StringBuilder("0,0,0"));
                            }
                        } else {
                            // Same fallback as the catch, taken for text of any length other than
                            // 7.
                            this.colorCard.setCardBackgroundColor(Color.BLACK);
                            this.outputText.setText(new StringBuilder("0,0,0"));
                        }
                        // Uses inputText's current length so the cursor stays at the end after the
                        // edit.
                        this.inputText.setSelection(this.inputText.getText().length());
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(editable, "editable");
                // Acts only while editingHex is false, the inverse of mode 0.
                if (!this.fragment.editingHex) {
                    // trim
                    boolean z4 = false;
                    // Same trim scan as mode 0, used only to test for blank text; the untrimmed
                    // text is split, and each part is trimmed on its own further down.
                    String string2 = editable.toString();
                    int length2 = string2.length() - 1;
                    int i3 = 0;
                    while (i3 <= length2) {
                        boolean z5 = Intrinsics.compare(string2.charAt(!z4 ? i3 : length2), 32) <= 0;
                        if (!z4) {
                            if (!z5) {
                                z4 = true;
                            } else {
                                i3++;
                            }
                        } else if (!z5) {
                            break;
                        } else {
                            length2--;
                        }
                    }

                    if (string2.subSequence(i3, length2 + 1).toString().length() != 0) {
                        // Split at commas and drop trailing empty parts exactly as mode 0 does, so
                        // "1,2,3," and "1,2,3" give the same three values.
                        String rgb = editable.toString();
                        try {
                            Pattern compile2 = Pattern.compile(",");
                            Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
                            Intrinsics.checkNotNullParameter(rgb, "input");
                            Matcher matcher2 = compile2.matcher(rgb);
                            List list2;
                            if (!matcher2.find()) {
                                list2 = CollectionsKt.listOf(rgb.toString());
                            } else {
                                ArrayList arrayList2 = new ArrayList(10);
                                int i22 = 0;
                                do {
                                    arrayList2.add(rgb.subSequence(i22, matcher2.start()).toString());
                                    i22 = matcher2.end();
                                } while (matcher2.find());
                                arrayList2.add(rgb.subSequence(i22, rgb.length()).toString());
                                list2 = arrayList2;
                            }
                            // drop trailing empty parts
                            List<String> trimmedParts;
                            if (!list2.isEmpty()) {
                                ListIterator listIterator2 = list2.listIterator(list2.size());
                                while (true) {
                                    if (!listIterator2.hasPrevious()) {
                                        trimmedParts = CollectionsKt.emptyList();
                                        break;
                                    }
                                    if (((String) listIterator2.previous()).length() != 0) {
                                        trimmedParts = CollectionsKt.take(list2, listIterator2.nextIndex() + 1);
                                        break;
                                    }
                                }
                            } else {
                                trimmedParts = CollectionsKt.emptyList();
                            }
                            String[] values = trimmedParts.toArray(new String[0]);
                            // Exactly three parts must remain after trailing empties are dropped;
                            // "1,2,3," passes, while "1,2" or "1,2,3,4" shows black and "#000000".
                            if (values.length == 3) {
                                // values[0] is red, values[1] green and values[2] blue, and each
                                // gets its own copy of the inward trim loop.
                                String str4 = values[0];
                                int length3 = str4.length() - 1;
                                int i4 = 0;
                                boolean z6 = false;
                                while (i4 <= length3) {
                                    boolean z7 = Intrinsics.compare(str4.charAt(!z6 ? i4 : length3), 32) <= 0;
                                    if (!z6) {
                                        if (!z7) {
                                            z6 = true;
                                        } else {
                                            i4++;
                                        }
                                    } else if (!z7) {
                                        break;
                                    } else {
                                        length3--;
                                    }
                                }

                                // Each part is trimmed before parsing, so " 12 , 34 , 56" is
                                // accepted; a non-number throws to the catch.
                                int red = Integer.parseInt(str4.subSequence(i4, length3 + 1).toString());
                                String str5 = values[1];
                                int length4 = str5.length() - 1;
                                int i5 = 0;
                                boolean z8 = false;
                                while (i5 <= length4) {
                                    boolean z9 = Intrinsics.compare(str5.charAt(!z8 ? i5 : length4), 32) <= 0;
                                    if (!z8) {
                                        if (!z9) {
                                            z8 = true;
                                        } else {
                                            i5++;
                                        }
                                    } else if (!z9) {
                                        break;
                                    } else {
                                        length4--;
                                    }
                                }

                                // An empty part parses as an error, so "1,,3" keeps three parts
                                // but throws here and shows black with "#000000".
                                int green = Integer.parseInt(str5.subSequence(i5, length4 + 1).toString());
                                String str6 = values[2];
                                int length5 = str6.length() - 1;
                                int i6 = 0;
                                boolean z10 = false;
                                while (i6 <= length5) {
                                    boolean z11 = Intrinsics.compare(str6.charAt(!z10 ? i6 : length5), 32) <= 0;
                                    if (!z10) {
                                        if (!z11) {
                                            z10 = true;
                                        } else {
                                            i6++;
                                        }
                                    } else if (!z11) {
                                        break;
                                    } else {
                                        length5--;
                                    }
                                }

                                // Integer.parseInt accepts a leading sign, so "-5" parses here and
                                // is rejected by the range check that follows rather than by the
                                // catch.
                                int blue = Integer.parseInt(str6.subSequence(i6, length5 + 1).toString());
                                // Each channel must be within 0..255; 256 or -1 in any position
                                // shows black and "#000000".
                                if (red < 0 || red >= 256 || green < 0 || green >= 256 || blue < 0 || blue >= 256) {
                                    this.colorCard.setCardBackgroundColor(Color.BLACK);
                                    this.outputText.setText(new StringBuilder("#000000"));
                                } else {
                                    // For 255,128,0, %02x gives "#ff8000", upper-cased to
                                    // "#FF8000"; Locale.US and Locale.ROOT keep digits and case
                                    // the same on every device locale.
                                    String hex = String.format(Locale.US, "#%02x%02x%02x", Arrays.copyOf(new Object[]{Integer.valueOf(red), Integer.valueOf(green), Integer.valueOf(blue)}, 3)).toUpperCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(hex, "toUpperCase(...)");
                                    // Parsing the hex just built gives the card the same color the
                                    // text shows; Color.parseColor treats 7-character text as
                                    // fully opaque.
                                    this.colorCard.setCardBackgroundColor(Color.parseColor(hex));
                                    this.redBar.setProgress(red);
                                    this.greenBar.setProgress(green);
                                    this.blueBar.setProgress(blue);
                                    // Writing the hex field does not start a reverse conversion,
                                    // because the hex-mode watcher acts only while editingHex is
                                    // true and this branch runs only while it is false.
                                    this.outputText.setText(hex);
                                }
                            } else {
                                this.colorCard.setCardBackgroundColor(Color.BLACK);
                                this.outputText.setText(new StringBuilder("#000000"));
                            }
                        } catch (Exception e2) {
                            this.colorCard.setCardBackgroundColor(Color.BLACK);
                            this.outputText.setText(new StringBuilder("#000000"));
                        }
                        // Same cursor rule as mode 0.
                        this.inputText.setSelection(this.inputText.getText().length());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
