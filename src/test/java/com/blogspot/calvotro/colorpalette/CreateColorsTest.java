/*
 * Robolectric tests that drive the Create colors screen through its real views, menus and dialogs
 * and then check its labels, drawables, toasts, clipboard, started intents and stored preference
 * sets. Each test starts from a fresh activity whose solid colour is #2979FF, and the helpers look
 * up views, read texts and stored sets, and fill then confirm the latest dialog. The main looper
 * is idled after anything that posts work, so the asserted state has been reached.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.blogspot.calvotro.colorpalette.activities.CreateColors;
import com.blogspot.calvotro.colorpalette.activities.Wallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/** Issue 4: the Create colors screen, Solid tab (picker) and Gradient tab. */
@RunWith(RobolectricTestRunner.class)
public class CreateColorsTest {
    private CreateColors activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CreateColors.class).setup().get();
        // Drains the work the activity posted while being created, so every test starts with the
        // tabs and pickers already bound.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private Set<String> storedSet(String key) {
        // Reads the same package-named preferences file the app writes; returns null when nothing
        // was stored under the key.
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getStringSet(key, null);
    }

    /** Fills the latest dialog's input and confirms it. */
    private void confirmDialog(int inputId, String input, int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(inputId)).setText(input);
        dialog.findViewById(buttonId).performClick();
        // Idles after the click because saving and refreshing can be posted rather than run at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slidersSetColourAndMenuTogglesArgb() {
        ((SeekBar) view(R.id.picker_red)).setProgress(255);
        // Red at 255 with the starting green 0x79 (121) and blue 0xFF gives #FF79FF.
        assertEquals("#FF79FF", text(R.id.picker_hex));
        assertEquals("255,121,255", text(R.id.picker_rgb));
        assertEquals(0xFFFF79FF, ((ColorDrawable) view(R.id.picker_background).getBackground()).getColor());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.alpha_state));
        // The menu toggle must also persist the alpha state, not just show the alpha slider.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("com.blogspot.calvotro.colorpalette.alpha.state", false));
        assertEquals(View.VISIBLE, view(R.id.picker_alpha_text).getVisibility());
        ((SeekBar) view(R.id.picker_alpha)).setProgress(128);
        // With alpha shown, 128 becomes the leading 0x80 byte of the hex and the first of four RGB
        // values.
        assertEquals("#80FF79FF", text(R.id.picker_hex));
        assertEquals("128,255,121,255", text(R.id.picker_rgb));
    }

    @Test
    public void typedHexCodeSetsSliders() {
        view(R.id.picker_hex_text).performClick();
        confirmDialog(R.id.inputBox, "#FF5722", R.id.positive);
        assertEquals(255, ((SeekBar) view(R.id.picker_red)).getProgress());
        // #FF5722 splits into 0xFF=255, 0x57=87 and 0x22=34, which the sliders must take over.
        assertEquals(87, ((SeekBar) view(R.id.picker_green)).getProgress());
        assertEquals(34, ((SeekBar) view(R.id.picker_blue)).getProgress());
        assertEquals("#FF5722", text(R.id.picker_hex));
        assertEquals("255,87,34", text(R.id.picker_rgb));
    }

    @Test
    public void invalidRgbCodeIsRefused() {
        view(R.id.picker_type_rgb).performClick();
        // 300 lies outside the 0 to 255 channel range, so the code must be refused.
        confirmDialog(R.id.inputBox, "300,1,2", R.id.positive);
        assertEquals("Invalid color code!", ShadowToast.getTextOfLatestToast());
        assertEquals("#2979FF", text(R.id.picker_hex));
        // The input dialog stays open after a refusal so the user can correct the code.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingHexCopiesIt() {
        view(R.id.picker_hex).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#2979FF copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#2979FF", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void previewCardOpensWallpaper() {
        view(R.id.picker_full_screen).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Wallpaper.class.getName(), intent.getComponent().getClassName());
        // A solid colour is sent as both gradient ends, so left and right carry the same code.
        assertEquals("#2979FF", intent.getStringExtra("left_color"));
        assertEquals("#2979FF", intent.getStringExtra("right_color"));
    }

    @Test
    public void longPressSavesSolidColour() {
        view(R.id.picker_background).performLongClick();
        confirmDialog(R.id.alert_input_editText, "Blue", R.id.alert_btn_yes);
        Set<String> solids = storedSet("com.example.colorpalette.solidcolors");
        assertEquals(1, solids.size());
        // The stored entry is JSON text, so the name and hex are matched with their quotes.
        assertTrue(solids.iterator().next().contains("\"Blue\""));
        assertTrue(solids.iterator().next().contains("\"#2979FF\""));
    }

    @Test
    public void gradientTabPreviewsAndSaves() {
        ((ViewPager2) view(R.id.vpGenerate)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) view(R.id.gradient_end_green)).setProgress(0);
        GradientDrawable preview = (GradientDrawable) view(R.id.gradient_preview).getBackground();
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, preview.getOrientation());
        assertEquals(Color.rgb(41, 121, 255), preview.getColors()[0]);
        // Only the end green moved to 0, so the end keeps its starting red 255 and blue 129 while
        // the start stays #2979FF.
        assertEquals(Color.rgb(255, 0, 129), preview.getColors()[1]);

        view(R.id.gradient_save).performClick();
        confirmDialog(R.id.inputBox, "Sunset", R.id.positive);
        assertEquals("Gradient saved.", ShadowToast.getTextOfLatestToast());
        Set<String> gradients = storedSet("com.example.colorpalette.gradientcolors");
        assertEquals(1, gradients.size());
        assertTrue(gradients.iterator().next().contains("\"Sunset\""));
    }
}
