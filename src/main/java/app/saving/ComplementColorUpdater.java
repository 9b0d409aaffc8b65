/*
 * Swaps the stored complement-colour entry matching $color for a fresh JSON copy of $color in the
 * SharedPreferences file named after the package. Each invoke creates a new instance via create
 * and runs invokeSuspend, which loads the string set, scans for the first entry whose decoded
 * colorsHashCode equals $color's, and, when one is found, saves the set once with that entry
 * removed and once with the new JSON added. Without a match the stored set is left untouched.
 */
package app.saving;

import kotlin.ResultKt;
import android.content.Context;
import android.content.SharedPreferences;

import app.palette.models.ComplementColor;
import app.util.DialogUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ComplementColorUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComplementColor $color;
    public final Context $context;

    public ComplementColorUpdater(Context context, ComplementColor complementColor, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$color = complementColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ComplementColorUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ComplementColorUpdater(this.$context, this.$color, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set hashSet;
        // Stops with the resumed exception, if any, before reading preferences.
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            Set<String> complementcolors = sharedPreferences.getStringSet("com.example.colorpalette.complementcolors", new HashSet());
            hashSet = complementcolors;
        } catch (ClassCastException e) {
            // Reached when the value stored under this key is not a string set;
            // DialogUtils.readStringSet supplies the set instead.
            hashSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.complementcolors");
        }
        HashSet set = (HashSet) hashSet;
        Iterator iterator = set.iterator();
        String match = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            String entry = (String) next;
            // Only colorsHashCode is compared, so a stored entry differing from $color in other
            // fields still matches.
            if (((ComplementColor) DialogUtils.fromJson(ComplementColor.class, entry)).colorsHashCode() == this.$color.colorsHashCode()) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            set.remove(match);
            // Example: {A, B, C} with B matching is saved as {A, C}, then as {A, C, json($color)}.
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.complementcolors", set);
            String json = new com.google.gson.Gson().toJson(this.$color);
            set.add(json);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.complementcolors", set);
        }
        return Unit.INSTANCE;
    }
}
