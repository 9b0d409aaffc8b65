/*
 * Robolectric tests that build a fresh Harmonizer for each test and find its pager pages among the
 * fragments of the support fragment manager. Each test drives a page through raw touch events,
 * clicks or its dialogs. It then checks the page's public colour array, its code text, the
 * clipboard, toasts and shared preferences. The expected values come from helpers that work out
 * hue and the two-line code format from plain ints. The main looper is idled after setup and after
 * actions whose effects are posted.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blogspot.calvotro.colorpalette.activities.Harmonizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import app.donate.PaletteShareSheet;
import app.palette.fragments.ComplementaryFragment;
import app.palette.fragments.PaletteFragment;
import app.palette.fragments.SplitComplementFragment;
import app.palette.fragments.TetradicFragment;
import app.palette.fragments.TriadicFragment;

/** Issue 6: the Harmonizer's five pages. Native graphics, so that the wheel picture is really drawn and sampled. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HarmonizerTest {
    /**
     * Set again before every test by setUp, so no page state is shared between tests.
     */
    private Harmonizer activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Harmonizer.class).setup().get();
        // Runs the posted work so the pager's pages are attached before page() looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives back the first attached fragment of the given type. If the manager holds no such
     * fragment, it fails the test and names the class.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static boolean touch(View view, int action, float x, float y) {
        // Sends an event with zero times straight to the view, skipping its parents, so the pager
        // never sees it. The result is whether the view consumed the event.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * The hue is in degrees, from 0 up to but not including 360.
     */
    private static float hue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }

    private static String code(int color) {
        // The mask drops alpha so exactly six hex digits are printed. Color.RED, 0xFFFF0000, gives
        // "#FF0000\n255,0,0".
        return String.format("#%06X\n%d,%d,%d", color & 0xFFFFFF, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Job 1: a touch samples the wheel and shows the complement; paging is held; outside resets to black. */
    @Test
    public void touchOnWheelShowsComplement() {
        ComplementaryFragment page = page(ComplementaryFragment.class);
        ViewPager2 pager = activity.findViewById(R.id.vpPalette);

        // The down and the move sample two distant points of the wheel, so the picked colour must
        // change between them.
        assertTrue(touch(page.colorWheel, MotionEvent.ACTION_DOWN, 30, 150));
        int first = page.colors[0];
        assertTrue(touch(page.colorWheel, MotionEvent.ACTION_MOVE, 150, 30));
        int picked = page.colors[0];
        assertNotEquals(first, picked);
        // The complement's hue is the picked hue plus 180, wrapped at 360: hue 300 gives 120. The
        // 1.5 degree tolerance covers rounding to 8-bit channels.
        assertEquals((hue(picked) + 180) % 360, hue(page.colors[1]), 1.5f);
        assertEquals(code(picked), page.mainColorCode.getText().toString());
        assertEquals(code(page.colors[1]), page.complementColorCode.getText().toString());
        // The preview is expected to sit at the touch's x, which is 150.
        assertEquals(150f, page.colorPreview.getX(), 0f);
        // The pager's swiping must be off while the finger is on the wheel and back on after the
        // up.
        assertFalse(pager.isUserInputEnabled());
        touch(page.colorWheel, MotionEvent.ACTION_UP, 150, 30);
        assertTrue(pager.isUserInputEnabled());

        // A point outside the wheel is not consumed, and it resets both colours to black.
        assertFalse(touch(page.colorWheel, MotionEvent.ACTION_DOWN, -5, -5));
        assertEquals("#000000\n0,0,0", page.mainColorCode.getText().toString());
        assertEquals(Color.BLACK, page.colors[1]);
    }

    /** Job 2: the switch swaps the wheel picture. */
    @Test
    public void switchSwapsWheelPicture() {
        PaletteFragment page = page(PaletteFragment.class);
        // Two clicks switch on and then off. Constant states are compared because each getDrawable
        // call returns its own instance.
        page.toggleStop.performClick();
        assertEquals(activity.getDrawable(R.drawable.wheel_switch_on).getConstantState(),
                page.colorWheel.getDrawable().getConstantState());
        page.toggleStop.performClick();
        assertEquals(activity.getDrawable(R.drawable.wheel_switch_off).getConstantState(),
                page.colorWheel.getDrawable().getConstantState());
    }

    /** Job 3: tapping a code copies "#RRGGBB - r,g,b". */
    @Test
    public void tapOnCodeCopiesIt() {
        TetradicFragment page = page(TetradicFragment.class);
        // A touch first gives the page real colours to copy.
        touch(page.colorWheel, MotionEvent.ACTION_DOWN, 100, 60);
        page.secondaryCode2.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard form joins the two lines with " - ", for example "#FF0000 - 255,0,0".
        String expected = code(page.colors[2]).replace("\n", " - ");
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(expected + " copied", ShadowToast.getTextOfLatestToast());
    }

    /** Job 4: a long press on a swatch saves it, named, where the Saved colors' Solids tab reads. */
    @Test
    public void longPressSavesSolidColor() {
        TriadicFragment page = page(TriadicFragment.class);
        // The long click opens the naming dialog, which is the latest dialog shown.
        page.secondaryColor1.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.alert_input_editText)).setText("Mine");
        dialog.findViewById(R.id.alert_btn_yes).performClick();
        // The save is posted, so the looper must idle before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Mode 0 is MODE_PRIVATE. The file is named after the package, as the saved-colours screen
        // reads it.
        Set<String> solids = activity.getSharedPreferences(activity.getPackageName(), 0)
                .getStringSet("com.example.colorpalette.solidcolors", null);
        assertEquals(1, solids.size());
        // Each entry is JSON, so the name shows up quoted.
        assertTrue(solids.iterator().next().contains("\"Mine\""));
        assertFalse(dialog.isShowing());
    }

    /** Job 5: the input dialog takes a code as the base colour; an invalid code is refused. */
    @Test
    public void typedCodeBecomesBaseColour() {
        SplitComplementFragment page = page(SplitComplementFragment.class);
        page.input.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.editText);
        TextView confirm = dialog.findViewById(R.id.saveBtn);

        // G is not a hex digit, so the code is refused. The dialog stays open and the base colour
        // keeps its starting white.
        field.setText("#12345G");
        confirm.performClick();
        assertEquals("Invalid color code", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(Color.WHITE, page.colors[0]);

        // A comma-separated r,g,b triple is also accepted. For red, at hue 0, the two split
        // complements fall at hues 150 and 210, which are #00FF80 and #0080FF.
        field.setText("255,0,0");
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("#FF0000\n255,0,0", page.mainCode.getText().toString());
        assertEquals("#00FF80\n0,255,128", page.secondaryCode1.getText().toString());
        // secondaryHex2 is a String holding only the hex part, with no rgb line.
        assertEquals("#0080FF", page.secondaryHex2);
    }

    /** Job 6: the save card opens the share sheet for the page's colours. */
    @Test
    public void saveCardOpensShareSheet() {
        TetradicFragment page = page(TetradicFragment.class);
        // Jumps to page index 4 without smooth scrolling, then idles so the page is current before
        // its save card is clicked.
        activity.<ViewPager2>findViewById(R.id.vpPalette).setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        page.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        boolean shown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // OR-ing over all fragments passes if any share sheet among them has a showing dialog.
            shown |= fragment instanceof PaletteShareSheet && ((PaletteShareSheet) fragment).getDialog().isShowing();
        }
        assertTrue(shown);
    }
}
