/*
 * Deletes a saved solid color from the app's private preferences as a coroutine body. invoke gets
 * a fresh copy from create and runs invokeSuspend. invokeSuspend reads the solid-color JSON
 * strings and decodes each as a ColorEntry, matching on its stored color int rather than a hash.
 * It then writes back the remaining set and its size. No suspension point exists, so it completes
 * in one call.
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

import app.palette.models.ColorEntry;
import app.util.DialogUtils;

public final class SolidColorRemover extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final int colorValue;

    public SolidColorRemover(Context context, int colorValue, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.colorValue = colorValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Runs invokeSuspend on a fresh copy from create holding the same context and color value.
        return ((SolidColorRemover) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SolidColorRemover(this.context, this.colorValue, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context2 = this.context;
        Set stringSet;
        // No stored key means an empty set and no write; a stored value of another type triggers
        // ClassCastException and a reread through DialogUtils.readStringSet.
        try {
            stringSet = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.solidcolors", new HashSet<>());
            Objects.requireNonNull(stringSet);
        } catch (ClassCastException e) {
            stringSet = DialogUtils.readStringSet(context2, 0, "getSharedPreferences(...)", "com.example.colorpalette.solidcolors");
        }
        HashSet stringSetPref = (HashSet) stringSet;
        Iterator it = stringSetPref.iterator();
        String str;
        // Matching is by color value alone, so a saved entry under any name is removed; the first
        // match ends the search and str is null when none exist.
        while (true) {
            if (!it.hasNext()) {
                str = null;
                break;
            }
            str = (String) it.next();
            if (((ColorEntry) DialogUtils.fromJson(ColorEntry.class, str)).color.color == this.colorValue) {
                break;
            }
        }
        if (str != null) {
            stringSetPref.remove(str);
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            // Size goes under the key plus _count; e.g. removing one of 4 colors stores 3.
            editor.putStringSet("com.example.colorpalette.solidcolors", stringSetPref).putInt(DialogUtils.concat("com.example.colorpalette.solidcolors", "_count"), stringSetPref.size());
            editor.apply();
        }
        return Unit.INSTANCE;
    }
}
