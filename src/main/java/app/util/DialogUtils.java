/*
 * Static helpers that the dialogs, lists and stored sets share: dialog window setup, clipboard
 * copies, string joining, date formatting, Gson parsing, preference set reads and text setting.
 * Each method only forwards to the platform or library call it wraps and keeps no state, so
 * callers may use them in any order.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.saving.PaletteUtilsKt;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** Small helpers that the app's dialogs, lists and stored sets share. */
public final class DialogUtils {
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private DialogUtils() {
    }

    /** The dialog window's attributes, e.g. to set its windowAnimations. */
    public static WindowManager.LayoutParams windowAttributes(Dialog dialog) {
        return dialog.getWindow().getAttributes();
    }

    /** Gives the dialog its background, window feature and layout, shows it and returns the view with viewId. */
    public static View setUpDialog(Dialog dialog, int background, int feature, int layout, int viewId) {
        dialog.getWindow().setBackgroundDrawableResource(background);
        // The feature is requested before setContentView because Android refuses window features
        // once content has been added.
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.show();
        // The view is looked up after show(), so it belongs to the content just set; an id absent
        // from that layout yields null.
        return dialog.findViewById(viewId);
    }

    /** Copies "first + separator + second" to the clipboard. */
    public static void copyColorCode(String first, String separator, String second, Context context) {
        PaletteUtilsKt.copyToClipboard(context, first + separator + second);
    }

    /** Joins the parts into one string. */
    public static String concat(Object... parts) {
        // Each part goes through StringBuilder.append(Object), so a null part adds "null"; e.g.
        // concat("#", 41, "FF") gives "#41FF", and no parts give "".
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String formatDate(long time, SimpleDateFormat format) {
        // time is epoch milliseconds; the pattern and time zone come from the caller's format.
        return format.format(new Date(time));
    }

    public static <T> T fromJson(Class<T> type, String json) {
        // A fresh Gson per call; malformed json throws Gson's JsonSyntaxException rather than
        // returning a value.
        return new Gson().fromJson(json, type);
    }

    /** The string set stored under key in the app's preferences, or an empty set. */
    public static Set<String> readStringSet(Context context, int mode, String message, String key) {
        // The preferences file is named after the package, and a missing key returns a new empty
        // HashSet, never null.
        return context.getSharedPreferences(context.getPackageName(), mode).getStringSet(key, new HashSet<>());
    }

    /** The text from start to end (both included), as the trimmed input. */
    public static String subSequenceToString(CharSequence text, int end, int one, int start) {
        // end is shifted by one before subSequence, whose end is exclusive; e.g. text "#2979FF ",
        // start 0, end 6, one 1 gives "#2979FF".
        return text.subSequence(start, end + one).toString();
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }
}
