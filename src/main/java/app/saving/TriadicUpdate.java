package app.saving;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.content.Context;

import app.palette.models.TriadicPalette;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Replaces the stored triadic entry with the same colorsHashCode() as $color by $color's fresh JSON. It
 * does nothing when no entry shares the key.
 */
public final class TriadicUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TriadicPalette $color;
    public final Context $context;

    @Override
    public final Object invoke(Object object, Object object1) {
        // Runs invokeSuspend on a copy made by create for this continuation. The first argument is not used.
        TriadicUpdate update = (TriadicUpdate) create(object, (Continuation) object1);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    public TriadicUpdate(Context context, TriadicPalette triadicPalette, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$color = triadicPalette;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new TriadicUpdate(this.$context, this.$color, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Context context = this.$context;
        Set stringSet;
        try {
            // With an empty default set, a missing key leads to no write at all.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.triadiccolors", new HashSet<>());
        } catch (ClassCastException e) {
            // If another type is stored under this key, ClassCastException sends the read to the
            // helper.
            stringSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.triadiccolors");
        }
        HashSet hashSet = (HashSet) stringSet;
        // Edited as a copy: the set that preferences hand out must not be changed in place.
        hashSet = new HashSet(hashSet);
        Iterator iterator = hashSet.iterator();
        // First stored entry with the same key, if any
        String match = null;
        while (iterator.hasNext()) {
            String entry = (String) iterator.next();
            // Matching stops at the first equal key, so duplicates are left in place.
            if (((TriadicPalette) DialogUtils.fromJson(TriadicPalette.class, entry)).colorsHashCode() == this.$color.colorsHashCode()) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            // Removal is saved, then the set including the new string is saved.
            hashSet.remove(match);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.triadiccolors", hashSet);
            hashSet.add(new com.google.gson.Gson().toJson(this.$color));
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.triadiccolors", hashSet);
        }
        return Unit.INSTANCE;
    }
}
