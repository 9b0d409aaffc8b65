/*
 * Removes a saved gradient from the app's private preferences inside a coroutine. invoke builds a
 * new instance via create and runs invokeSuspend. invokeSuspend reads the gradient JSON string set
 * and decodes each entry as a ColorItem until its colorsHashCode equals the target's. It then
 * saves the set without that string, together with its size. No step suspends, so one invocation
 * does everything.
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

import app.palette.models.ColorItem;
import app.util.DialogUtils;

public final class GradientColorRemover extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ColorItem target;

    public GradientColorRemover(Context context, ColorItem target, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Runs invokeSuspend on a fresh copy from create with the same context and target.
        return ((GradientColorRemover) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new GradientColorRemover(this.context, this.target, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context2 = this.context;
        Set stringSet;
        // Missing data gives an empty set, leading to no write; a value of the wrong type is
        // caught as ClassCastException and reread with DialogUtils.readStringSet.
        try {
            stringSet = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.gradientcolors", new HashSet<>());
            Objects.requireNonNull(stringSet);
        } catch (ClassCastException e) {
            stringSet = DialogUtils.readStringSet(context2, 0, "getSharedPreferences(...)", "com.example.colorpalette.gradientcolors");
        }
        HashSet stringSetPref = (HashSet) stringSet;
        Iterator it = stringSetPref.iterator();
        String str;
        // Only the first entry with a matching hash is chosen, even when more share it; str ends
        // null after a full pass with no match.
        while (true) {
            if (!it.hasNext()) {
                str = null;
                break;
            }
            str = (String) it.next();
            if (((ColorItem) DialogUtils.fromJson(ColorItem.class, str)).colorsHashCode() == this.target.colorsHashCode()) {
                break;
            }
        }
        if (str != null) {
            stringSetPref.remove(str);
            SharedPreferences sharedPreferences2 = context2.getSharedPreferences(context2.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences2.edit();
            // The size is stored under the key with _count appended, e.g. 2 entries become 1 after
            // one removal.
            editor.putStringSet("com.example.colorpalette.gradientcolors", stringSetPref).putInt(DialogUtils.concat("com.example.colorpalette.gradientcolors", "_count"), stringSetPref.size());
            editor.apply();
        }
        return Unit.INSTANCE;
    }
}
