/*
 * Removes one saved analogous palette from the app's private preferences as a coroutine body.
 * invoke makes a fresh copy through create and runs invokeSuspend. invokeSuspend loads the stored
 * JSON strings and decodes them until one has the target's colorsHashCode. It then writes back the
 * smaller set and its size. The body never suspends, so one call does all the work.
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

import app.palette.models.AnalogousColor;
import app.util.DialogUtils;

public final class AnalogousColorRemover extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final AnalogousColor target;

    public AnalogousColorRemover(Context context, AnalogousColor target, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Runs invokeSuspend on a fresh copy from create, which keeps the same context and target.
        return ((AnalogousColorRemover) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AnalogousColorRemover(this.context, this.target, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context2 = this.context;
        Set stringSet;
        try {
            // A missing key gives an empty set, so the search finds nothing and nothing is
            // written; a stored value of another type raises ClassCastException and falls back to
            // DialogUtils.readStringSet.
            stringSet = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.analogouscolors", new HashSet<>());
            Objects.requireNonNull(stringSet);
        } catch (ClassCastException e) {
            stringSet = DialogUtils.readStringSet(context2, 0, "getSharedPreferences(...)", "com.example.colorpalette.analogouscolors");
        }
        HashSet stringSetPref = (HashSet) stringSet;
        Iterator it = stringSetPref.iterator();
        String str;
        // Stops at the first hash match, so only one entry is removed per run even if several
        // share a hash; str stays null when none match.
        while (true) {
            if (!it.hasNext()) {
                str = null;
                break;
            }
            str = (String) it.next();
            if (((AnalogousColor) DialogUtils.fromJson(AnalogousColor.class, str)).colorsHashCode() == this.target.colorsHashCode()) {
                break;
            }
        }
        if (str != null) {
            stringSetPref.remove(str);
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            // The count key is the set key with _count added; e.g. removing one of 3 entries
            // stores 2.
            editor.putStringSet("com.example.colorpalette.analogouscolors", stringSetPref).putInt(DialogUtils.concat("com.example.colorpalette.analogouscolors", "_count"), stringSetPref.size());
            editor.apply();
        }
        return Unit.INSTANCE;
    }
}
