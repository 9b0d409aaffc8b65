/*
 * Replaces one saved ColorEntry in the solid-colors preference set with the given entry's new Gson
 * JSON. It runs as a Kotlin suspend lambda: invoke gets a fresh instance from create for the
 * continuation, and invokeSuspend reads the set, decodes each stored JSON string with
 * DialogUtils.fromJson and looks for the first one whose nested color.color equals the given one
 * under ==. Without a match nothing is written, so this only updates entries that are already
 * stored and never adds new ones.
 */
package app.saving;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.content.Context;

import app.palette.models.ColorEntry;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The context and the entry are the only state, and create copies both into every new instance.
 */
public final class SolidColorUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Provides both the lookup value, color.color, and the JSON written back.
     */
    public final ColorEntry $color;
    public final Context $context;

    @Override
    public final Object invoke(Object object, Object object1) {
        // Makes a new instance from the continuation and runs invokeSuspend on it. The first argument only
        // reaches create, which ignores it.
        SolidColorUpdate update = (SolidColorUpdate) create(object, (Continuation) object1);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    public SolidColorUpdate(Context context, ColorEntry colorEntry, Continuation continuation) {
        // Arity 2 matches the two-argument invoke from Function2.
        super(2, continuation);
        this.$context = context;
        this.$color = colorEntry;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SolidColorUpdate(this.$context, this.$color, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Context context = this.$context;
        Set stringSet;
        try {
            // Reads the preferences file named after the package, with an empty HashSet as the
            // default, so a missing key means no match and no write.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.solidcolors", new HashSet<>());
        } catch (ClassCastException e) {
            // A ClassCastException means the key holds something other than a string set, and
            // DialogUtils.readStringSet supplies the set instead.
            stringSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.solidcolors");
        }
        // The cast requires a HashSet; any other Set implementation throws ClassCastException
        // here.
        HashSet hashSet = (HashSet) stringSet;
        Iterator iterator = hashSet.iterator();
        // First stored entry describing the same color, if any
        String match = null;
        while (iterator.hasNext()) {
            String entry = (String) iterator.next();
            if (((ColorEntry) DialogUtils.fromJson(ColorEntry.class, entry)).color.color == this.$color.color.color) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            // The removal is saved before the new JSON is added, so preferences are written twice.
            // If the add or the second save fails, the old entry stays removed.
            hashSet.remove(match);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.solidcolors", hashSet);
            hashSet.add(new com.google.gson.Gson().toJson(this.$color));
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.solidcolors", hashSet);
        }
        return Unit.INSTANCE;
    }
}
