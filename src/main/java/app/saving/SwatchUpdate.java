/*
 * Updates one saved Swatch in shared preferences as a Kotlin suspend lambda. invoke obtains a new
 * instance from create and runs invokeSuspend on it. invokeSuspend loads the swatches string set,
 * decodes each entry with DialogUtils.fromJson and compares swatchesHashCode() with the given
 * swatch. The first match is swapped for the swatch's current Gson JSON; if there is no match,
 * nothing is written.
 */
package app.saving;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.content.Context;

import app.palette.models.Swatch;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SwatchUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies both the swatchesHashCode() lookup key and the JSON that replaces the match.
     */
    public final Swatch $color;
    public final Context $context;

    @Override
    public final Object invoke(Object object, Object object1) {
        // Runs invokeSuspend on a fresh instance that create makes with the given continuation.
        SwatchUpdate update = (SwatchUpdate) create(object, (Continuation) object1);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    public SwatchUpdate(Context context, Swatch swatch, Continuation continuation) {
        // Arity 2 matches the two-argument invoke from Function2.
        super(2, continuation);
        this.$context = context;
        this.$color = swatch;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies the context and swatch into the new instance and ignores the first argument.
        return new SwatchUpdate(this.$context, this.$color, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Context context = this.$context;
        Set stringSet;
        try {
            // Reads the package-named preferences file; the empty HashSet default means a missing
            // key leads to no write.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.swatches", new HashSet<>());
        } catch (ClassCastException e) {
            // Used when the key holds a value that is not a string set.
            stringSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.swatches");
        }
        // The cast requires a HashSet; any other Set implementation throws ClassCastException
        // here.
        HashSet hashSet = (HashSet) stringSet;
        Iterator iterator = hashSet.iterator();
        // First stored entry with the same swatches, if any
        String match = null;
        while (iterator.hasNext()) {
            String entry = (String) iterator.next();
            if (((Swatch) DialogUtils.fromJson(Swatch.class, entry)).swatchesHashCode() == this.$color.swatchesHashCode()) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            // The removal is saved first, then the new JSON is added and saved, so a failure
            // between the two writes leaves the swatch removed.
            hashSet.remove(match);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.swatches", hashSet);
            hashSet.add(new com.google.gson.Gson().toJson(this.$color));
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.swatches", hashSet);
        }
        return Unit.INSTANCE;
    }
}
