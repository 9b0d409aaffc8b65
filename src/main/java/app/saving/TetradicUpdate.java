package app.saving;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.content.Context;

import app.palette.models.TetradicPalette;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Rewrites the stored tetradic entry with the same colorsHashCode() as $color using $color's fresh JSON.
 * It does nothing if the key is absent.
 */
public final class TetradicUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TetradicPalette $color;
    public final Context $context;

    @Override
    public final Object invoke(Object object, Object object1) {
        // Creates a copy for the continuation and runs invokeSuspend on it. The first argument is unused by create.
        TetradicUpdate update = (TetradicUpdate) create(object, (Continuation) object1);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    public TetradicUpdate(Context context, TetradicPalette tetradicPalette, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$color = tetradicPalette;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new TetradicUpdate(this.$context, this.$color, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Context context = this.$context;
        Set stringSet;
        try {
            // The empty default set means a first run ends without any write.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.tetradiccolors", new HashSet<>());
        } catch (ClassCastException e) {
            // A value of another type under this key raises ClassCastException, and the helper
            // reads it instead.
            stringSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.tetradiccolors");
        }
        HashSet hashSet = (HashSet) stringSet;
        // Edited as a copy: the set that preferences hand out must not be changed in place.
        hashSet = new HashSet(hashSet);
        Iterator iterator = hashSet.iterator();
        // First stored entry with the same key, if any
        String match = null;
        while (iterator.hasNext()) {
            String entry = (String) iterator.next();
            // Only the first entry with this key is replaced. Duplicates survive.
            if (((TetradicPalette) DialogUtils.fromJson(TetradicPalette.class, entry)).colorsHashCode() == this.$color.colorsHashCode()) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            // The set is saved once without the old entry and once with the replacement.
            hashSet.remove(match);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.tetradiccolors", hashSet);
            hashSet.add(new com.google.gson.Gson().toJson(this.$color));
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.tetradiccolors", hashSet);
        }
        return Unit.INSTANCE;
    }
}
