/*
 * Rewrites the saved custom palette whose colours hash like $palette's, keeping the
 * custom-palettes string set in the package-named SharedPreferences current. invoke creates a new
 * instance through create and calls invokeSuspend, which loads the set, parses entries until one's
 * colorsHashCode equals $palette's, then persists the set without that entry and afterwards with
 * $palette's new JSON. A palette with no matching entry causes no write at all.
 */
package app.saving;

import kotlin.ResultKt;
import android.content.Context;
import android.content.SharedPreferences;

import app.palette.models.CustomPalette;
import app.util.DialogUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CustomPaletteUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final CustomPalette $palette;

    public CustomPaletteUpdater(Context context, CustomPalette customPalette, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$palette = customPalette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CustomPaletteUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CustomPaletteUpdater(this.$context, this.$palette, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Set hashSet;
        // Propagates a failed resume result before any preferences are read.
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            Set<String> palettes = sharedPreferences.getStringSet("com.example.colorpalette.custom.palettes", new HashSet());
            hashSet = palettes;
        } catch (ClassCastException e) {
            // Used when the key holds a value that getStringSet cannot cast to a string set;
            // DialogUtils.readStringSet reads the same key.
            hashSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.custom.palettes");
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
            // The colour hash is the sole key, so renaming or other non-colour edits still find
            // the old entry; scanning stops at the first hit.
            if (((CustomPalette) DialogUtils.fromJson(CustomPalette.class, entry)).colorsHashCode() == this.$palette.colorsHashCode()) {
                match = entry;
                break;
            }
        }
        if (match != null) {
            set.remove(match);
            // With stored {P, Q} and P matching, this writes {Q}, and the save below writes {Q,
            // json($palette)}.
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.custom.palettes", set);
            String json = new com.google.gson.Gson().toJson(this.$palette);
            set.add(json);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.custom.palettes", set);
        }
        return Unit.INSTANCE;
    }
}
