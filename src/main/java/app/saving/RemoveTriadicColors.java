/*
 * Runs as a Kotlin coroutine body that removes a saved triadic palette from the app's
 * package-named private SharedPreferences. invoke builds a fresh instance through create and runs
 * its invokeSuspend directly. That method loads the stored JSON strings, decodes each as a
 * TriadicPalette, and stops at the first whose colorsHashCode matches the anchor. When a match
 * exists, the smaller set and its size are saved back in one editor batch.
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

import app.palette.models.TriadicPalette;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class RemoveTriadicColors extends SuspendLambda implements Function2<Object, Object, Object> {
  public final TriadicPalette anchor;

  public final Context context;

  public RemoveTriadicColors(Context context, TriadicPalette anchor, Continuation completion) {
    super(2, completion);
    this.context = context;
    this.anchor = anchor;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new RemoveTriadicColors(this.context, this.anchor, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    RemoveTriadicColors block = (RemoveTriadicColors) this.create(coroutineScope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    block.invokeSuspend(unit);
    // invokeSuspend completes without suspending, so Unit is returned after it runs.
    return unit;
  }

  // Removes the stored triadic palette whose colors match the anchor and updates the stored count.
  @Override
  public final Object invokeSuspend(Object $result) {
    // Propagates a failure passed in as the resume result.
    ResultKt.throwOnFailure($result);
    Context context = this.context;
    Set data;
    try {
      data = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
              .getStringSet("com.example.colorpalette.triadiccolors", new HashSet<>());
      Intrinsics.checkNotNull(data);
    }
    catch (ClassCastException e) {
     // The preference held another type; read it through the fallback loader.
     data = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.triadiccolors");
    }
    HashSet savedSet = (HashSet) data;

      Iterator iterator = savedSet.iterator();

      Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

    String targetJson;
    // The do-while tests hasNext first, so an empty set yields null without decoding anything.
    // Otherwise the current JSON is kept only when its decoded colorsHashCode equals the anchor's.
    do {
        if (!iterator.hasNext()) {
            targetJson = null;
            break;
        }

        Object value = iterator.next();

        Intrinsics.checkNotNullExpressionValue(value, "next(...)");

        targetJson = (String) value;
    } while (((TriadicPalette) DialogUtils.fromJson(TriadicPalette.class, targetJson)).colorsHashCode()
            != anchor.colorsHashCode());

    // A missing match leaves the preferences untouched. Two saved palettes with one match leave
    // one entry and a stored count of 1.
    if (targetJson != null) {
        savedSet.remove(targetJson);

        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");

        SharedPreferences.Editor editor = preferences.edit();

        // The set and the "_count" key built from the set key are written in the same edit, so
        // they stay consistent.
        editor.putStringSet("com.example.colorpalette.triadiccolors", savedSet)

                .putInt(DialogUtils.concat("com.example.colorpalette.triadiccolors",
                        "_count"), savedSet.size());

        editor.apply();
    }

    return Unit.INSTANCE;
  }
}
