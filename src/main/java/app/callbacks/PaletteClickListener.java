/*
 * Handles taps for a color-palette screen in one of two modes chosen at construction: mode 0
 * builds and shows a dialog of color cards, and any other mode reacts to a tap on one of those
 * cards. The dialog path stores a new Dialog in the shared HomeScreen.dialog field and wires every
 * card to the screen's swatchListener, so a card tap comes back into onClick of that listener.
 * There the card's view id picks a palette. Most palettes are built here as fourteen ColorShade
 * entries, put into a new SwatchAdapter, set on the screen's RecyclerView and announced with a
 * short toast; red and amber are handed to methods on HomeScreen. Every selection then refreshes
 * the ad and dismisses the dialog, so if screen.dialog is still null when a card tap arrives, the
 * dismiss step throws.
 */
package app.callbacks;

import app.palette.ui.SwatchAdapter;
import app.palette.models.ColorShade;
import app.util.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.calvotro.colorpalette.R;
import com.blogspot.calvotro.colorpalette.activities.HomeScreen;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Click listener whose behavior is fixed at construction by a mode number. It keeps no state of
 * its own and works only through the HomeScreen it is given. Since both fields are final, showing
 * the picker and handling a picked card need two different instances, and showColorDialog gives
 * the cards the one held in screen.swatchListener.
 */
public final class PaletteClickListener implements View.OnClickListener {

    /**
     * Read on every click: exactly 0 sends the click to showColorDialog, and any other value,
     * negative ones included, sends it to the palette switch keyed by the clicked view's id.
     * Public and final, so other code can read it but not change it.
     */
    public final int mode;
    /**
     * Shared target of every click. The rv, dialog and swatchListener fields read here, and the
     * dialog field written by showColorDialog, all live on this object, so two listeners built
     * with the same screen see the same dialog.
     */
    public final HomeScreen screen;

    /**
     * Stores both arguments without validation. A null screen is noticed only on the first click,
     * when reading one of its fields or calling one of its methods throws NullPointerException.
     */
    public PaletteClickListener(final HomeScreen screen, final int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    /**
     * Entry point for every tap on a view this listener was set on, run by the view framework on
     * the main thread. The flow has two levels: the mode chooses between opening the picker and
     * applying a palette, and on the palette path the view id chooses the colors, after which one
     * shared tail refreshes the ad and closes the dialog.
     */
    @Override
    public final void onClick(View v) {
        // Worked case: a listener built with mode 0 and set on some button opens the picker. The
        // same button with a mode 1 listener would run the id switch instead and, with an id that
        // matches no label, load red.
        switch (mode) {
            case 0:
                // Each call builds a fresh Dialog and stores it in screen.dialog, replacing the
                // reference to any earlier one, so the later dismiss reaches only the newest
                // dialog.
                showColorDialog(v);
                break;
            default:
                // Alias of the screen field, used by every branch below. Toast.makeText receives
                // it as the Context argument, while the adapter is given activity.activity
                // instead.
                final HomeScreen activity = this.screen;
                final int defaultTab = HomeScreen.DEFAULT_TAB;

                // The tapped view's id picks the palette. showColorDialog wires cards by R.id
                // values that match these labels. For example, tapping the teal card arrives here
                // with v.getId() equal to R.id.teal, builds the teal list, sets it, shows "TEAL",
                // then leaves the switch for the shared tail. R.id.red has no label of its own and
                // is handled by default.
                switch (v.getId()) {
                    // Amber is delegated to HomeScreen.showAmberPalette instead of being built
                    // inline. Whatever it shows comes from that method, and the shared tail below
                    // still runs afterwards.
                    case R.id.amber:
                        activity.showAmberPalette();
                        break;
                    case R.id.blue:
                        // The RecyclerView is read from the screen on every tap rather than cached
                        // here, because the field is assigned outside this class and can still be
                        // null at tap time.
                        RecyclerView rv = activity.rv;
                        // Null means the screen has not assigned the field yet. The Kotlin runtime
                        // helper then throws UninitializedPropertyAccessException naming "rv". It
                        // never returns, and throw null only marks the branch as ending so Java
                        // accepts the code after it. On this path no adapter is set, no toast
                        // appears and the rest of onClick is skipped.
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        // Fourteen shades: ten labeled 50 to 900, then the accents A100, A200,
                        // A400 and A700. Color.parseColor turns each six-digit "#RRGGBB" string
                        // into an opaque ARGB int, so "#2196F3" gives 0xFF2196F3; a malformed
                        // string would throw IllegalArgumentException. Arrays.asList is
                        // fixed-size, so copying it into a new ArrayList gives the adapter a list
                        // that can grow or shrink.
                        SwatchAdapter adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#E3F2FD")),
                                new ColorShade("100", Color.parseColor("#BBDEFB")),
                                new ColorShade("200", Color.parseColor("#90CAF9")),
                                new ColorShade("300", Color.parseColor("#64B5F6")),
                                new ColorShade("400", Color.parseColor("#42A5F5")),
                                new ColorShade("500", Color.parseColor("#2196F3")),
                                new ColorShade("600", Color.parseColor("#1E88E5")),
                                new ColorShade("700", Color.parseColor("#1976D2")),
                                new ColorShade("800", Color.parseColor("#1565C0")),
                                new ColorShade("900", Color.parseColor("#0D47A1")),
                                new ColorShade("A100", Color.parseColor("#82B1FF")),
                                new ColorShade("A200", Color.parseColor("#448AFF")),
                                new ColorShade("A400", Color.parseColor("#2979FF")),
                                new ColorShade("A700", Color.parseColor("#2962FF")))));
                        // setAdapter replaces whatever adapter the RecyclerView held, so the
                        // previous palette is swapped out rather than added to. A new
                        // SwatchAdapter and list are built on every tap, even when the same card
                        // is tapped twice.
                        rv.setAdapter(adapter);
                        // The text of the short toast names the palette just loaded
                        // and has to be kept in step with the case label by hand.
                        Toast.makeText(activity, "BLUE", Toast.LENGTH_SHORT).show();
                        // Without this break, control would fall into the blue grey case, which
                        // would then overwrite this adapter and show a second toast.
                        break;
                    // Blue grey replaces the accent labels with four entries that are all labeled
                    // "Likewise", each with its own color, so the label alone does not identify
                    // one of them.
                    case R.id.blue_grey:
                        // This is an assignment, not a declaration: the rv and adapter variables
                        // declared in the blue case are in scope for the whole switch block, and
                        // redeclaring them here would not compile.
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        // Same fourteen-entry shape as blue: position 0 is "50", position 9 is
                        // "900" and positions 10 to 13 hold the four extra entries.
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#ECEFF1")),
                                new ColorShade("100", Color.parseColor("#CFD8DC")),
                                new ColorShade("200", Color.parseColor("#B0BEC5")),
                                new ColorShade("300", Color.parseColor("#90A4AE")),
                                new ColorShade("400", Color.parseColor("#78909C")),
                                new ColorShade("500", Color.parseColor("#607D8B")),
                                new ColorShade("600", Color.parseColor("#546E7A")),
                                new ColorShade("700", Color.parseColor("#455A64")),
                                new ColorShade("800", Color.parseColor("#37474F")),
                                new ColorShade("900", Color.parseColor("#263238")),
                                new ColorShade("Likewise", Color.parseColor("#90A6AE")),
                                new ColorShade("Likewise", Color.parseColor("#607E8B")),
                                new ColorShade("Likewise", Color.parseColor("#416f78")),
                                new ColorShade("Likewise", Color.parseColor("#245A64")))));
                        rv.setAdapter(adapter);
                        // The toast text is a literal kept apart from the id. Here it is written
                        // with a space, "BLUE GREY", while the id uses an underscore.
                        Toast.makeText(activity, "BLUE GREY", Toast.LENGTH_SHORT).show();
                        break;
                    // Brown, like blue grey, ends with four entries labeled "Likewise" instead of
                    // A-series accents.
                    case R.id.brown:
                        rv = activity.rv;
                        // Same uninitialized-field guard as in every inline case. It runs before
                        // any ColorShade is built, so a null field costs no color parsing.
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#EFEBE9")),
                                new ColorShade("100", Color.parseColor("#D7CCC8")),
                                new ColorShade("200", Color.parseColor("#BCAAA4")),
                                new ColorShade("300", Color.parseColor("#A1887F")),
                                new ColorShade("400", Color.parseColor("#8D6E63")),
                                new ColorShade("500", Color.parseColor("#795548")),
                                new ColorShade("600", Color.parseColor("#6D4C41")),
                                new ColorShade("700", Color.parseColor("#5D4037")),
                                new ColorShade("800", Color.parseColor("#4E342E")),
                                new ColorShade("900", Color.parseColor("#3E2723")),
                                new ColorShade("Likewise", Color.parseColor("#950C00")),
                                new ColorShade("Likewise", Color.parseColor("#750D01")),
                                new ColorShade("Likewise", Color.parseColor("#660F01")),
                                new ColorShade("Likewise", Color.parseColor("#450F01")))));
                        // The adapter is attached before the toast is shown. Toast.show only
                        // queues the message, so control moves on to the shared tail at once.
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "BROWN", Toast.LENGTH_SHORT).show();
                        break;
                    // Cyan uses the common layout: numbered shades 50 to 900 followed by A100,
                    // A200, A400 and A700.
                    case R.id.cyan:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#E0F7FA")),
                                new ColorShade("100", Color.parseColor("#B2EBF2")),
                                new ColorShade("200", Color.parseColor("#80DEEA")),
                                new ColorShade("300", Color.parseColor("#4DD0E1")),
                                new ColorShade("400", Color.parseColor("#26C6DA")),
                                new ColorShade("500", Color.parseColor("#00BCD4")),
                                new ColorShade("600", Color.parseColor("#00ACC1")),
                                new ColorShade("700", Color.parseColor("#0097A7")),
                                new ColorShade("800", Color.parseColor("#00838F")),
                                new ColorShade("900", Color.parseColor("#006064")),
                                new ColorShade("A100", Color.parseColor("#84FFFF")),
                                new ColorShade("A200", Color.parseColor("#18FFFF")),
                                new ColorShade("A400", Color.parseColor("#00E5FF")),
                                new ColorShade("A700", Color.parseColor("#00B8D4")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "CYAN", Toast.LENGTH_SHORT).show();
                        break;
                    // Deep orange has numbered shades plus four A-series accents, fourteen entries
                    // in all, like every inline palette.
                    case R.id.deep_orange:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#FBE9E7")),
                                new ColorShade("100", Color.parseColor("#FFCCBC")),
                                new ColorShade("200", Color.parseColor("#FFAB91")),
                                new ColorShade("300", Color.parseColor("#FF8A65")),
                                new ColorShade("400", Color.parseColor("#FF7043")),
                                new ColorShade("500", Color.parseColor("#FF5722")),
                                new ColorShade("600", Color.parseColor("#F4511E")),
                                new ColorShade("700", Color.parseColor("#E64A19")),
                                new ColorShade("800", Color.parseColor("#D84315")),
                                new ColorShade("900", Color.parseColor("#BF360C")),
                                new ColorShade("A100", Color.parseColor("#FF9E80")),
                                new ColorShade("A200", Color.parseColor("#FF6E40")),
                                new ColorShade("A400", Color.parseColor("#FF3D00")),
                                new ColorShade("A700", Color.parseColor("#DD2C00")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "DEEP ORANGE", Toast.LENGTH_SHORT).show();
                        break;
                    // Deep purple uses the same layout. Only the hex strings and the toast text
                    // differ from the neighbouring cases, so a change to the common steps has to
                    // be repeated in each case.
                    case R.id.deep_purple:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#EDE7F6")),
                                new ColorShade("100", Color.parseColor("#D1C4E9")),
                                new ColorShade("200", Color.parseColor("#B39DDB")),
                                new ColorShade("300", Color.parseColor("#9575CD")),
                                new ColorShade("400", Color.parseColor("#7E57C2")),
                                new ColorShade("500", Color.parseColor("#673AB7")),
                                new ColorShade("600", Color.parseColor("#5E35B1")),
                                new ColorShade("700", Color.parseColor("#512DA8")),
                                new ColorShade("800", Color.parseColor("#4527A0")),
                                new ColorShade("900", Color.parseColor("#311B92")),
                                new ColorShade("A100", Color.parseColor("#B388FF")),
                                new ColorShade("A200", Color.parseColor("#7C4DFF")),
                                new ColorShade("A400", Color.parseColor("#651FFF")),
                                new ColorShade("A700", Color.parseColor("#6200EA")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "DEEP PURPLE", Toast.LENGTH_SHORT).show();
                        break;
                    // Green has fourteen entries, numbered then A-series, and is a separate case
                    // from light green.
                    case R.id.green:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#E8F5E9")),
                                new ColorShade("100", Color.parseColor("#C8E6C9")),
                                new ColorShade("200", Color.parseColor("#A5D6A7")),
                                new ColorShade("300", Color.parseColor("#81C784")),
                                new ColorShade("400", Color.parseColor("#66BB6A")),
                                new ColorShade("500", Color.parseColor("#4CAF50")),
                                new ColorShade("600", Color.parseColor("#43A047")),
                                new ColorShade("700", Color.parseColor("#388E3C")),
                                new ColorShade("800", Color.parseColor("#2E7D32")),
                                new ColorShade("900", Color.parseColor("#1B5E20")),
                                new ColorShade("A100", Color.parseColor("#B9F6CA")),
                                new ColorShade("A200", Color.parseColor("#69F0AE")),
                                new ColorShade("A400", Color.parseColor("#00E676")),
                                new ColorShade("A700", Color.parseColor("#00C853")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "GREEN", Toast.LENGTH_SHORT).show();
                        break;
                    // Grey ends with four non-accent entries in this order: "White", two labeled
                    // "Likewise", then "Black".
                    case R.id.grey:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        // As in every list here, an entry's label and color travel together in one
                        // ColorShade, so reordering lines moves both.
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#FAFAFA")),
                                new ColorShade("100", Color.parseColor("#F5F5F5")),
                                new ColorShade("200", Color.parseColor("#EEEEEE")),
                                new ColorShade("300", Color.parseColor("#E0E0E0")),
                                new ColorShade("400", Color.parseColor("#BDBDBD")),
                                new ColorShade("500", Color.parseColor("#9E9E9E")),
                                new ColorShade("600", Color.parseColor("#757575")),
                                new ColorShade("700", Color.parseColor("#616161")),
                                new ColorShade("800", Color.parseColor("#424242")),
                                new ColorShade("900", Color.parseColor("#212121")),
                                new ColorShade("White", Color.parseColor("#FFFFFF")),
                                new ColorShade("Likewise", Color.parseColor("#777777")),
                                new ColorShade("Likewise", Color.parseColor("#444444")),
                                new ColorShade("Black", Color.parseColor("#000000")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "GREY", Toast.LENGTH_SHORT).show();
                        break;
                    // Indigo has numbered shades plus the A100 to A700 accents.
                    case R.id.indigo:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#E8EAF6")),
                                new ColorShade("100", Color.parseColor("#C5CAE9")),
                                new ColorShade("200", Color.parseColor("#9FA8DA")),
                                new ColorShade("300", Color.parseColor("#7986CB")),
                                new ColorShade("400", Color.parseColor("#5C6BC0")),
                                new ColorShade("500", Color.parseColor("#3F51B5")),
                                new ColorShade("600", Color.parseColor("#3949AB")),
                                new ColorShade("700", Color.parseColor("#303F9F")),
                                new ColorShade("800", Color.parseColor("#283593")),
                                new ColorShade("900", Color.parseColor("#1A237E")),
                                new ColorShade("A100", Color.parseColor("#8C9EFF")),
                                new ColorShade("A200", Color.parseColor("#536DFE")),
                                new ColorShade("A400", Color.parseColor("#3D5AFE")),
                                new ColorShade("A700", Color.parseColor("#304FFE")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "INDIGO", Toast.LENGTH_SHORT).show();
                        break;
                    // Light blue is a separate case from blue, with its own id, list and toast.
                    // The two share only the surrounding steps.
                    case R.id.light_blue:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#E1F5FE")),
                                new ColorShade("100", Color.parseColor("#B3E5FC")),
                                new ColorShade("200", Color.parseColor("#81D4FA")),
                                new ColorShade("300", Color.parseColor("#4FC3F7")),
                                new ColorShade("400", Color.parseColor("#29B6F6")),
                                new ColorShade("500", Color.parseColor("#03A9F4")),
                                new ColorShade("600", Color.parseColor("#039BE5")),
                                new ColorShade("700", Color.parseColor("#0288D1")),
                                new ColorShade("800", Color.parseColor("#0277BD")),
                                new ColorShade("900", Color.parseColor("#01579B")),
                                new ColorShade("A100", Color.parseColor("#80D8FF")),
                                new ColorShade("A200", Color.parseColor("#40C4FF")),
                                new ColorShade("A400", Color.parseColor("#00B0FF")),
                                new ColorShade("A700", Color.parseColor("#0091EA")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "LIGHT BLUE", Toast.LENGTH_SHORT).show();
                        break;
                    // Light green has its own list and toast, independent of the green case above.
                    case R.id.light_green:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#F1F8E9")),
                                new ColorShade("100", Color.parseColor("#DCEDC8")),
                                new ColorShade("200", Color.parseColor("#C5E1A5")),
                                new ColorShade("300", Color.parseColor("#AED581")),
                                new ColorShade("400", Color.parseColor("#9CCC65")),
                                new ColorShade("500", Color.parseColor("#8BC34A")),
                                new ColorShade("600", Color.parseColor("#7CB342")),
                                new ColorShade("700", Color.parseColor("#689F38")),
                                new ColorShade("800", Color.parseColor("#558B2F")),
                                new ColorShade("900", Color.parseColor("#33691E")),
                                new ColorShade("A100", Color.parseColor("#CCFF90")),
                                new ColorShade("A200", Color.parseColor("#B2FF59")),
                                new ColorShade("A400", Color.parseColor("#76FF03")),
                                new ColorShade("A700", Color.parseColor("#64DD17")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "LIGHT GREEN", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.lime:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#F9FBE7")),
                                new ColorShade("100", Color.parseColor("#F0F4C3")),
                                new ColorShade("200", Color.parseColor("#E6EE9C")),
                                new ColorShade("300", Color.parseColor("#DCE775")),
                                new ColorShade("400", Color.parseColor("#D4E157")),
                                new ColorShade("500", Color.parseColor("#CDDC39")),
                                new ColorShade("600", Color.parseColor("#C0CA33")),
                                new ColorShade("700", Color.parseColor("#AFB42B")),
                                new ColorShade("800", Color.parseColor("#9E9D24")),
                                new ColorShade("900", Color.parseColor("#827717")),
                                new ColorShade("A100", Color.parseColor("#F4FF81")),
                                new ColorShade("A200", Color.parseColor("#EEFF41")),
                                new ColorShade("A400", Color.parseColor("#C6FF00")),
                                new ColorShade("A700", Color.parseColor("#AEEA00")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "LIME", Toast.LENGTH_SHORT).show();
                        break;
                    // Orange is separate from deep orange. Both cards exist in the picker, and
                    // each reaches only its own case.
                    case R.id.orange:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#FFF3E0")),
                                new ColorShade("100", Color.parseColor("#FFE0B2")),
                                new ColorShade("200", Color.parseColor("#FFCC80")),
                                new ColorShade("300", Color.parseColor("#FFB74D")),
                                new ColorShade("400", Color.parseColor("#FFA726")),
                                new ColorShade("500", Color.parseColor("#FF9800")),
                                new ColorShade("600", Color.parseColor("#FB8C00")),
                                new ColorShade("700", Color.parseColor("#F57C00")),
                                new ColorShade("800", Color.parseColor("#EF6C00")),
                                new ColorShade("900", Color.parseColor("#E65100")),
                                new ColorShade("A100", Color.parseColor("#FFD180")),
                                new ColorShade("A200", Color.parseColor("#FFAB40")),
                                new ColorShade("A400", Color.parseColor("#FF9100")),
                                new ColorShade("A700", Color.parseColor("#FF6D00")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "ORANGE", Toast.LENGTH_SHORT).show();
                        break;
                    // Pink uses the common fourteen-entry layout.
                    case R.id.pink:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#FCE4EC")),
                                new ColorShade("100", Color.parseColor("#F8BBD0")),
                                new ColorShade("200", Color.parseColor("#F48FB1")),
                                new ColorShade("300", Color.parseColor("#F06292")),
                                new ColorShade("400", Color.parseColor("#EC407A")),
                                new ColorShade("500", Color.parseColor("#E91E63")),
                                new ColorShade("600", Color.parseColor("#D81B60")),
                                new ColorShade("700", Color.parseColor("#C2185B")),
                                new ColorShade("800", Color.parseColor("#AD1457")),
                                new ColorShade("900", Color.parseColor("#880E4F")),
                                new ColorShade("A100", Color.parseColor("#FF80AB")),
                                new ColorShade("A200", Color.parseColor("#FF4081")),
                                new ColorShade("A400", Color.parseColor("#F50057")),
                                new ColorShade("A700", Color.parseColor("#C51162")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "PINK", Toast.LENGTH_SHORT).show();
                        break;
                    // Purple is separate from deep purple and has its own list.
                    case R.id.purple:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#F3E5F5")),
                                new ColorShade("100", Color.parseColor("#E1BEE7")),
                                new ColorShade("200", Color.parseColor("#CE93D8")),
                                new ColorShade("300", Color.parseColor("#BA68C8")),
                                new ColorShade("400", Color.parseColor("#AB47BC")),
                                new ColorShade("500", Color.parseColor("#9C27B0")),
                                new ColorShade("600", Color.parseColor("#8E24AA")),
                                new ColorShade("700", Color.parseColor("#7B1FA2")),
                                new ColorShade("800", Color.parseColor("#6A1B9A")),
                                new ColorShade("900", Color.parseColor("#4A148C")),
                                new ColorShade("A100", Color.parseColor("#EA80FC")),
                                new ColorShade("A200", Color.parseColor("#E040FB")),
                                new ColorShade("A400", Color.parseColor("#D500F9")),
                                new ColorShade("A700", Color.parseColor("#AA00FF")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "PURPLE", Toast.LENGTH_SHORT).show();
                        break;
                    // Teal is the case traced in the worked example on the id switch.
                    case R.id.teal:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#E0F2F1")),
                                new ColorShade("100", Color.parseColor("#B2DFDB")),
                                new ColorShade("200", Color.parseColor("#80CBC4")),
                                new ColorShade("300", Color.parseColor("#4DB6AC")),
                                new ColorShade("400", Color.parseColor("#26A69A")),
                                new ColorShade("500", Color.parseColor("#009688")),
                                new ColorShade("600", Color.parseColor("#00897B")),
                                new ColorShade("700", Color.parseColor("#00796B")),
                                new ColorShade("800", Color.parseColor("#00695C")),
                                new ColorShade("900", Color.parseColor("#004D40")),
                                new ColorShade("A100", Color.parseColor("#A7FFEB")),
                                new ColorShade("A200", Color.parseColor("#64FFDA")),
                                new ColorShade("A400", Color.parseColor("#1DE9B6")),
                                new ColorShade("A700", Color.parseColor("#00BFA5")))));
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "TEAL", Toast.LENGTH_SHORT).show();
                        break;
                    // Yellow is the last inline case. Any id not matched by this point falls to
                    // default.
                    case R.id.yellow:
                        rv = activity.rv;
                        if (rv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        adapter = new SwatchAdapter(activity.activity, new ArrayList<>(Arrays.asList(
                                new ColorShade("50", Color.parseColor("#FFFDE7")),
                                new ColorShade("100", Color.parseColor("#FFF9C4")),
                                new ColorShade("200", Color.parseColor("#FFF59D")),
                                new ColorShade("300", Color.parseColor("#FFF176")),
                                new ColorShade("400", Color.parseColor("#FFEE58")),
                                new ColorShade("500", Color.parseColor("#FFEB3B")),
                                new ColorShade("600", Color.parseColor("#FDD835")),
                                new ColorShade("700", Color.parseColor("#FBC02D")),
                                new ColorShade("800", Color.parseColor("#F9A825")),
                                new ColorShade("900", Color.parseColor("#F57F17")),
                                new ColorShade("A100", Color.parseColor("#FFFF8D")),
                                new ColorShade("A200", Color.parseColor("#FFFF00")),
                                new ColorShade("A400", Color.parseColor("#FFEA00")),
                                new ColorShade("A700", Color.parseColor("#FFD600")))));
                        // As in every inline case, setAdapter runs only after the whole list has
                        // been parsed, so a parse error leaves the old palette in place.
                        rv.setAdapter(adapter);
                        Toast.makeText(activity, "YELLOW", Toast.LENGTH_SHORT).show();
                        break;
                    // Reached for R.id.red and for any id not labeled above, including View.NO_ID
                    // from a view without an id. An unwired or unknown card therefore shows the
                    // red palette through HomeScreen.showRedPalette.
                    default:
                        activity.showRedPalette();
                        break;
                }

                // Shared tail, run after every palette branch including amber and red. The ad
                // refresh comes first, then the dialog is closed, so a new case needs no cleanup
                // of its own.
                activity.refreshAd();
                Dialog dialog = activity.dialog;
                // In the code shown, screen.dialog is assigned only by showColorDialog. If a card
                // tap reaches a screen where it was never set, this throws
                // UninitializedPropertyAccessException after the palette and the ad refresh have
                // already happened.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                // The field is not cleared after dismiss, so it keeps pointing at the closed
                // dialog until the next showColorDialog replaces it.
                dialog.dismiss();
                break;
        }
    }

    /**
     * Builds and shows the palette picker. A new Dialog on screen.activity goes into
     * screen.dialog, gets an animation style and a blurred background, loses its title bar,
     * inflates color_dialog_layout and is shown; then each of the nineteen cards gets
     * swatchListener. It returns nothing, so other code reaches the dialog only through
     * screen.dialog.
     */
    private final void showColorDialog(View v) {
        // Local alias only. The Dialog itself is always reached through screen.dialog below, which
        // the next statement assigns.
        HomeScreen screen = this.screen;
        // Every card gets screen.swatchListener, not this instance, so that listener's mode
        // decides what a card tap does. The mode has to be non-zero for a tap to select a palette,
        // since mode 0 would just build another dialog.
        PaletteClickListener swatchListener = screen.swatchListener;

        // poner animacion al dialog
        DialogUtils.windowAttributes(screen.dialog = new Dialog(screen.activity)).windowAnimations = R.style.DialogAnimation;

        // Each step re-reads screen.dialog and checks it for null again instead of keeping one
        // local. The field was given a new Dialog just above, so in this straight-line method
        // every check passes; they would matter only if code between them changed the field.
        Dialog dialog = screen.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        Window window = dialog.getWindow();
        // checkNotNull throws NullPointerException here if getWindow() returned null, before
        // setBackgroundDrawableResource is called on the next line.
        Intrinsics.checkNotNull(window);
        // Set before show() below, so the dialog appears with this background from the start.
        window.setBackgroundDrawableResource(R.drawable.blur_bg);

        Dialog dialog1 = screen.dialog;
        if (dialog1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // Android accepts window features only before
        // content is added, so this call has to stay ahead of setContentView below. Moving it
        // after that call throws an AndroidRuntimeException.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // setContentView must follow the title request above and precede every findViewById below,
        // since the card views exist only once this layout is inflated into the dialog.
        Dialog dialog2 = screen.dialog;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // If a card id is absent from this layout, findViewById returns null and the
        // setOnClickListener call on it throws NullPointerException. A view of another type under
        // that id throws ClassCastException at the CardView cast.
        dialog2.setContentView(R.layout.color_dialog_layout);

        Dialog dialog3 = screen.dialog;
        if (dialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // Showing the dialog before the listeners are attached is harmless: this method runs on
        // the main thread, and no tap on the new dialog can be delivered until it returns.
        dialog3.show();

        // Card wiring starts here with red. onClick has no red case, so a red tap goes to its
        // default branch and showRedPalette. Adding a card takes a line here and, unless red is
        // intended, a case in onClick; a card wired here without a case shows red.
        Dialog dialog4 = screen.dialog;
        if (dialog4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog4.findViewById(R.id.red)).setOnClickListener(swatchListener);


        Dialog dialog5 = screen.dialog;
        if (dialog5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog5.findViewById(R.id.pink)).setOnClickListener(swatchListener);

        // The order of these nineteen calls carries no meaning. Each sets the shared listener on
        // one card and affects no other.
        Dialog dialog6 = screen.dialog;
        if (dialog6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog6.findViewById(R.id.purple)).setOnClickListener(swatchListener);

        Dialog dialog7 = screen.dialog;
        if (dialog7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog7.findViewById(R.id.deep_purple)).setOnClickListener(swatchListener);

        Dialog dialog8 = screen.dialog;
        if (dialog8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog8.findViewById(R.id.indigo)).setOnClickListener(swatchListener);

        Dialog dialog9 = screen.dialog;
        if (dialog9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog9.findViewById(R.id.blue)).setOnClickListener(swatchListener);

        Dialog dialog10 = screen.dialog;
        if (dialog10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog10.findViewById(R.id.light_blue)).setOnClickListener(swatchListener);

        Dialog dialog11 = screen.dialog;
        if (dialog11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog11.findViewById(R.id.cyan)).setOnClickListener(swatchListener);

        Dialog dialog12 = screen.dialog;
        if (dialog12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog12.findViewById(R.id.teal)).setOnClickListener(swatchListener);

        Dialog dialog13 = screen.dialog;
        if (dialog13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog13.findViewById(R.id.green)).setOnClickListener(swatchListener);

        Dialog dialog14 = screen.dialog;
        if (dialog14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog14.findViewById(R.id.light_green)).setOnClickListener(swatchListener);

        Dialog dialog15 = screen.dialog;
        if (dialog15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog15.findViewById(R.id.lime)).setOnClickListener(swatchListener);

        Dialog dialog16 = screen.dialog;
        if (dialog16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog16.findViewById(R.id.yellow)).setOnClickListener(swatchListener);

        // The amber card goes to its own case in onClick, which delegates to showAmberPalette.
        Dialog dialog17 = screen.dialog;
        if (dialog17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog17.findViewById(R.id.amber)).setOnClickListener(swatchListener);

        Dialog dialog18 = screen.dialog;
        if (dialog18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog18.findViewById(R.id.orange)).setOnClickListener(swatchListener);

        Dialog dialog19 = screen.dialog;
        if (dialog19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog19.findViewById(R.id.deep_orange)).setOnClickListener(swatchListener);

        Dialog dialog20 = screen.dialog;
        if (dialog20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog20.findViewById(R.id.brown)).setOnClickListener(swatchListener);

        Dialog dialog21 = screen.dialog;
        if (dialog21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog21.findViewById(R.id.grey)).setOnClickListener(swatchListener);

        // Last card. After this the dialog is on screen with all nineteen cards pointing at
        // swatchListener, whose onClick, in a non-zero mode, closes it through screen.dialog.
        Dialog dialog22 = screen.dialog;
        if (dialog22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }

        ((CardView) dialog22.findViewById(R.id.blue_grey)).setOnClickListener(swatchListener);

    }
}
