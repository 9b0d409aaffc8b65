/*
 * Refreshes the saved palette whose colours match $palette by swapping its JSON in the palettes
 * string set of the package-named SharedPreferences. invoke constructs a new instance through
 * create and runs invokeSuspend, which loads the set, finds the first entry whose parsed
 * colorsHashCode equals $palette's, then saves the set without that entry and once more with
 * $palette's fresh JSON. No match means no write.
 */
package app.saving;

import kotlin.ResultKt;
import android.content.Context;
import android.content.SharedPreferences;

import app.palette.models.Palette;
import app.util.DialogUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PaletteUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Palette $palette;

    public PaletteUpdater(Context context, Palette palette, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaletteUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaletteUpdater(this.$context, this.$palette, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set hashSet;
        // Rethrows the resumed failure, if any, first.
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            Set<String> palettes = sharedPreferences.getStringSet("com.example.colorpalette.palettes", new HashSet());
            hashSet = palettes;
        } catch (ClassCastException e) {
            // Fallback for a key whose stored value is not a string set; DialogUtils.readStringSet
            // reads the same key.
            hashSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.palettes");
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
            // Comparison uses only the colour hash, so an entry with equal colours matches even if
            // other fields changed; the first match wins.
            if (((Palette) DialogUtils.fromJson(Palette.class, entry)).colorsHashCode() == this.$palette.colorsHashCode()) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            set.remove(match);
            // Stored {X, Y} with X matching becomes {Y} here, then {Y, json($palette)} after the
            // second save.
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.palettes", set);
            String json = new com.google.gson.Gson().toJson(this.$palette);
            set.add(json);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.palettes", set);
        }
        return Unit.INSTANCE;
    }
}
