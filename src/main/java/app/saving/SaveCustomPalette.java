/*
 * Runs as a Kotlin coroutine body that appends one custom palette, serialized with Gson, to a set
 * of saved palette JSON strings. It then persists that set and its size in the package-named
 * private SharedPreferences. invoke creates a copy through create and runs it synchronously.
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

import com.google.gson.Gson;
import app.palette.models.CustomPalette;

import java.util.HashSet;

public final class SaveCustomPalette extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CustomPalette palette;
  public final Context mContext;
  /**
   * This set belongs to the caller and is modified in place. It is written back as the whole
   * stored set, so it must already hold every saved palette, or the others are replaced.
   */
  public final HashSet palettes;

  public SaveCustomPalette(HashSet palettes, CustomPalette palette, Context mContext, Continuation completion) {
    super(2, completion);
    this.palettes = palettes;
    this.palette = palette;
    this.mContext = mContext;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
      CustomPalette customPalette = this.palette;
      Context context = this.mContext;
      return new SaveCustomPalette(this.palettes, customPalette, context, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    SaveCustomPalette block = (SaveCustomPalette) this.create(coroutineScope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    // The copy made by create shares the same palettes set, so the caller sees the added entry.
    block.invokeSuspend(unit);
    return unit;
  }

  // Adds the serialized palette to the stored set and updates the stored count.
  @Override
  public final Object invokeSuspend(Object $result) {
    SharedPreferences preferences;
      ResultKt.throwOnFailure($result);

    String json = new Gson().toJson(palette);

    HashSet palettes = this.palettes;
    // JSON identical to an existing entry leaves the set, and so the count, unchanged. Two saved
    // palettes plus a new distinct one give a count of 3.
    palettes.add(json);

    Context context = this.mContext;
    preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
      SharedPreferences.Editor editor = preferences
              .edit();

      // The count is stored under the set key with "_count" appended.
      editor.putStringSet("com.example.colorpalette.custom.palettes", palettes)
              .putInt("com.example.colorpalette.custom.palettes" +
                      "_count", palettes.size());

      editor.apply();



    return Unit.INSTANCE;
  }
}
