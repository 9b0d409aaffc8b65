/*
 * Updates one stored gradient-colour entry, identified by matching colours, so that it holds
 * $color's current JSON in the package-named SharedPreferences. invoke makes a fresh instance with
 * create and runs invokeSuspend, which reads the gradient string set, finds the first entry whose
 * parsed colorsHashCode equals $color's, and saves the set first without that entry, then with the
 * new JSON added. When nothing matches, the stored set stays as it was.
 */
package app.saving;

import kotlin.ResultKt;
import android.content.Context;
import android.content.SharedPreferences;

import app.palette.models.ColorItem;
import app.util.DialogUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class GradientColorUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorItem $color;
    public final Context $context;

    public GradientColorUpdater(Context context, ColorItem colorItem, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$color = colorItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GradientColorUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GradientColorUpdater(this.$context, this.$color, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set hashSet;
        // Throws the resumed failure, if there is one, before any work.
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            Set<String> gradientcolors = sharedPreferences.getStringSet("com.example.colorpalette.gradientcolors", new HashSet());
            hashSet = gradientcolors;
        } catch (ClassCastException e) {
            // A ClassCastException from getStringSet means the key holds another type;
            // DialogUtils.readStringSet then returns the set for this key.
            hashSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.gradientcolors");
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
            // Entries are equal here when their colour hashes are, regardless of other fields; the
            // loop ends at the first such entry.
            if (((ColorItem) DialogUtils.fromJson(ColorItem.class, entry)).colorsHashCode() == this.$color.colorsHashCode()) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            set.remove(match);
            // For {G1, G2} with G2 matching, this saves {G1}; the next save stores {G1,
            // json($color)}.
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.gradientcolors", set);
            String json = new com.google.gson.Gson().toJson(this.$color);
            set.add(json);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.gradientcolors", set);
        }
        return Unit.INSTANCE;
    }
}
