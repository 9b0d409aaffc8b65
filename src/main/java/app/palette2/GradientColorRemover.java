package app.palette2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import app.palette.models.ColorItem;
import util.DialogUtils;

/**
 * Removes the first stored gradient whose colorsHashCode equals the target's. No more than one
 * entry is removed per run.
 */
public final class GradientColorRemover extends H3.h_2 implements N3.p_2 {
    public final Context context;
    public final ColorItem target;

    public GradientColorRemover(Context context, ColorItem target, F3.d_2 completion) {
        super(2, completion);
        this.context = context;
        this.target = target;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        W3.u_2 coroutineScope = (W3.u_2) obj;
        // Runs n on a fresh copy from k with the same context and target.
        return ((GradientColorRemover) k((F3.d_2) obj2, coroutineScope)).n(C3.i.a);
    }

    @Override
    public final F3.d_2 k(F3.d_2 completion, Object obj) {
        return new GradientColorRemover(this.context, this.target, completion);
    }

    @Override
    public final Object n(Object obj) {
        Context context2 = this.context;
        Set stringSet;
        try {
            stringSet = context2.getSharedPreferences(context2.getPackageName(), 0)
                    .getStringSet("com.blogspot.calvotro.colorpalette.gradientcolors", new HashSet<>());
            Objects.requireNonNull(stringSet);
        } catch (ClassCastException e) {
            stringSet = DialogUtils.getStringSetSafe(context2, 0, "getSharedPreferences(...)", "com.blogspot.calvotro.colorpalette.gradientcolors");
        }
        HashSet stringSetPref = (HashSet) stringSet;
        Iterator it = stringSetPref.iterator();
        String str;
        while (true) {
            if (!it.hasNext()) {
                str = null;
                break;
            }
            str = (String) it.next();
            if (((ColorItem) DialogUtils.deserialize(ColorItem.class, str)).colorsHashCode() == this.target.colorsHashCode()) {
                break;
            }
        }
        // Null means no gradient matched, so preferences stay as they were.
        if (str != null) {
            stringSetPref.remove(str);
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences(context2.getPackageName(), 0);
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            // Set and size share one edit, so the count key tracks the set size.
            editor.putStringSet("com.blogspot.calvotro.colorpalette.gradientcolors", stringSetPref).putInt(androidx.datastore.preferences.protobuf.g_2.s("com.blogspot.calvotro.colorpalette.gradientcolors", "_count"), stringSetPref.size());
            editor.apply();
        }
        return C3.i.a;
    }
}
