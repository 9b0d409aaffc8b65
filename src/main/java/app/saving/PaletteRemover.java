/*
 * Deletes one saved palette from the app's string-set preferences, running as a coroutine body
 * whose invoke copies itself through create before calling invokeSuspend. invokeSuspend reads the
 * JSON strings under the palettes key, decodes each as a Palette, and takes the first with the
 * target's colorsHashCode. It removes that entry and stores the smaller set together with its
 * count under the key plus _count. It has no suspension point, so it finishes in one call.
 */
package app.saving;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import app.palette.models.Palette;
import app.util.DialogUtils;

/**
 * Removes the first stored palette whose colorsHashCode equals the target's. At most one entry
 * goes per run.
 */
public final class PaletteRemover extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Only its colorsHashCode is read, once for each stored entry until a match.
     */
    public final Palette target;

    public PaletteRemover(Context context, Palette target, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Runs invokeSuspend on a fresh copy from create, keeping context and target.
        return ((PaletteRemover) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is unused, and only the continuation is passed on.
        return new PaletteRemover(this.context, this.target, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context2 = this.context;
        Set stringSet;
        try {
            stringSet = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.palettes", new HashSet<>());
            // Throws NullPointerException if the preferences return null despite the empty
            // default.
            Objects.requireNonNull(stringSet);
        } catch (ClassCastException e) {
            stringSet = DialogUtils.readStringSet(context2, 0, "getSharedPreferences(...)", "com.example.colorpalette.palettes");
        }
        // The stored strings are JSON, and a set with no entries leaves str3 null after the loop.
        HashSet stringSetPref = (HashSet) stringSet;
        Iterator it = stringSetPref.iterator();
        String str3;
        while (true) {
            if (!it.hasNext()) {
                str3 = null;
                break;
            }
            str3 = (String) it.next();
            if (((Palette) DialogUtils.fromJson(Palette.class, str3)).colorsHashCode() == this.target.colorsHashCode()) {
                break;
            }
        }
        // Null means no palette matched, so no write follows.
        if (str3 != null) {
            // Removal is by the exact matched string, so one entry leaves and the count drops by
            // one, for example 5 entries become 4.
            stringSetPref.remove(str3);
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            // The set and its size go in one edit, keeping the count key equal to the set size.
            editor.putStringSet("com.example.colorpalette.palettes", stringSetPref).putInt(DialogUtils.concat("com.example.colorpalette.palettes", "_count"), stringSetPref.size());
            editor.apply();
        }
        return Unit.INSTANCE;
    }
}
