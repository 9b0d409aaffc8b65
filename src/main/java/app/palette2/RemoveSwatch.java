package app.palette2;

import android.content.Context;
import android.content.SharedPreferences;

import app.palette.models.Swatch;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class RemoveSwatch extends H3.h_2 implements N3.p_2 {
  public final Swatch anchor;

  public final Context context;

  public RemoveSwatch(Context context, Swatch anchor, F3.d_2 completion) {
    super(2, completion);
    this.context = context;
    this.anchor = anchor;
  }

  @Override
  public final F3.d_2 k(F3.d_2 completion, Object value) {
    return new RemoveSwatch(this.context, this.anchor, completion);
  }

  @Override
  public final Object f(Object scope, Object completion) {
    W3.u_2 coroutineScope = (W3.u_2) scope;
    RemoveSwatch block = (RemoveSwatch) this.k((F3.d_2) completion, coroutineScope);
    C3.i unit = C3.i.a;
    block.n(unit);
    return unit;
  }

  // Removes the stored swatch whose hash matches the anchor and updates the stored count.
  @Override
  public final Object n(Object $result) {
    a.a_2.P($result);
    Context context = this.context;
    Set data;
    try {
        // When the key is absent an empty set comes back, the loop below finds nothing and no
        // write happens.
        data = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getStringSet("com.example.colorpalette.swatches", new HashSet<>());
        O3.h_2.b(data);
    }
    catch (ClassCastException e) {
        // The preference held another type; read it through the fallback loader.
        data = DialogUtils.loadStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.swatches");
    }
    HashSet asd = (HashSet) data;

    Iterator iterator = asd.iterator();

    O3.h_2.d(iterator, "iterator(...)");

    String targetJson;
    // Decodes each stored JSON and stops at the first whose swatchesHashCode equals the anchor's;
    // if none matches, targetJson is null on exit. Only one entry is removed even when several
    // share the hash.
    do {
        if (!iterator.hasNext()) {
            targetJson = null;
            break;
        }

        Object value = iterator.next();

        O3.h_2.d(value, "next(...)");

        targetJson = (String) value;
    } while (((Swatch) DialogUtils.fromJson(Swatch.class, targetJson)).swatchesHashCode()
            != anchor.swatchesHashCode());

    if (targetJson != null) {
        asd.remove(targetJson);

        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), 0);

        O3.h_2.d(preferences, "getSharedPreferences(...)");

        SharedPreferences.Editor editor = preferences.edit();

        // The set and its count go through one editor, so the count is the set size after removal,
        // e.g. 5 stored entries leave 4.
        editor.putStringSet("com.example.colorpalette.swatches", asd)

                .putInt(androidx.datastore.preferences.protobuf.g_2.s("com.example.colorpalette.swatches",
                        "_count"), asd.size());

        editor.apply();
    }

    return C3.i.a;
  }
}
