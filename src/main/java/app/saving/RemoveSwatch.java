/*
 * Runs as a Kotlin coroutine body that deletes one saved swatch from the app's private
 * SharedPreferences file, which is named after the package. The caller supplies the context and
 * the anchor swatch. invoke copies them into a fresh instance through create and runs
 * invokeSuspend. invokeSuspend reads the stored JSON string set, finds the first entry whose
 * decoded swatch hashes like the anchor, and writes the reduced set and its size back.
 */
package app.saving;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import android.content.Context;
import android.content.SharedPreferences;

import app.palette.models.Swatch;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class RemoveSwatch extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Swatch anchor;

  public final Context context;

  public RemoveSwatch(Context context, Swatch anchor, Continuation completion) {
    super(2, completion);
    this.context = context;
    this.anchor = anchor;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new RemoveSwatch(this.context, this.anchor, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    RemoveSwatch block = (RemoveSwatch) this.create(coroutineScope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    // invokeSuspend never suspends here, so its result is dropped and Unit is returned directly.
    block.invokeSuspend(unit);
    return unit;
  }

  // Removes the stored swatch whose hash matches the anchor and updates the stored count.
  @Override
  public final Object invokeSuspend(Object $result) {
    // Rethrows if the coroutine was resumed with a failure result.
    ResultKt.throwOnFailure($result);
    Context context = this.context;
    Set data;
    try {
        data = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getStringSet("com.example.colorpalette.swatches", new HashSet<>());
        Intrinsics.checkNotNull(data);
    }
    catch (ClassCastException e) {
        // The preference held another type; read it through the fallback loader.
        data = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.swatches");
    }
    HashSet swatches = (HashSet) data;

    Iterator iterator = swatches.iterator();

    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

    String targetJson;
    // Scans until a decoded entry's swatchesHashCode equals the anchor's. An empty or exhausted
    // set leaves targetJson null. Matching is by hash value only, and the first hit depends on
    // HashSet iteration order.
    do {
        if (!iterator.hasNext()) {
            targetJson = null;
            break;
        }

        Object value = iterator.next();

        Intrinsics.checkNotNullExpressionValue(value, "next(...)");

        targetJson = (String) value;
    } while (((Swatch) DialogUtils.fromJson(Swatch.class, targetJson)).swatchesHashCode()
            != anchor.swatchesHashCode());

    // Nothing is written when no match is found. With three stored swatches and one match, the set
    // drops to two and the count key is set to 2.
    if (targetJson != null) {
        swatches.remove(targetJson);

        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");

        SharedPreferences.Editor editor = preferences.edit();

        editor.putStringSet("com.example.colorpalette.swatches", swatches)

                .putInt(DialogUtils.concat("com.example.colorpalette.swatches",
                        "_count"), swatches.size());

        // apply commits in memory at once and writes to disk in the background.
        editor.apply();
    }

    return Unit.INSTANCE;
  }
}
