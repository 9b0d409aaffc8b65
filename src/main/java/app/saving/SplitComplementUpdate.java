/*
 * Runs as a Kotlin suspend lambda that rewrites one saved split-complement ColorGroup in shared
 * preferences. invoke asks create for a fresh instance bound to the continuation, and
 * invokeSuspend then reads the string set stored under the split-complement key. It decodes each
 * JSON entry with DialogUtils.fromJson and compares colorsHashCode() values. The context and the
 * group are the only state, and each new instance copies them.
 */
package app.saving;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.content.Context;

import app.palette.models.ColorGroup;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Replaces the stored split-complement entry with the same colorsHashCode() as $color by $color's new
 * JSON. Without a match, preferences are left as they are.
 */
public final class SplitComplementUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Both the colorsHashCode() lookup key and the Gson JSON that is written back come from this
     * group.
     */
    public final ColorGroup $color;
    /**
     * Its package name names the preferences file that is read and written.
     */
    public final Context $context;

    @Override
    public final Object invoke(Object object, Object object1) {
        // Builds a copy bound to the given continuation, then runs invokeSuspend. The other argument is
        // ignored by create.
        SplitComplementUpdate update = (SplitComplementUpdate) create(object, (Continuation) object1);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    public SplitComplementUpdate(Context context, ColorGroup colorGroup, Continuation continuation) {
        // Arity 2 matches the two-argument invoke from Function2.
        super(2, continuation);
        this.$context = context;
        this.$color = colorGroup;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Carries the same context and group into the new instance and drops the first argument.
        return new SplitComplementUpdate(this.$context, this.$color, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Context context = this.$context;
        Set stringSet;
        try {
            // The default is an empty HashSet, so a missing key leads to no match and no write.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.splitcomplementcolors", new HashSet<>());
        } catch (ClassCastException e) {
            // Reached when the key holds a value that is not a string set.
            // DialogUtils.readStringSet then provides the set.
            stringSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.splitcomplementcolors");
        }
        // The cast requires a HashSet; any other Set implementation throws ClassCastException
        // here.
        HashSet hashSet = (HashSet) stringSet;
        Iterator iterator = hashSet.iterator();
        // First stored entry with the same key, if any
        String match = null;
        // Stops at the first equal key. If two entries share a key, only the first one met in the
        // set's iteration order is replaced.
        while (iterator.hasNext()) {
            String entry = (String) iterator.next();
            if (((ColorGroup) DialogUtils.fromJson(ColorGroup.class, entry)).colorsHashCode() == this.$color.colorsHashCode()) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            // The removal is saved before the new JSON is added, so the set is written twice. If
            // the add or the second save throws, the entry stays removed.
            hashSet.remove(match);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.splitcomplementcolors", hashSet);
            hashSet.add(new com.google.gson.Gson().toJson(this.$color));
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.splitcomplementcolors", hashSet);
        }
        return Unit.INSTANCE;
    }
}
