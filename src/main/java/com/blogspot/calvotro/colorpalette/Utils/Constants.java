/*
 * Holds process-wide static state and the app's built-in color data, and starts background startup
 * work when the process launches. Each static getter builds a fresh list from literal values on
 * every call: gradient pairs as strings, per-hue shade tables of fifteen ColorShade entries, and
 * four-color ColorScheme sets. Because the lists are new each time, a caller can reorder or trim
 * its copy without affecting any other caller. onCreate first computes cardWidth from the screen
 * width, then starts two independent threads for AppUtils startup routines. The static fields are
 * plain class variables without locking, and one copy is shared by every thread in the process.
 */
package com.blogspot.calvotro.colorpalette.Utils;

import android.app.Application;
import android.graphics.Bitmap;

import palette.app.core.data.model.ColorHarmony;
import palette.app.core.data.model.ColorScheme;
import palette.app.core.data.model.ColorShade;

import java.util.ArrayList;
import java.util.Map;

/**
 * Because it extends Application, Android creates one instance per process and calls onCreate
 * before any activity, service or receiver is created, provided the manifest names this class as
 * the application. Apart from onCreate, every member is static and needs no instance.
 */
public class Constants extends Application {
    /**
     * Process-wide static reference that is not assigned anywhere in this class, so it stays null
     * until other code sets it, and readers must allow for null. While set, the Bitmap stays
     * reachable for the life of the process.
     */
    public static Bitmap backgroundBitmap;
    /**
     * Set in onCreate from the display width. Until then it holds the int default 0, so any code
     * that sizes a view from it or divides by it must run after the Application has started.
     */
    public static int cardWidth;
    /**
     * Map from an Integer index to a ColorHarmony. It is not assigned in this class, so it is null
     * until set elsewhere, and calling get on it before then throws NullPointerException.
     */
    public static Map<Integer, ColorHarmony> harmonyByIndex;

    /**
     * Declaration order fixes ordinal() from COMPLEMENTARY = 0 to TETRADIC = 4. Inserting or
     * reordering constants changes any ordinal that has been stored or used as an index.
     */
    public enum HarmonyType {
        COMPLEMENTARY,
        SPLIT_COMPLEMENTARY,
        ANALOGOUS,
        TRIADIC,
        TETRADIC
    }

    /**
     * As with HarmonyType, ordinal() follows declaration order (PNG = 0 through PDF = 3), and
     * values() returns the constants in that order.
     */
    public enum ImageFormat {
        PNG,
        JPEG,
        WEBP,
        PDF
    }

    // Each entry holds the start and end color of a gradient as two concatenated hex codes.
    public static ArrayList<String> getGradientPairs() {
        // Allocates a new list on every call, so each caller gets its own mutable copy. Every
        // string is 14 characters, a "#" followed by six hex digits, twice, so the two colors
        // split at index 7: for "#FC5C7D#6A82FB", substring(0, 7) gives "#FC5C7D" and substring(7)
        // gives "#6A82FB". Splitting on "#" instead yields three parts, the first one empty. The
        // list holds 109 entries in insertion order, and some pairs appear more than once, so an
        // entry's position, not its text, identifies it.
        ArrayList<String> gradients = new ArrayList<>();
        gradients.add("#FC5C7D#6A82FB");
        gradients.add("#108dc7#ef8e38");
        gradients.add("#40E0D0#FF8C00");
        gradients.add("#bc4e9c#f80759");
        gradients.add("#4e54c8#8f94fb");
        gradients.add("#333333#dd1818");
        gradients.add("#a8c0ff#3f2b96");
        gradients.add("#ad5389#3c1053");
        gradients.add("#636363#a2ab58");
        gradients.add("#DA4453#89216B");

        // Blank lines only group the source; the list is one flat sequence, and this entry is
        // index 10 because the first group filled indices 0 to 9.
        gradients.add("#005AA7#FFFDE4");
        gradients.add("#00B4DB#0083B0");
        gradients.add("#FDC830#F37335");
        gradients.add("#a8ff78#78ffd6");
        gradients.add("#FF416C#FF4B2B");
        gradients.add("#654ea3#eaafc8");
        gradients.add("#009FFF#ec2F4B");
        gradients.add("#544a7d#ffd452");
        gradients.add("#8360c3#2ebf91");
        gradients.add("#dd3e54#6be585");
        gradients.add("#659999#f4791f");
        gradients.add("#f12711#f5af19");
        gradients.add("#c31432#240b36");
        gradients.add("#f953c6#b91d73");
        gradients.add("#1f4037#99f2c8");

        gradients.add("#8E2DE2#4A00E0");
        gradients.add("#FF0099#493240");
        gradients.add("#b92b27#1565C0");
        gradients.add("#2193b0#6dd5ed");
        gradients.add("#bdc3c7#2c3e50");
        // This pair sits at index 30 and appears again at index 63.
        gradients.add("#F1A7F1#FAD0C4");
        gradients.add("#3EADCF#ABE9CD");
        gradients.add("#FFD8CB#F9D29D");
        gradients.add("#F5F7FA#B8C6DB");
        gradients.add("#F6F0EA#F1DFD1");

        gradients.add("#E8DBFC#F8F9D2");
        // Index 36; the same pair is added again at index 75.
        gradients.add("#BBDBBE#DEEBDD");
        gradients.add("#F5E3E6#D9E4F5");
        gradients.add("#D5D0E5#F3E6E8");
        gradients.add("#D7E1EC#FFFFFF");
        // This entry is index 40. From here through index 49, all ten pairs end in "#000000", so
        // each of these gradients ends in black.
        gradients.add("#414141#000000");
        gradients.add("#166D3B#000000");
        gradients.add("#04619F#000000");
        gradients.add("#923CB5#000000");
        gradients.add("#4834D4#000000");
        gradients.add("#B82E1F#000000");
        gradients.add("#A55C1B#000000");
        gradients.add("#FFEAA7#000000");
        gradients.add("#55EFC4#000000");
        gradients.add("#A29BFE#000000");

        gradients.add("#FFDD00#FBB034");
        gradients.add("#FBD72B#F9484A");
        gradients.add("#55D284#F2CF07");
        gradients.add("#20DED3#F6FBA2");
        // Index 54; the same pair reappears at index 103.
        gradients.add("#F6FC9C#EAF818");
        gradients.add("#FFFF00#FF1A1A");
        gradients.add("#766A65#EDD812");
        gradients.add("#FFE884#FFF293");
        gradients.add("#FCD000#76DAFF");
        gradients.add("#D425B5#EBF928");

        gradients.add("#5F0A87#A4508B");
        gradients.add("#FFA69E#861657");
        gradients.add("#A88BEB#F8CEEC");
        // Repeats the pair at index 30. Removing either copy would shift every later index down by
        // one, which matters if positions are stored or passed around.
        gradients.add("#F1A7F1#FAD0C4");
        gradients.add("#FF8489#D5ADC8");
        gradients.add("#B58ECC#5DE6DE");
        gradients.add("#647DEE#7F53AC");
        gradients.add("#9795EF#F9C5D1");
        gradients.add("#B621FE#1FD1F9");
        gradients.add("#A5A4CB#8989BB");

        gradients.add("#20BF55#01BAEF");
        // Index 71; the same pair is added again at index 102.
        gradients.add("#74F2CE#7CFFCB");
        gradients.add("#80FF72#7EE8FA");
        gradients.add("#233329#63D471");
        gradients.add("#5AFF15#00B712");
        // Repeats index 36 at index 75, so a search by string finds the earlier copy first.
        gradients.add("#BBDBBE#DEEBDD");
        gradients.add("#0BAB64#3BB78F");
        gradients.add("#D65BCA#21D190");
        gradients.add("#AFF1DA#F9EA8F");
        gradients.add("#26F596#0499F2");

        gradients.add("#A40606#D98324");
        gradients.add("#D7816A#BD4F6C");
        gradients.add("#FF928B#FFAC81");
        gradients.add("#B91372#6B0F1A");
        gradients.add("#FC575E#90D5EC");
        gradients.add("#A71D31#3F0D12");
        gradients.add("#FC575E#F7B42C");
        gradients.add("#FB7BA2#FCE043");
        gradients.add("#FB8085#F9C1B1");
        gradients.add("#F53844#42378F");

        gradients.add("#009FFD#2A2A72");
        // Index 91; the last entry of the list, at index 108, repeats this pair.
        gradients.add("#37D5D6#36096D");
        gradients.add("#1E3B70#29539B");
        gradients.add("#09C6F9#045DE9");
        gradients.add("#89D4CF#734AE8");
        gradients.add("#6D17CB#2876F9");
        gradients.add("#00A4E4#FEFEFE");
        gradients.add("#20A4F3#182B3A");
        gradients.add("#EFE9F4#5078F2");
        gradients.add("#FF0000#FF7878");

        gradients.add("#74D680#378B29");
        gradients.add("#C373F2#F977CE");
        // Repeats index 71 at index 102.
        gradients.add("#74F2CE#7CFFCB");
        // Repeats index 54 at index 103.
        gradients.add("#F6FC9C#EAF818");
        gradients.add("#F67062#FC5296");
        gradients.add("#864BA2#BF3A30");
        gradients.add("#FE0944#FEAE96");
        gradients.add("#380036#0CBABA");
        // Final entry, at index 108, so size() returns 109; it duplicates index 91.
        gradients.add("#37D5D6#36096D");
        return gradients;
    }


    /**
     * Returns a new list of fifteen ColorShade objects, built in this order. Indices 0 to 9 carry
     * the names "50" through "900", indices 10 to 13 carry "A100" to "A700", and index 14 holds
     * the "Ad" entry. Every other shade getter here also returns fifteen entries with "Ad" last,
     * so a caller that addresses shades by position gets the same slot count for every hue.
     */
    public static ArrayList<ColorShade> getAmberShades() {
        ArrayList<ColorShade> amberShades = new ArrayList<>();
        amberShades.add(new ColorShade("50", "#FFF8E1"));
        amberShades.add(new ColorShade("100", "#FFECB3"));
        amberShades.add(new ColorShade("200", "#FFE082"));
        amberShades.add(new ColorShade("300", "#FFD54F"));
        amberShades.add(new ColorShade("400", "#FFCA28"));
        amberShades.add(new ColorShade("500", "#FFC107"));
        amberShades.add(new ColorShade("600", "#FFB300"));
        amberShades.add(new ColorShade("700", "#FFA000"));
        amberShades.add(new ColorShade("800", "#FF8F00"));
        amberShades.add(new ColorShade("900", "#FF6F00"));

        amberShades.add(new ColorShade("A100", "#FFE57F"));
        amberShades.add(new ColorShade("A200", "#FFD740"));
        amberShades.add(new ColorShade("A400", "#FFC400"));
        amberShades.add(new ColorShade("A700", "#FFAB00"));
        // Its value is "Ad" rather than a hex code, so handing it to a color parser such as
        // Color.parseColor would throw IllegalArgumentException. Code that draws these entries as
        // colors has to recognise this slot, by its name or by index 14, before parsing.
        amberShades.add(new ColorShade("Ad", "Ad"));

        return amberShades;
    }

    /**
     * Same layout as the amber list: ten numbered shades, four A-prefixed ones, then "Ad" at index
     * 14. For example, index 5, named "500", holds "#2196F3".
     */
    public static ArrayList<ColorShade> getBlueShades() {
        ArrayList<ColorShade> blueShades = new ArrayList<>();
        blueShades.add(new ColorShade("50", "#E3F2FD"));
        blueShades.add(new ColorShade("100", "#BBDEFB"));
        blueShades.add(new ColorShade("200", "#90CAF9"));
        blueShades.add(new ColorShade("300", "#64B5F6"));
        blueShades.add(new ColorShade("400", "#42A5F5"));
        blueShades.add(new ColorShade("500", "#2196F3"));
        blueShades.add(new ColorShade("600", "#1E88E5"));
        blueShades.add(new ColorShade("700", "#1976D2"));
        blueShades.add(new ColorShade("800", "#1565C0"));
        blueShades.add(new ColorShade("900", "#0D47A1"));

        blueShades.add(new ColorShade("A100", "#82B1FF"));
        blueShades.add(new ColorShade("A200", "#448AFF"));
        blueShades.add(new ColorShade("A400", "#2979FF"));
        blueShades.add(new ColorShade("A700", "#2962FF"));
        // Last slot, index 14, with the same non-hex "Ad" value as in every other shade list.
        blueShades.add(new ColorShade("Ad", "Ad"));

        return blueShades;
    }

    /**
     * Slots 10 to 13 differ from the usual A-series: all four are named "Likewise", so the name
     * cannot tell them apart and only position or hex value can. A search by name would match all
     * four.
     */
    public static ArrayList<ColorShade> getBlueGreyShades() {
        ArrayList<ColorShade> blueGreyShades = new ArrayList<>();
        blueGreyShades.add(new ColorShade("50", "#ECEFF1"));
        blueGreyShades.add(new ColorShade("100", "#CFD8DC"));
        blueGreyShades.add(new ColorShade("200", "#B0BEC5"));
        blueGreyShades.add(new ColorShade("300", "#90A4AE"));
        blueGreyShades.add(new ColorShade("400", "#78909C"));
        blueGreyShades.add(new ColorShade("500", "#607D8B"));
        blueGreyShades.add(new ColorShade("600", "#546E7A"));
        blueGreyShades.add(new ColorShade("700", "#455A64"));
        blueGreyShades.add(new ColorShade("800", "#37474F"));
        blueGreyShades.add(new ColorShade("900", "#263238"));

        blueGreyShades.add(new ColorShade("Likewise", "#90A6AE"));
        blueGreyShades.add(new ColorShade("Likewise", "#607E8B"));
        blueGreyShades.add(new ColorShade("Likewise", "#416f78"));
        blueGreyShades.add(new ColorShade("Likewise", "#245A64"));
        blueGreyShades.add(new ColorShade("Ad", "Ad"));

        return blueGreyShades;
    }

    /**
     * Like the blue-grey list, slots 10 to 13 all share the name "Likewise". Their values run from
     * "#950C00" at index 10 to "#450F01" at index 13.
     */
    public static ArrayList<ColorShade> getBrownShades() {
        ArrayList<ColorShade> brownShades = new ArrayList<>();
        brownShades.add(new ColorShade("50", "#EFEBE9"));
        brownShades.add(new ColorShade("100", "#D7CCC8"));
        brownShades.add(new ColorShade("200", "#BCAAA4"));
        brownShades.add(new ColorShade("300", "#A1887F"));
        brownShades.add(new ColorShade("400", "#8D6E63"));
        brownShades.add(new ColorShade("500", "#795548"));
        brownShades.add(new ColorShade("600", "#6D4C41"));
        brownShades.add(new ColorShade("700", "#5D4037"));
        brownShades.add(new ColorShade("800", "#4E342E"));
        brownShades.add(new ColorShade("900", "#3E2723"));

        brownShades.add(new ColorShade("Likewise", "#950C00"));
        brownShades.add(new ColorShade("Likewise", "#750D01"));
        brownShades.add(new ColorShade("Likewise", "#660F01"));
        brownShades.add(new ColorShade("Likewise", "#450F01"));
        brownShades.add(new ColorShade("Ad", "Ad"));

        return brownShades;
    }

    /**
     * Standard fifteen-slot layout. A caller wanting the "500" shade of any standard list reads
     * index 5, which here is "#00BCD4".
     */
    public static ArrayList<ColorShade> getCyanShades() {
        ArrayList<ColorShade> cyanShades = new ArrayList<>();
        cyanShades.add(new ColorShade("50", "#E0F7FA"));
        cyanShades.add(new ColorShade("100", "#B2EBF2"));
        cyanShades.add(new ColorShade("200", "#80DEEA"));
        cyanShades.add(new ColorShade("300", "#4DD0E1"));
        cyanShades.add(new ColorShade("400", "#26C6DA"));
        cyanShades.add(new ColorShade("500", "#00BCD4"));
        cyanShades.add(new ColorShade("600", "#00ACC1"));
        cyanShades.add(new ColorShade("700", "#0097A7"));
        cyanShades.add(new ColorShade("800", "#00838F"));
        cyanShades.add(new ColorShade("900", "#006064"));

        cyanShades.add(new ColorShade("A100", "#84FFFF"));
        cyanShades.add(new ColorShade("A200", "#18FFFF"));
        cyanShades.add(new ColorShade("A400", "#00E5FF"));
        cyanShades.add(new ColorShade("A700", "#00B8D4"));
        cyanShades.add(new ColorShade("Ad", "Ad"));

        return cyanShades;
    }

    /**
     * Standard layout. The names are Strings, not numbers, so Integer.parseInt works for indices 0
     * to 9 but throws NumberFormatException on "A100" through "A700" and on "Ad".
     */
    public static ArrayList<ColorShade> getDeepOrangeShades() {
        ArrayList<ColorShade> deepOrangeShades = new ArrayList<>();
        deepOrangeShades.add(new ColorShade("50", "#FBE9E7"));
        deepOrangeShades.add(new ColorShade("100", "#FFCCBC"));
        deepOrangeShades.add(new ColorShade("200", "#FFAB91"));
        deepOrangeShades.add(new ColorShade("300", "#FF8A65"));
        deepOrangeShades.add(new ColorShade("400", "#FF7043"));
        deepOrangeShades.add(new ColorShade("500", "#FF5722"));
        deepOrangeShades.add(new ColorShade("600", "#F4511E"));
        deepOrangeShades.add(new ColorShade("700", "#E64A19"));
        deepOrangeShades.add(new ColorShade("800", "#D84315"));
        deepOrangeShades.add(new ColorShade("900", "#BF360C"));

        deepOrangeShades.add(new ColorShade("A100", "#FF9E80"));
        deepOrangeShades.add(new ColorShade("A200", "#FF6E40"));
        deepOrangeShades.add(new ColorShade("A400", "#FF3D00"));
        deepOrangeShades.add(new ColorShade("A700", "#DD2C00"));
        deepOrangeShades.add(new ColorShade("Ad", "Ad"));

        return deepOrangeShades;
    }

    /**
     * Standard layout with A-prefixed accents at indices 10 to 13. Sorting by name as text would
     * put "100" before "50" and place the A-names after every numeric name, so keep the insertion
     * order when shades must appear from "50" to "900".
     */
    public static ArrayList<ColorShade> getDeepPurpleShades() {
        ArrayList<ColorShade> deepPurpleShades = new ArrayList<>();
        deepPurpleShades.add(new ColorShade("50", "#EDE7F6"));
        deepPurpleShades.add(new ColorShade("100", "#D1C4E9"));
        deepPurpleShades.add(new ColorShade("200", "#B39DDB"));
        deepPurpleShades.add(new ColorShade("300", "#9575CD"));
        deepPurpleShades.add(new ColorShade("400", "#7E57C2"));
        deepPurpleShades.add(new ColorShade("500", "#673AB7"));
        deepPurpleShades.add(new ColorShade("600", "#5E35B1"));
        deepPurpleShades.add(new ColorShade("700", "#512DA8"));
        deepPurpleShades.add(new ColorShade("800", "#4527A0"));
        deepPurpleShades.add(new ColorShade("900", "#311B92"));

        deepPurpleShades.add(new ColorShade("A100", "#B388FF"));
        deepPurpleShades.add(new ColorShade("A200", "#7C4DFF"));
        deepPurpleShades.add(new ColorShade("A400", "#651FFF"));
        deepPurpleShades.add(new ColorShade("A700", "#6200EA"));
        deepPurpleShades.add(new ColorShade("Ad", "Ad"));

        return deepPurpleShades;
    }

    /**
     * Slots 10 to 13 break the A-series pattern: "White" at 10, two "Likewise" entries at 11 and
     * 12, and "Black" at 13, with "Ad" still last at 14. Code that expects names starting with "A"
     * in those slots will not find them in this list.
     */
    public static ArrayList<ColorShade> getGreyShades() {
        ArrayList<ColorShade> greyShades = new ArrayList<>();
        greyShades.add(new ColorShade("50", "#FAFAFA"));
        greyShades.add(new ColorShade("100", "#F5F5F5"));
        greyShades.add(new ColorShade("200", "#EEEEEE"));
        greyShades.add(new ColorShade("300", "#E0E0E0"));
        greyShades.add(new ColorShade("400", "#BDBDBD"));
        greyShades.add(new ColorShade("500", "#9E9E9E"));
        greyShades.add(new ColorShade("600", "#757575"));
        greyShades.add(new ColorShade("700", "#616161"));
        greyShades.add(new ColorShade("800", "#424242"));
        greyShades.add(new ColorShade("900", "#212121"));

        // Index 10. Its name is a word rather than a shade number, unlike the standard lists.
        greyShades.add(new ColorShade("White", "#FFFFFF"));
        greyShades.add(new ColorShade("Likewise", "#777777"));
        greyShades.add(new ColorShade("Likewise", "#444444"));
        greyShades.add(new ColorShade("Black", "#000000"));
        greyShades.add(new ColorShade("Ad", "Ad"));
        return greyShades;
    }

    /**
     * Standard layout. Each call allocates fifteen new ColorShade objects, so calling it
     * repeatedly, for example once per bound view, repeats that allocation every time.
     */
    public static ArrayList<ColorShade> getGreenShades() {
        ArrayList<ColorShade> greenShades = new ArrayList<>();
        greenShades.add(new ColorShade("50", "#E8F5E9"));
        greenShades.add(new ColorShade("100", "#C8E6C9"));
        greenShades.add(new ColorShade("200", "#A5D6A7"));
        greenShades.add(new ColorShade("300", "#81C784"));
        greenShades.add(new ColorShade("400", "#66BB6A"));
        greenShades.add(new ColorShade("500", "#4CAF50"));
        greenShades.add(new ColorShade("600", "#43A047"));
        greenShades.add(new ColorShade("700", "#388E3C"));
        greenShades.add(new ColorShade("800", "#2E7D32"));
        greenShades.add(new ColorShade("900", "#1B5E20"));

        greenShades.add(new ColorShade("A100", "#B9F6CA"));
        greenShades.add(new ColorShade("A200", "#69F0AE"));
        greenShades.add(new ColorShade("A400", "#00E676"));
        greenShades.add(new ColorShade("A700", "#00C853"));
        greenShades.add(new ColorShade("Ad", "Ad"));
        return greenShades;
    }

    /**
     * Standard layout. Index 9, named "900", holds "#1A237E", and index 13, named "A700", holds
     * "#304FFE".
     */
    public static ArrayList<ColorShade> getIndigoShades() {
        ArrayList<ColorShade> indigoShades = new ArrayList<>();
        indigoShades.add(new ColorShade("50", "#E8EAF6"));
        indigoShades.add(new ColorShade("100", "#C5CAE9"));
        indigoShades.add(new ColorShade("200", "#9FA8DA"));
        indigoShades.add(new ColorShade("300", "#7986CB"));
        indigoShades.add(new ColorShade("400", "#5C6BC0"));
        indigoShades.add(new ColorShade("500", "#3F51B5"));
        indigoShades.add(new ColorShade("600", "#3949AB"));
        indigoShades.add(new ColorShade("700", "#303F9F"));
        indigoShades.add(new ColorShade("800", "#283593"));
        indigoShades.add(new ColorShade("900", "#1A237E"));

        indigoShades.add(new ColorShade("A100", "#8C9EFF"));
        indigoShades.add(new ColorShade("A200", "#536DFE"));
        indigoShades.add(new ColorShade("A400", "#3D5AFE"));
        indigoShades.add(new ColorShade("A700", "#304FFE"));
        indigoShades.add(new ColorShade("Ad", "Ad"));
        return indigoShades;
    }

    /**
     * Standard layout. Of the fifteen entries only fourteen carry hex values, so a swatch grid
     * that skips the "Ad" slot shows fourteen colors.
     */
    public static ArrayList<ColorShade> getLightBlueShades() {
        ArrayList<ColorShade> lightBlueShades = new ArrayList<>();
        lightBlueShades.add(new ColorShade("50", "#E1F5FE"));
        lightBlueShades.add(new ColorShade("100", "#B3E5FC"));
        lightBlueShades.add(new ColorShade("200", "#81D4FA"));
        lightBlueShades.add(new ColorShade("300", "#4FC3F7"));
        lightBlueShades.add(new ColorShade("400", "#29B6F6"));
        lightBlueShades.add(new ColorShade("500", "#03A9F4"));
        lightBlueShades.add(new ColorShade("600", "#039BE5"));
        lightBlueShades.add(new ColorShade("700", "#0288D1"));
        lightBlueShades.add(new ColorShade("800", "#0277BD"));
        lightBlueShades.add(new ColorShade("900", "#01579B"));

        lightBlueShades.add(new ColorShade("A100", "#80D8FF"));
        lightBlueShades.add(new ColorShade("A200", "#40C4FF"));
        lightBlueShades.add(new ColorShade("A400", "#00B0FF"));
        lightBlueShades.add(new ColorShade("A700", "#0091EA"));
        lightBlueShades.add(new ColorShade("Ad", "Ad"));
        return lightBlueShades;
    }

    /**
     * Standard layout. Nothing in this class maps a hue name to its getter, so a caller chooses
     * which shade method to call.
     */
    public static ArrayList<ColorShade> getLightGreenShades() {
        ArrayList<ColorShade> lightGreenShades = new ArrayList<>();
        lightGreenShades.add(new ColorShade("50", "#F1F8E9"));
        lightGreenShades.add(new ColorShade("100", "#DCEDC8"));
        lightGreenShades.add(new ColorShade("200", "#C5E1A5"));
        lightGreenShades.add(new ColorShade("300", "#AED581"));
        lightGreenShades.add(new ColorShade("400", "#9CCC65"));
        lightGreenShades.add(new ColorShade("500", "#8BC34A"));
        lightGreenShades.add(new ColorShade("600", "#7CB342"));
        lightGreenShades.add(new ColorShade("700", "#689F38"));
        lightGreenShades.add(new ColorShade("800", "#558B2F"));
        lightGreenShades.add(new ColorShade("900", "#33691E"));

        lightGreenShades.add(new ColorShade("A100", "#CCFF90"));
        lightGreenShades.add(new ColorShade("A200", "#B2FF59"));
        lightGreenShades.add(new ColorShade("A400", "#76FF03"));
        lightGreenShades.add(new ColorShade("A700", "#64DD17"));
        lightGreenShades.add(new ColorShade("Ad", "Ad"));
        return lightGreenShades;
    }

    /**
     * Standard layout, built in the same order as the other hue lists, so the same index gives the
     * same shade name across the standard lists.
     */
    public static ArrayList<ColorShade> getLimeShades() {
        ArrayList<ColorShade> limeShades = new ArrayList<>();
        limeShades.add(new ColorShade("50", "#F9FBE7"));
        limeShades.add(new ColorShade("100", "#F0F4C3"));
        limeShades.add(new ColorShade("200", "#E6EE9C"));
        limeShades.add(new ColorShade("300", "#DCE775"));
        limeShades.add(new ColorShade("400", "#D4E157"));
        limeShades.add(new ColorShade("500", "#CDDC39"));
        limeShades.add(new ColorShade("600", "#C0CA33"));
        limeShades.add(new ColorShade("700", "#AFB42B"));
        limeShades.add(new ColorShade("800", "#9E9D24"));
        limeShades.add(new ColorShade("900", "#827717"));

        limeShades.add(new ColorShade("A100", "#F4FF81"));
        limeShades.add(new ColorShade("A200", "#EEFF41"));
        limeShades.add(new ColorShade("A400", "#C6FF00"));
        limeShades.add(new ColorShade("A700", "#AEEA00"));
        limeShades.add(new ColorShade("Ad", "Ad"));
        return limeShades;
    }

    /**
     * Standard layout. Index 0, named "50", holds "#FFF3E0", and index 9, named "900", holds
     * "#E65100".
     */
    public static ArrayList<ColorShade> getOrangeShades() {
        ArrayList<ColorShade> orangeShades = new ArrayList<>();
        orangeShades.add(new ColorShade("50", "#FFF3E0"));
        orangeShades.add(new ColorShade("100", "#FFE0B2"));
        orangeShades.add(new ColorShade("200", "#FFCC80"));
        orangeShades.add(new ColorShade("300", "#FFB74D"));
        orangeShades.add(new ColorShade("400", "#FFA726"));
        orangeShades.add(new ColorShade("500", "#FF9800"));
        orangeShades.add(new ColorShade("600", "#FB8C00"));
        orangeShades.add(new ColorShade("700", "#F57C00"));
        orangeShades.add(new ColorShade("800", "#EF6C00"));
        orangeShades.add(new ColorShade("900", "#E65100"));

        orangeShades.add(new ColorShade("A100", "#FFD180"));
        orangeShades.add(new ColorShade("A200", "#FFAB40"));
        orangeShades.add(new ColorShade("A400", "#FF9100"));
        orangeShades.add(new ColorShade("A700", "#FF6D00"));
        orangeShades.add(new ColorShade("Ad", "Ad"));
        return orangeShades;
    }

    /**
     * Standard layout. The returned ArrayList is not shared, so removing the "Ad" entry from a
     * caller's copy does not affect later calls.
     */
    public static ArrayList<ColorShade> getPinkShades() {
        ArrayList<ColorShade> pinkShades = new ArrayList<>();
        pinkShades.add(new ColorShade("50", "#FCE4EC"));
        pinkShades.add(new ColorShade("100", "#F8BBD0"));
        pinkShades.add(new ColorShade("200", "#F48FB1"));
        pinkShades.add(new ColorShade("300", "#F06292"));
        pinkShades.add(new ColorShade("400", "#EC407A"));
        pinkShades.add(new ColorShade("500", "#E91E63"));
        pinkShades.add(new ColorShade("600", "#D81B60"));
        pinkShades.add(new ColorShade("700", "#C2185B"));
        pinkShades.add(new ColorShade("800", "#AD1457"));
        pinkShades.add(new ColorShade("900", "#880E4F"));

        pinkShades.add(new ColorShade("A100", "#FF80AB"));
        pinkShades.add(new ColorShade("A200", "#FF4081"));
        pinkShades.add(new ColorShade("A400", "#F50057"));
        pinkShades.add(new ColorShade("A700", "#C51162"));
        pinkShades.add(new ColorShade("Ad", "Ad"));
        return pinkShades;
    }

    /**
     * Standard layout, with "A100" at index 10 through "A700" at index 13 holding "#EA80FC" to
     * "#AA00FF".
     */
    public static ArrayList<ColorShade> getPurpleShades() {
        ArrayList<ColorShade> purpleShades = new ArrayList<>();
        purpleShades.add(new ColorShade("50", "#F3E5F5"));
        purpleShades.add(new ColorShade("100", "#E1BEE7"));
        purpleShades.add(new ColorShade("200", "#CE93D8"));
        purpleShades.add(new ColorShade("300", "#BA68C8"));
        purpleShades.add(new ColorShade("400", "#AB47BC"));
        purpleShades.add(new ColorShade("500", "#9C27B0"));
        purpleShades.add(new ColorShade("600", "#8E24AA"));
        purpleShades.add(new ColorShade("700", "#7B1FA2"));
        purpleShades.add(new ColorShade("800", "#6A1B9A"));
        purpleShades.add(new ColorShade("900", "#4A148C"));

        purpleShades.add(new ColorShade("A100", "#EA80FC"));
        purpleShades.add(new ColorShade("A200", "#E040FB"));
        purpleShades.add(new ColorShade("A400", "#D500F9"));
        purpleShades.add(new ColorShade("A700", "#AA00FF"));
        purpleShades.add(new ColorShade("Ad", "Ad"));
        return purpleShades;
    }

    /**
     * Standard layout. Index 5, named "500", holds "#F44336", and the "Ad" entry sits at index 14.
     */
    public static ArrayList<ColorShade> getRedShades() {
        ArrayList<ColorShade> redShades = new ArrayList<>();
        redShades.add(new ColorShade("50", "#FFEBEE"));
        redShades.add(new ColorShade("100", "#FFCDD2"));
        redShades.add(new ColorShade("200", "#EF9A9A"));
        redShades.add(new ColorShade("300", "#E57373"));
        redShades.add(new ColorShade("400", "#EF5350"));
        redShades.add(new ColorShade("500", "#F44336"));
        redShades.add(new ColorShade("600", "#E53935"));
        redShades.add(new ColorShade("700", "#D32F2F"));
        redShades.add(new ColorShade("800", "#C62828"));
        redShades.add(new ColorShade("900", "#B71C1C"));

        redShades.add(new ColorShade("A100", "#FF8A80"));
        redShades.add(new ColorShade("A200", "#FF5252"));
        redShades.add(new ColorShade("A400", "#FF1744"));
        redShades.add(new ColorShade("A700", "#D50000"));
        redShades.add(new ColorShade("Ad", "Ad"));
        return redShades;
    }

    /**
     * Standard layout. The A-prefixed entries start at index 10 with "#A7FFEB".
     */
    public static ArrayList<ColorShade> getTealShades() {
        ArrayList<ColorShade> tealShades = new ArrayList<>();
        tealShades.add(new ColorShade("50", "#E0F2F1"));
        tealShades.add(new ColorShade("100", "#B2DFDB"));
        tealShades.add(new ColorShade("200", "#80CBC4"));
        tealShades.add(new ColorShade("300", "#4DB6AC"));
        tealShades.add(new ColorShade("400", "#26A69A"));
        tealShades.add(new ColorShade("500", "#009688"));
        tealShades.add(new ColorShade("600", "#00897B"));
        tealShades.add(new ColorShade("700", "#00796B"));
        tealShades.add(new ColorShade("800", "#00695C"));
        tealShades.add(new ColorShade("900", "#004D40"));

        tealShades.add(new ColorShade("A100", "#A7FFEB"));
        tealShades.add(new ColorShade("A200", "#64FFDA"));
        tealShades.add(new ColorShade("A400", "#1DE9B6"));
        tealShades.add(new ColorShade("A700", "#00BFA5"));
        tealShades.add(new ColorShade("Ad", "Ad"));
        return tealShades;
    }

    /**
     * Standard layout and the last of the shade getters. Index 11, named "A200", holds "#FFFF00".
     */
    public static ArrayList<ColorShade> getYellowShades() {
        ArrayList<ColorShade> yellowShades = new ArrayList<>();
        yellowShades.add(new ColorShade("50", "#FFFDE7"));
        yellowShades.add(new ColorShade("100", "#FFF9C4"));
        yellowShades.add(new ColorShade("200", "#FFF59D"));
        yellowShades.add(new ColorShade("300", "#FFF176"));
        yellowShades.add(new ColorShade("400", "#FFEE58"));
        yellowShades.add(new ColorShade("500", "#FFEB3B"));
        yellowShades.add(new ColorShade("600", "#FDD835"));
        yellowShades.add(new ColorShade("700", "#FBC02D"));
        yellowShades.add(new ColorShade("800", "#F9A825"));
        yellowShades.add(new ColorShade("900", "#F57F17"));

        yellowShades.add(new ColorShade("A100", "#FFFF8D"));
        yellowShades.add(new ColorShade("A200", "#FFFF00"));
        yellowShades.add(new ColorShade("A400", "#FFEA00"));
        yellowShades.add(new ColorShade("A700", "#FFD600"));
        yellowShades.add(new ColorShade("Ad", "Ad"));
        return yellowShades;
    }

    /**
     * Returns a new list of 51 ColorScheme objects, each built from exactly four hex strings. The
     * constructor's argument order is the only thing that ties each color to a slot in
     * ColorScheme, so swapping arguments changes which parameter receives which color. Blank lines
     * only group the source, and indices run continuously from 0.
     */
    public static ArrayList<ColorScheme> getColorSchemes() {
        ArrayList<ColorScheme> colorSchemes = new ArrayList<>();

        colorSchemes.add(new ColorScheme("#D8A7B1", "#B6E2D3", "#FAE8E0", "#EF7C8E"));
        colorSchemes.add(new ColorScheme("#FFAEBC", "#A0E7E5", "#B4F8C8", "#FBE7C6"));
        colorSchemes.add(new ColorScheme("#EEEDE7", "#868B8E", "#B9B7BD", "#E7D2CC"));
        colorSchemes.add(new ColorScheme("#67595E", "#A49393", "#EED6D3", "#E8B4B8"));
        colorSchemes.add(new ColorScheme("#D4F1F4", "#75E6DA", "#189AB4", "#05445E"));
        colorSchemes.add(new ColorScheme("#7EC8E3", "#0000FF", "#000C66", "#050A30"));
        colorSchemes.add(new ColorScheme("#4C5270", "#F652A0", "#36EEE0", "#BCECE0"));
        colorSchemes.add(new ColorScheme("#F51720", "#FA26A0", "#F8D210", "#2FF3E0"));
        colorSchemes.add(new ColorScheme("#B1D4E0", "#2E8BC0", "#0C2D48", "#145DA0"));
        colorSchemes.add(new ColorScheme("#E7F2F8", "#74BDCB", "#FFA384", "#EFE7BC"));

        // The first group held ten schemes, so this one is index 10. From here on the source
        // groups mostly hold five schemes each.
        colorSchemes.add(new ColorScheme("#59981A", "#ECF87F", "#81B622", "#3D550C"));
        colorSchemes.add(new ColorScheme("#E1C340", "#4CD7D0", "#A4E8E0", "#F8EA8C"));
        colorSchemes.add(new ColorScheme("#B68D40", "#F4EBD0", "#122620", "#D6AD60"));
        colorSchemes.add(new ColorScheme("#C3E0E5", "#274472", "#5885AF", "#41729F"));
        colorSchemes.add(new ColorScheme("#3D5B59", "#B5E5CF", "#FCB5AC", "#B99095"));

        colorSchemes.add(new ColorScheme("#8FDDE7", "#FBE5C8", "#B6E5D8", "#FFC2C7"));
        colorSchemes.add(new ColorScheme("#BDC3CB", "#CCAFA5", "#DCD2CC", "#EDE7DC"));
        colorSchemes.add(new ColorScheme("#EEB5EB", "#C26DBC", "#C8F4F9", "#3CACAE"));
        colorSchemes.add(new ColorScheme("#0292B7", "#1AC8DB", "#8C756A", "#DEE2EC"));
        colorSchemes.add(new ColorScheme("#333652", "#FAD02C", "#E9EAEC", "#90ADC6"));

        colorSchemes.add(new ColorScheme("#870A30", "#EC8FD0", "#D43790", "#F2C5E0"));
        colorSchemes.add(new ColorScheme("#F6C8CC", "#EBF5F7", "#C15B78", "#5BB0BA"));
        colorSchemes.add(new ColorScheme("#C38370", "#A45C40", "#E4B7A0", "#F6EEE0"));
        colorSchemes.add(new ColorScheme("#059DC0", "#6AF2F0", "#04D4F0", "#04ECF0"));
        colorSchemes.add(new ColorScheme("#FD49A0", "#A16AE8", "#B4FEE7", "#603F8B"));

        colorSchemes.add(new ColorScheme("#DB1F48", "#004369", "#01949A", "#E5DDC8"));
        colorSchemes.add(new ColorScheme("#887BB0", "#85D2D0", "#F4B9B8", "#FFF4BD"));
        colorSchemes.add(new ColorScheme("#4E1A3D", "#CFEED1", "#FF2768", "#05E0E9"));
        colorSchemes.add(new ColorScheme("#E43D40", "#F37970", "#F85C70", "#FABEC0"));
        colorSchemes.add(new ColorScheme("#613659", "#211522", "#C197D2", "#D3B1C2"));

        colorSchemes.add(new ColorScheme("#29A0B1", "#167D7F", "#98D7C2", "#DDFFE7"));
        colorSchemes.add(new ColorScheme("#0C1446", "#87ACA3", "#2B7C85", "#175873"));
        colorSchemes.add(new ColorScheme("#FF4500", "#FF8300", "#DF362D", "#B7AC44"));
        colorSchemes.add(new ColorScheme("#18A558", "#A3EBB1", "#21B6A8", "#116530"));
        colorSchemes.add(new ColorScheme("#E98980", "#EBBBB0", "#F4B9B8", "#D48C70"));

        colorSchemes.add(new ColorScheme("#E4B4B4", "#9DA993", "#E3E8E9", "#BCA88E"));
        colorSchemes.add(new ColorScheme("#0C6980", "#00A8A8", "#2EB5E0", "#C4DBE0"));
        colorSchemes.add(new ColorScheme("#A91B60", "#FF0080", "#EC9EC0", "#EBE0D0"));
        colorSchemes.add(new ColorScheme("#FF8882", "#543855", "#E88D72", "#FFA384"));
        colorSchemes.add(new ColorScheme("#041F60", "#0476D0", "#2CEEF0", "#B4F5F0"));

        colorSchemes.add(new ColorScheme("#282120", "#FAD02C", "#F8EFE4", "#E6C2BF"));
        colorSchemes.add(new ColorScheme("#EFF1DB", "#FFD4DB", "#D3B5E5", "#BBE7FE"));
        colorSchemes.add(new ColorScheme("#1D741B", "#88CA5E", "#F1C0B9", "#D2FBA4"));
        colorSchemes.add(new ColorScheme("#821D30", "#FB6090", "#F7D6D0", "#FFC5D0"));
        colorSchemes.add(new ColorScheme("#003060", "#055C9D", "#0E86D4", "#68BBE3"));

        colorSchemes.add(new ColorScheme("#2F5061", "#E57F84", "#F4EAE6", "#4297A0"));
        colorSchemes.add(new ColorScheme("#5D6C89", "#36D6E7", "#FEB06A", "#FBF6F3"));
        colorSchemes.add(new ColorScheme("#EAEAE0", "#1C4670", "#278AB0", "#1DC690"));
        colorSchemes.add(new ColorScheme("#F582A8", "#FCC0C5", "#A0E0E4", "#F2E6D6"));
        colorSchemes.add(new ColorScheme("#741AAC", "#340744", "#DEBAD6", "#005437"));
        // The last group has six entries, so this final scheme sits at index 50.
        colorSchemes.add(new ColorScheme("#26DFD0", "#B8EE30", "#F62AA0", "#F9D030"));

        return colorSchemes;
    }

    @Override
    public void onCreate() {
        // Calls the base implementation before doing anything else, keeping the usual lifecycle
        // order for this callback.
        super.onCreate();

        // widthPixels is the display width in pixels at the moment this runs, so the result
        // depends on the orientation at process start and is not recomputed here on rotation. The
        // int cast truncates: on a 1080-pixel-wide screen, 1080 × 0.84330004 = 910.76…, stored as
        // 910.
        cardWidth = (int) ((getResources().getDisplayMetrics().widthPixels) * 0.84330004f);

        // Runs AppUtils.initOnStartup on a new thread of its own, so onCreate returns without
        // waiting, and the first screen may start while this work is still running.
        new Thread(AppUtils::initOnStartup).start();

        // A second, separate thread. Nothing orders it against the first, so warmUpOnStartup may
        // run before, after or alongside initOnStartup and must not rely on the other having
        // finished.
        new Thread(AppUtils::warmUpOnStartup).start();
    }
}
