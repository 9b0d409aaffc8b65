package app.palette2;

import android.content.Context;
import android.content.SharedPreferences;

import app.palette.models.TriadicPalette;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class RemoveTriadicColors extends H3.h_2 implements N3.p_2 {
  public final TriadicPalette anchor;

  public final Context context;

  public RemoveTriadicColors(Context context, TriadicPalette anchor, F3.d_2 completion) {
    super(2, completion);
    this.context = context;
    this.anchor = anchor;
  }

  @Override
  public final F3.d_2 k(F3.d_2 completion, Object value) {
    return new RemoveTriadicColors(this.context, this.anchor, completion);
  }

  @Override
  public final Object f(Object scope, Object completion) {
    W3.u_2 coroutineScope = (W3.u_2) scope;
    RemoveTriadicColors block = (RemoveTriadicColors) this.k((F3.d_2) completion, coroutineScope);
    C3.i unit = C3.i.a;
    block.n(unit);
    return unit;
  }

  // Removes the stored triadic palette whose colors match the anchor and updates the stored count.
  @Override
  public final Object n(Object $result) {
    a.a_2.P($result);
    Context context = this.context;
    Set data;
    try {
      // A missing key yields an empty set, so the loop ends at once and nothing is written.
      data = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
              .getStringSet("com.example.colorpalette.triadiccolors", new HashSet<>());
      O3.h_2.b(data);
    }
    catch (ClassCastException e) {
     // The preference held another type; read it through the fallback loader.
     data = DialogUtils.loadStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.triadiccolors");
    }
    HashSet savedSet = (HashSet) data;

      Iterator iterator = savedSet.iterator();

      O3.h_2.d(iterator, "iterator(...)");

    String targetJson;
    // Stops at the first stored JSON whose decoded colorsHashCode equals the anchor's; with no
    // match targetJson is null on exit. Duplicates by hash beyond the first stay stored.
    do {
        if (!iterator.hasNext()) {
            targetJson = null;
            break;
        }

        Object value = iterator.next();

        O3.h_2.d(value, "next(...)");

        targetJson = (String) value;
    } while (((TriadicPalette) DialogUtils.fromJson(TriadicPalette.class, targetJson)).colorsHashCode()
            != anchor.colorsHashCode());

    // With no match the stored set and its count keep their old values.
    if (targetJson != null) {
        savedSet.remove(targetJson);

        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), 0);

        O3.h_2.d(preferences, "getSharedPreferences(...)");

        SharedPreferences.Editor editor = preferences.edit();

        // Set and count are written through one editor, so the count equals the remaining set
        // size, e.g. 3 entries become 2.
        editor.putStringSet("com.example.colorpalette.triadiccolors", savedSet)

                .putInt(androidx.datastore.preferences.protobuf.g_2.s("com.example.colorpalette.triadiccolors",
                        "_count"), savedSet.size());

        editor.apply();
    }

    return C3.i.a;
  }
}
