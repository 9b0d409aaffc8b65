/*
 * Replaces one stored analogous-colour entry in the app's SharedPreferences string set with the
 * current JSON of $color. invoke builds a fresh instance through create and runs invokeSuspend,
 * which reads the set, finds the first entry whose parsed colorsHashCode equals that of $color,
 * then saves the set without it and again with the new JSON. If no entry matches, nothing is
 * written, so entries are only replaced, never added.
 */
package app.saving;

import kotlin.ResultKt;
import android.content.Context;
import android.content.SharedPreferences;

import app.palette.models.AnalogousColor;
import app.util.DialogUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AnalogousColorUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalogousColor $color;
    public final Context $context;

    public AnalogousColorUpdater(Context context, AnalogousColor analogousColor, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$color = analogousColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnalogousColorUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalogousColorUpdater(this.$context, this.$color, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set hashSet;
        // Rethrows a failure the coroutine was resumed with, before touching preferences.
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            Set<String> analogouscolors = sharedPreferences.getStringSet("com.example.colorpalette.analogouscolors", new HashSet());
            hashSet = analogouscolors;
        } catch (ClassCastException e) {
            // getStringSet throws ClassCastException when the key holds another type; the set is
            // then read through DialogUtils.readStringSet with the same key.
            hashSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.analogouscolors");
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
            // Matching is by colour hash alone, so an entry with the same colours is replaced even
            // if its other fields differ; the first match ends the scan.
            if (((AnalogousColor) DialogUtils.fromJson(AnalogousColor.class, entry)).colorsHashCode() == this.$color.colorsHashCode()) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            set.remove(match);
            // Stored {A, B} with A matching: this save writes {B} and the next writes {B,
            // json($color)}.
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.analogouscolors", set);
            String json = new com.google.gson.Gson().toJson(this.$color);
            set.add(json);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.analogouscolors", set);
        }
        return Unit.INSTANCE;
    }
}
