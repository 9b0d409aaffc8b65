package app.palette2;

import android.content.Context;
import android.content.SharedPreferences;

import app.palette.models.TetradicPalette;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class RemoveTetradicColors extends H3.h_2 implements N3.p_2 {
  public final TetradicPalette anchor;

  public final Context context;

  public RemoveTetradicColors(Context context, TetradicPalette anchor, F3.d_2 completion) {
    super(2, completion);
    this.context = context;
    this.anchor = anchor;
  }

  @Override
  public final F3.d_2 k(F3.d_2 completion, Object value) {
    return new RemoveTetradicColors(this.context, this.anchor, completion);
  }

  @Override
  public final Object f(Object scope, Object completion) {
    W3.u_2 coroutineScope = (W3.u_2) scope;
    RemoveTetradicColors block = (RemoveTetradicColors) this.k((F3.d_2) completion, coroutineScope);
    C3.i unit = C3.i.a;
    block.n(unit);
    return unit;
  }

  // Removes the stored tetradic palette whose colors match the anchor and updates the stored count.
  @Override
  public final Object n(Object $result) {
    a.a_2.P($result);
    Context context = this.context;
    Set data;
    try {
      // When the key is absent an empty set comes back, the loop finds nothing and nothing is
      // written.
      data = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
              .getStringSet("com.example.colorpalette.tetradiccolors", new HashSet<>());
      O3.h_2.b(data);
    }
    catch (ClassCastException e) {
      // The preference held another type; read it through the fallback loader.
      data = DialogUtils.loadStringSet(context, 0, "getSharedPreferences(...)",
              "com.example.colorpalette.tetradiccolors");
    }
    HashSet savedSet = (HashSet) data;

    Iterator iterator = savedSet.iterator();

    O3.h_2.d(iterator, "iterator(...)");

    String targetJson;
    // Stops at the first stored JSON whose decoded colorsHashCode equals the anchor's; with no
    // match targetJson is null on exit. Only that one entry is removed even if others share the
    // hash.
    do {
        if (!iterator.hasNext()) {
            targetJson = null;
            break;
        }

        Object value = iterator.next();

        O3.h_2.d(value, "next(...)");

        targetJson = (String) value;
    } while (((TetradicPalette) DialogUtils.fromJson(TetradicPalette.class, targetJson)).colorsHashCode()
            != anchor.colorsHashCode());

    // With no match the stored set and its count keep their old values.
    if (targetJson != null) {
        savedSet.remove(targetJson);

        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), 0);

        O3.h_2.d(preferences, "getSharedPreferences(...)");

        SharedPreferences.Editor editor = preferences.edit();

        // Set and count are written through one editor, so the count equals the remaining set
        // size, e.g. 3 entries become 2.
        editor.putStringSet("com.example.colorpalette.tetradiccolors", savedSet)

                .putInt(androidx.datastore.preferences.protobuf.g_2.s("com.example.colorpalette.tetradiccolors",
                        "_count"), savedSet.size());

        editor.apply();
    }

    return C3.i.a;
  }
}
