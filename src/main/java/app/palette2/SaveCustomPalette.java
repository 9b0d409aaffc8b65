package app.palette2;

import android.content.Context;
import android.content.SharedPreferences;

import app.json.JsonSerializer;
import app.palette.models.CustomPalette;

import java.util.HashSet;

public final class SaveCustomPalette extends H3.h_2 implements N3.p_2 {
  public final CustomPalette palette;
  public final Context mContext;
  /**
   * The caller's set is modified in place and then stored, so it must already hold the saved
   * palettes.
   */
  public final HashSet palettes;

  public SaveCustomPalette(HashSet palettes1, CustomPalette palette, Context mContext, F3.d_2 completion) {
    super(2, completion);
    this.palettes = palettes1;
    this.palette = palette;
    this.mContext = mContext;
  }

  @Override
  public final F3.d_2 k(F3.d_2 completion, Object value) {
      CustomPalette customPalette = this.palette;
      Context context = this.mContext;
      return new SaveCustomPalette(this.palettes, customPalette, context, completion);
  }

  @Override
  public final Object f(Object scope, Object completion) {
    W3.u_2 coroutineScope = (W3.u_2) scope;
    SaveCustomPalette block = (SaveCustomPalette) this.k((F3.d_2) completion, coroutineScope);
    C3.i unit = C3.i.a;
    block.n(unit);
    return unit;
  }

  // Adds the serialized palette to the stored set and updates the stored count.
  @Override
  public final Object n(Object $result) {
    SharedPreferences preferences;
      a.a_2.P($result);

    String json1 = new JsonSerializer().serialize(palette);

    HashSet palettes = this.palettes;
    // A palette whose JSON string is already present is not added twice, so the count stays equal
    // to the set size.
    palettes.add(json1);

    Context context = this.mContext;
    preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    O3.h_2.d(preferences, "getSharedPreferences(...)");
      SharedPreferences.Editor editor = preferences
              .edit();

      editor.putStringSet("com.example.colorpalette.custom.palettes", palettes)
              .putInt(androidx.datastore.preferences.protobuf.g_2.s("com.example.colorpalette.custom.palettes",
                      "_count"), palettes.size());

      // apply updates the in-memory preferences at once and writes to disk in the background.
      editor.apply();



    return C3.i.a;
  }
}
