/*
 * Turns touches on a color-wheel image into a picked color plus its harmony colors, and writes
 * them into one of five screen objects. onTouch switches on kind and casts target to the matching
 * screen class. On ACTION_DOWN or ACTION_MOVE it reads the touched pixel from the wheel's drawing
 * cache and asks PaletteUtilsKt for the companion colors. It then stores them in the screen's
 * colors array and string fields and shows them in its swatch views, code labels and marker. Any
 * exception while picking resets those outputs to black and returns false, while a successful pick
 * turns off the screen's ViewPager2 input until ACTION_UP turns it back on.
 */
package app.palette.fragments;

import app.util.DialogUtils;
import app.palette.models.ColorCode;
import app.saving.PaletteUtilsKt;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Touch listener shared by the five harmony pages' color wheels. kind decides how target
 * is cast and handled; a target that does not match its kind throws ClassCastException out of
 * onTouch, since the casts sit outside the try blocks.
 */
public final class ColorTouchListener implements View.OnTouchListener {

    /**
     * 0 is PaletteFragment, 1 ComplementaryFragment, 2 SplitComplementFragment, 3 TetradicFragment,
     * 4 TriadicFragment via handleTouch.
     */
    public final int kind;

    /**
     * Held as Object and cast again on every event, so one listener stays bound to the same screen
     * instance for its whole life and sees that screen's current field values each time.
     */
    public final Object target;

    /**
     * Stores the pair without checking them against each other; nothing is read until the first
     * touch, when kind picks the branch and target is cast.
     */
    public ColorTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects the screen whose color wheel this listener serves
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Every numbered case runs the same steps against a different screen class and a different
        // number of companion slots: two for kind 1, three for kinds 0, 2 and 4, and four for kind
        // 3.
        switch(this.kind) {
            case 0: {
                // panel.colors must have at least three slots, because the catch writes the same
                // three indices; with a shorter array the catch would throw again and the
                // exception would leave onTouch.
                PaletteFragment panel = (PaletteFragment)this.target;

                String mainRgb;
                String mainHex;
                // getAction is compared whole, so only plain down and move events pick a color;
                // every other action, ACTION_UP included, goes straight to the checks further
                // down.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    try {
                        View view = panel.colorWheel;

                        // The cache is on only around this read: enabled, turned into a Bitmap,
                        // then switched off again before any pixel is looked up.
                        view.setDrawingCacheEnabled(true);
                        view = panel.colorWheel;

                        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                        view = panel.colorWheel;

                        view.setDrawingCacheEnabled(false);
                        // The float position is truncated toward zero, so -0.5 becomes column 0
                        // and still reads the edge pixel, while -1.2 becomes -1 and getPixel
                        // throws IllegalArgumentException into the catch; x at or past the bitmap
                        // width throws the same way.
                        int x = (int)event.getX();
                        int y = (int)event.getY();
                        int pixel = bitmap.getPixel(x, y);
                        // Rebuilding through Color.rgb drops the pixel's alpha: 0x80FF0000 comes
                        // out as opaque 0xFFFF0000, and a fully transparent 0x00000000 comes out
                        // as opaque black 0xFF000000 without any exception.
                        int color = Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel));
                        // Only the first two entries of the returned array are read.
                        int[] analogousColors = PaletteUtilsKt.getAnalogousColors(color);
                        int analogousColor1 = analogousColors[0];
                        int analogousColor2 = analogousColors[1];
                        view = panel.colorWheelAlt;

                        // setX and setY put the marker's left and top edges at the touch point in
                        // its parent's coordinates, so the point sits at the marker's corner
                        // rather than its centre.
                        view.setX(x);
                        view = panel.colorWheelAlt;

                        view.setY(y);
                        // The array is changed in place, so any code holding the same reference
                        // sees the new colors at once.
                        int[] panelColors = panel.colors;
                        panelColors[0] = color;
                        panelColors[1] = analogousColor1;
                        panelColors[2] = analogousColor2;
                        view = panel.mainColor;

                        view.setBackgroundColor(color);
                        view = panel.secondaryColor1;

                        view.setBackgroundColor(analogousColor1);
                        view = panel.secondaryColor2;

                        view.setBackgroundColor(analogousColor2);
                        // Each ColorCode's name field goes into the variables and fields ending in
                        // Hex, and its hex field goes into those ending in Rgb; every label shows
                        // the name on its first line and the hex on its second.
                        ColorCode colorCode = new ColorCode(color);
                        ColorCode colorCodeSecondary1 = new ColorCode(analogousColor1);
                        String secondaryRgb1 = colorCodeSecondary1.hex;
                        String secondaryHex1 = colorCodeSecondary1.name;
                        ColorCode colorCodeSecondary2 = new ColorCode(analogousColor2);
                        String secondaryRgb2 = colorCodeSecondary2.hex;
                        String secondaryHex2 = colorCodeSecondary2.name;
                        mainHex = colorCode.name;
                        panel.mainHex = mainHex;
                        panel.secondaryHex1 = secondaryHex1;
                        panel.secondaryHex2 = secondaryHex2;
                        mainRgb = colorCode.hex;
                        panel.mainRgb = mainRgb;
                        panel.secondaryRgb1 = secondaryRgb1;
                        panel.secondaryRgb2 = secondaryRgb2;
                        TextView codeView = panel.mainCode;

                        codeView.setText(new StringBuilder(mainHex + "\n" + mainRgb));
                        codeView = panel.secondaryCode1;

                        codeView.setText(new StringBuilder(secondaryHex1 + "\n" + secondaryRgb1));
                        codeView = panel.secondaryCode2;

                        codeView.setText(new StringBuilder(secondaryHex2 + "\n" + secondaryRgb2));
                        ImageView pointer = panel.colorWheelAlt;

                        // The marker is tinted with whatever getContrastColor returns for the
                        // picked color; the failure path tints it plain black instead.
                        pointer.setColorFilter(PaletteUtilsKt.getContrastColor(color));
                    } catch (Exception e) {
                        // Touch outside the wheel bitmap: reset everything to black
                        int[] panelColors = panel.colors;
                        // Color.BLACK is 0xFF000000, opaque black, which matches the
                        // "#000000\n0,0,0" text written below.
                        panelColors[0] = Color.BLACK;
                        panelColors[1] = Color.BLACK;
                        panelColors[2] = Color.BLACK;
                        View colorView = panel.mainColor;

                        colorView.setBackgroundColor(Color.BLACK);
                        colorView = panel.secondaryColor1;

                        colorView.setBackgroundColor(Color.BLACK);
                        colorView = panel.secondaryColor2;

                        colorView.setBackgroundColor(Color.BLACK);
                        TextView codeView = panel.mainCode;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        codeView = panel.secondaryCode1;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        codeView = panel.secondaryCode2;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        ImageView pointer = panel.colorWheelAlt;

                        pointer.setColorFilter(Color.BLACK);
                        // Returning false leaves the event unconsumed, so it passes on to the
                        // view's own onTouchEvent; the pager line below is skipped, so whatever
                        // paging state an earlier event in the gesture set stays in place.
                        return false;
                    }

                    // Reached only after a successful pick; paging stays off through the rest of
                    // the drag until the ACTION_UP test below turns it on again.
                    ViewPager2 pager = panel.viewPager;

                    pager.setUserInputEnabled(false);
                }

                // This test is separate from the one above, so an up event only turns paging back
                // on and never changes any color.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ViewPager2 pager = panel.viewPager;

                    pager.setUserInputEnabled(true);
                }

                // true is returned for every action that gets this far, including ones that
                // neither test matches, so the listener consumes the rest of the gesture.
                return true;
            }
            case 1: {
                ComplementaryFragment panel = (ComplementaryFragment)this.target;
                // The array is fetched once, before the action test, and shared by the try and the
                // catch; it needs at least two slots.
                int[] colors = panel.colors;

                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    try {
                        View view = panel.colorWheel;

                        view.setDrawingCacheEnabled(true);
                        view = panel.colorWheel;

                        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                        view = panel.colorWheel;

                        view.setDrawingCacheEnabled(false);
                        int x = (int)event.getX();
                        int y = (int)event.getY();
                        // Unlike the other kinds, the marker moves before getPixel runs, so a
                        // touch outside the bitmap still puts colorPreview at the touch point
                        // before the catch blackens the swatches.
                        view = panel.colorPreview;

                        view.setX(x);
                        view = panel.colorPreview;

                        view.setY(y);
                        int pixel = bitmap.getPixel(x, y);
                        int color = Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel));
                        float[] hsv = new float[3];
                        // colorToHSV fills hue in [0, 360) and saturation and value in [0, 1];
                        // only hsv[0] is replaced next, so pure red 0xFFFF0000, held as {0, 1, 1},
                        // keeps saturation 1 and value 1 in its complement.
                        Color.colorToHSV(color, hsv);
                        // Rotate the hue half way round the wheel
                        hsv[0] = PaletteUtilsKt.wrapHue(180.0F, hsv[0]);
                        // HSVToColor without an alpha argument gives an opaque color, matching the
                        // opaque main color.
                        int complementColor = Color.HSVToColor(hsv);
                        colors[0] = color;
                        colors[1] = complementColor;
                        view = panel.mainColor;

                        view.setBackgroundColor(color);
                        view = panel.complementColor;

                        view.setBackgroundColor(complementColor);
                        ColorCode colorCode = new ColorCode(color);
                        ColorCode colorCodeComplement = new ColorCode(complementColor);
                        String complementRgb = colorCodeComplement.hex;
                        String complementHex = colorCodeComplement.name;
                        // Stored in the same name-to-Hex, hex-to-Rgb pairing as the other kinds,
                        // with complement fields in place of numbered secondaries.
                        String mainHex = colorCode.name;
                        panel.mainHex = mainHex;
                        panel.complementHex = complementHex;
                        String mainRgb = colorCode.hex;
                        panel.mainRgb = mainRgb;
                        panel.complementRgb = complementRgb;
                        TextView codeView = panel.mainColorCode;

                        codeView.setText(new StringBuilder(mainHex + "\n" + mainRgb));
                        codeView = panel.complementColorCode;

                        codeView.setText(new StringBuilder(complementHex + "\n" + complementRgb));
                        ImageView pointer = panel.colorPreview;

                        pointer.setColorFilter(PaletteUtilsKt.getContrastColor(color));
                    } catch (Exception e) {
                        colors[0] = Color.BLACK;
                        colors[1] = Color.BLACK;
                        View colorView = panel.mainColor;

                        colorView.setBackgroundColor(Color.BLACK);
                        colorView = panel.complementColor;

                        colorView.setBackgroundColor(Color.BLACK);
                        TextView codeView = panel.mainColorCode;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        codeView = panel.complementColorCode;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        ImageView pointer = panel.colorPreview;

                        pointer.setColorFilter(Color.BLACK);
                        // As in the other branches, the failure path leaves the pager's input
                        // state untouched and hands the event back unconsumed.
                        return false;
                    }

                    ViewPager2 pager = panel.viewPager;

                    pager.setUserInputEnabled(false);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ViewPager2 pager = panel.viewPager;

                    pager.setUserInputEnabled(true);
                }

                return true;
            }
            case 2: {
                SplitComplementFragment panel = (SplitComplementFragment)this.target;
                // Needs at least three slots, filled in the same order in both paths: the main
                // color first, then the two entries returned by getSplitComplementColors.
                int[] colors2 = panel.colors;

                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    try {
                        View view = panel.colorWheel;

                        view.setDrawingCacheEnabled(true);
                        view = panel.colorWheel;

                        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                        view = panel.colorWheel;

                        view.setDrawingCacheEnabled(false);
                        int x = (int)event.getX();
                        int y = (int)event.getY();
                        int pixel = bitmap.getPixel(x, y);
                        int red = Color.red(pixel);
                        int green = Color.green(pixel);
                        int blue = Color.blue(pixel);
                        // Color.rgb is built twice from the same three channels, once for the
                        // lookup and once for mainColor, so both calls see the same opaque value.
                        int[] triadColors = PaletteUtilsKt.getSplitComplementColors(Color.rgb(red, green, blue));
                        int mainColor = Color.rgb(red, green, blue);

                        int triadColor1 = triadColors[0];
                        int triadColor2 = triadColors[1];
                        // wheelMarker plays the part here that colorWheelAlt plays for kind 0 and
                        // colorPreview for kind 1.
                        view = panel.wheelMarker;

                        view.setX(x);
                        view = panel.wheelMarker;

                        view.setY(y);
                        colors2[0] = mainColor;
                        colors2[1] = triadColor1;
                        colors2[2] = triadColor2;
                        view = panel.mainColor;

                        view.setBackgroundColor(mainColor);
                        view = panel.secondaryColor1;

                        view.setBackgroundColor(triadColor1);
                        view = panel.secondaryColor2;

                        view.setBackgroundColor(triadColor2);
                        ColorCode colorCode = new ColorCode(mainColor);
                        ColorCode colorCodeSecondary1 = new ColorCode(triadColor1);
                        String secondaryRgb1 = colorCodeSecondary1.hex;
                        String secondaryHex1 = colorCodeSecondary1.name;
                        ColorCode colorCodeSecondary2 = new ColorCode(triadColor2);
                        String secondaryRgb2 = colorCodeSecondary2.hex;
                        String secondaryHex2 = colorCodeSecondary2.name;
                        String mainHex = colorCode.name;
                        panel.mainHex = mainHex;
                        panel.secondaryHex1 = secondaryHex1;
                        panel.secondaryHex2 = secondaryHex2;
                        String mainRgb = colorCode.hex;
                        panel.mainRgb = mainRgb;
                        panel.secondaryRgb1 = secondaryRgb1;
                        panel.secondaryRgb2 = secondaryRgb2;
                        TextView codeView = panel.mainCode;

                        codeView.setText(new StringBuilder(mainHex + "\n" + mainRgb));
                        codeView = panel.secondaryCode1;

                        codeView.setText(new StringBuilder(secondaryHex1 + "\n" + secondaryRgb1));
                        codeView = panel.secondaryCode2;

                        codeView.setText(new StringBuilder(secondaryHex2 + "\n" + secondaryRgb2));
                        ImageView pointer = panel.wheelMarker;

                        pointer.setColorFilter(PaletteUtilsKt.getContrastColor(mainColor));
                    } catch (Exception e) {
                        colors2[0] = Color.BLACK;
                        colors2[1] = Color.BLACK;
                        colors2[2] = Color.BLACK;
                        View colorView = panel.mainColor;

                        colorView.setBackgroundColor(Color.BLACK);
                        colorView = panel.secondaryColor1;

                        colorView.setBackgroundColor(Color.BLACK);
                        colorView = panel.secondaryColor2;

                        colorView.setBackgroundColor(Color.BLACK);
                        TextView codeView = panel.mainCode;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        codeView = panel.secondaryCode1;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        codeView = panel.secondaryCode2;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        ImageView pointer = panel.wheelMarker;

                        pointer.setColorFilter(Color.BLACK);
                        return false;
                    }

                    ViewPager2 pager = panel.viewPager;

                    pager.setUserInputEnabled(false);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ViewPager2 pager = panel.viewPager;

                    pager.setUserInputEnabled(true);
                }

                return true;
            }
            case 3: {
                // This branch reads panel.colors separately inside the try and inside the catch
                // instead of once up front; in both paths the array needs four slots.
                TetradicFragment panel = (TetradicFragment)this.target;

                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    try {
                        View view = panel.colorWheel;

                        view.setDrawingCacheEnabled(true);
                        view = panel.colorWheel;

                        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                        view = panel.colorWheel;

                        view.setDrawingCacheEnabled(false);
                        int x = (int)event.getX();
                        int y = (int)event.getY();
                        int pixel = bitmap.getPixel(x, y);
                        int red = Color.red(pixel);
                        int green = Color.green(pixel);
                        int blue = Color.blue(pixel);
                        // The main color is wrapped in a ColorCode first, and its color field, not
                        // the raw Color.rgb value, is what feeds getSquareColors, the swatch, the
                        // array and the marker tint.
                        ColorCode colorCode = new ColorCode(Color.rgb(red, green, blue));
                        int mainColorInt = colorCode.color;
                        // Three entries of the returned scheme are used, each wrapped in its own
                        // ColorCode, so the swatch color, name and hex for one slot all come from
                        // a single object.
                        int[] colorSchemeInts = PaletteUtilsKt.getSquareColors(mainColorInt);
                        ColorCode colorCodeSecondary1 = new ColorCode(colorSchemeInts[0]);
                        String secondaryRgb1 = colorCodeSecondary1.hex;
                        String secondaryHex1 = colorCodeSecondary1.name;
                        int secondaryColorInt1 = colorCodeSecondary1.color;
                        ColorCode colorCodeSecondary2 = new ColorCode(colorSchemeInts[1]);
                        String secondaryRgb2 = colorCodeSecondary2.hex;
                        String secondaryHex2 = colorCodeSecondary2.name;
                        int secondaryColorInt2 = colorCodeSecondary2.color;
                        ColorCode colorCodeSecondary3 = new ColorCode(colorSchemeInts[2]);
                        String secondaryRgb3 = colorCodeSecondary3.hex;
                        String secondaryHex3 = colorCodeSecondary3.name;
                        int secondaryColorInt3 = colorCodeSecondary3.color;
                        view = panel.wheelMarker;

                        view.setX(x);
                        view = panel.wheelMarker;

                        view.setY(y);
                        int[] panelColors = panel.colors;
                        panelColors[0] = mainColorInt;
                        panelColors[1] = secondaryColorInt1;
                        panelColors[2] = secondaryColorInt2;
                        panelColors[3] = secondaryColorInt3;
                        view = panel.mainColor;

                        view.setBackgroundColor(mainColorInt);
                        view = panel.secondaryColor1;

                        view.setBackgroundColor(secondaryColorInt1);
                        view = panel.secondaryColor2;

                        view.setBackgroundColor(secondaryColorInt2);
                        view = panel.secondaryColor3;

                        view.setBackgroundColor(secondaryColorInt3);
                        String mainHex = colorCode.name;
                        // This screen's secondary fields put the number before Hex and Rgb, as in
                        // secondary1Hex, unlike the kind 0 and kind 2 screens.
                        panel.mainHex = mainHex;
                        panel.secondary1Hex = secondaryHex1;
                        panel.secondary2Hex = secondaryHex2;
                        panel.secondary3Hex = secondaryHex3;
                        String mainRgb = colorCode.hex;
                        panel.mainRgb = mainRgb;
                        panel.secondary1Rgb = secondaryRgb1;
                        panel.secondary2Rgb = secondaryRgb2;
                        panel.secondary3Rgb = secondaryRgb3;
                        TextView codeView = panel.mainCode;

                        codeView.setText(new StringBuilder(mainHex + "\n" + mainRgb));
                        codeView = panel.secondaryCode1;

                        codeView.setText(new StringBuilder(secondaryHex1 + "\n" + secondaryRgb1));
                        codeView = panel.secondaryCode2;

                        codeView.setText(new StringBuilder(secondaryHex2 + "\n" + secondaryRgb2));
                        codeView = panel.secondaryCode3;

                        codeView.setText(new StringBuilder(secondaryHex3 + "\n" + secondaryRgb3));
                        ImageView pointer = panel.wheelMarker;

                        pointer.setColorFilter(PaletteUtilsKt.getContrastColor(mainColorInt));
                    } catch (Exception e) {
                        // The reset covers all four slots, swatches and labels, so no companion
                        // color from an earlier pick is left on screen.
                        int[] panelColors = panel.colors;
                        panelColors[0] = Color.BLACK;
                        panelColors[1] = Color.BLACK;
                        panelColors[2] = Color.BLACK;
                        panelColors[3] = Color.BLACK;
                        View colorView = panel.mainColor;

                        colorView.setBackgroundColor(Color.BLACK);
                        colorView = panel.secondaryColor1;

                        colorView.setBackgroundColor(Color.BLACK);
                        colorView = panel.secondaryColor2;

                        colorView.setBackgroundColor(Color.BLACK);
                        colorView = panel.secondaryColor3;

                        colorView.setBackgroundColor(Color.BLACK);
                        TextView codeView = panel.mainCode;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        codeView = panel.secondaryCode1;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        codeView = panel.secondaryCode2;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        codeView = panel.secondaryCode3;

                        DialogUtils.setText(codeView, "#000000\n0,0,0");
                        ImageView pointer = panel.wheelMarker;

                        pointer.setColorFilter(Color.BLACK);
                        return false;
                    }

                    // Paging is switched off only after all four slots and labels have been
                    // updated without an exception.
                    ViewPager2 pager = panel.viewPager;

                    pager.setUserInputEnabled(false);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ViewPager2 pager = panel.viewPager;

                    pager.setUserInputEnabled(true);
                }

                return true;
            }
            // Kind 4 and every value outside 0 to 3 end up here, so an unlisted kind also casts
            // target to TriadicFragment.
            case 4:
            default:
                return this.handleTouch(v, event);
        }

    }

    /**
     * Follows the same steps as the kind 0 branch, with getTriadicColors supplying the two
     * companions and fragment.colors needing three slots; it returns false only when the pick
     * throws.
     */
    private final boolean handleTouch(View view, MotionEvent event) {
        TriadicFragment fragment = (TriadicFragment)this.target;

        String mainRgb;
        String mainHex;
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                View wheelView = fragment.colorWheel;

                wheelView.setDrawingCacheEnabled(true);
                wheelView = fragment.colorWheel;

                Bitmap bitmap = Bitmap.createBitmap(wheelView.getDrawingCache());
                wheelView = fragment.colorWheel;

                wheelView.setDrawingCacheEnabled(false);
                // The same truncated coordinates serve both as the pixel index into the wheel
                // bitmap and as the marker's position, so a touch at (120.7, 45.2) reads pixel
                // (120, 45) and moves the marker to (120, 45).
                int x = (int)event.getX();
                int y = (int)event.getY();
                int pixel = bitmap.getPixel(x, y);
                int color = Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel));
                // Only indices 0 and 1 of the triadic array are read.
                int[] triadicColors = PaletteUtilsKt.getTriadicColors(color);
                int triadicColor1 = triadicColors[0];
                int triadicColor2 = triadicColors[1];
                wheelView = fragment.wheelMarker;

                wheelView.setX(x);
                wheelView = fragment.wheelMarker;

                wheelView.setY(y);
                int[] fragmentColors = fragment.colors;
                fragmentColors[0] = color;
                fragmentColors[1] = triadicColor1;
                fragmentColors[2] = triadicColor2;
                wheelView = fragment.mainColor;

                wheelView.setBackgroundColor(color);
                wheelView = fragment.secondaryColor1;

                wheelView.setBackgroundColor(triadicColor1);
                wheelView = fragment.secondaryColor2;

                wheelView.setBackgroundColor(triadicColor2);
                ColorCode colorCode = new ColorCode(color);
                ColorCode colorCodeSecondary1 = new ColorCode(triadicColor1);
                String secondaryRgb1 = colorCodeSecondary1.hex;
                String secondaryHex1 = colorCodeSecondary1.name;
                ColorCode colorCodeSecondary2 = new ColorCode(triadicColor2);
                String secondaryRgb2 = colorCodeSecondary2.hex;
                String secondaryHex2 = colorCodeSecondary2.name;
                mainHex = colorCode.name;
                // The numbered field names match the tetradic screen's pattern, with name stored
                // as Hex and hex stored as Rgb.
                fragment.mainHex = mainHex;
                fragment.secondary1Hex = secondaryHex1;
                fragment.secondary2Hex = secondaryHex2;
                mainRgb = colorCode.hex;
                fragment.mainRgb = mainRgb;
                fragment.secondary1Rgb = secondaryRgb1;
                fragment.secondary2Rgb = secondaryRgb2;
                TextView codeView = fragment.mainCode;

                codeView.setText(new StringBuilder(mainHex + "\n" + mainRgb));
                codeView = fragment.secondaryCode1;

                codeView.setText(new StringBuilder(secondaryHex1 + "\n" + secondaryRgb1));
                codeView = fragment.secondaryCode2;

                codeView.setText(new StringBuilder(secondaryHex2 + "\n" + secondaryRgb2));
                ImageView pointer = fragment.wheelMarker;

                pointer.setColorFilter(PaletteUtilsKt.getContrastColor(color));
            } catch (Exception e) {
                // The array is read again from the fragment here, so the catch writes to whatever
                // array the field holds at that moment.
                int[] fragmentColors = fragment.colors;
                fragmentColors[0] = Color.BLACK;
                fragmentColors[1] = Color.BLACK;
                fragmentColors[2] = Color.BLACK;
                View colorView = fragment.mainColor;

                colorView.setBackgroundColor(Color.BLACK);
                colorView = fragment.secondaryColor1;

                colorView.setBackgroundColor(Color.BLACK);
                colorView = fragment.secondaryColor2;

                colorView.setBackgroundColor(Color.BLACK);
                TextView codeView = fragment.mainCode;

                DialogUtils.setText(codeView, "#000000\n0,0,0");
                codeView = fragment.secondaryCode1;

                DialogUtils.setText(codeView, "#000000\n0,0,0");
                codeView = fragment.secondaryCode2;

                DialogUtils.setText(codeView, "#000000\n0,0,0");
                ImageView pointer = fragment.wheelMarker;

                pointer.setColorFilter(Color.BLACK);
                return false;
            }

            // Paging is disabled only when the whole pick succeeded; a failed move leaves it as
            // the previous event set it.
            ViewPager2 pager = fragment.viewPager;

            pager.setUserInputEnabled(false);
        }

        // An up event only turns paging back on; the colors from the last successful down or move
        // stay in place.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ViewPager2 pager = fragment.viewPager;

            pager.setUserInputEnabled(true);
        }

        return true;
    }
}
