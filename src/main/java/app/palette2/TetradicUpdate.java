package app.palette2;

import android.content.Context;

import app.palette.models.TetradicPalette;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Rewrites the stored tetradic entry with the same getKey() as $color using $color's fresh JSON.
 * It does nothing if the key is absent.
 */
public final class TetradicUpdate extends H3.h_2 implements N3.p_2 {
    public final TetradicPalette $color;
    public final Context $context;

    @Override
    public final Object f(Object object, Object object1) {
        // Creates a copy for the continuation and runs n on it. The first argument is unused by k.
        TetradicUpdate update = (TetradicUpdate) k((F3.d_2) object1, object);
        C3.i unit = C3.i.a;
        update.n(unit);
        return unit;
    }

    public TetradicUpdate(Context context, TetradicPalette tetradicPalette, F3.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$color = tetradicPalette;
    }

    @Override
    public final F3.d_2 k(F3.d_2 continuation, Object object) {
        return new TetradicUpdate(this.$context, this.$color, continuation);
    }

    @Override
    public final Object n(Object object) {
        Context context = this.$context;
        Set stringSet;
        try {
            // The empty default set means a first run ends without any write.
            stringSet = context.getSharedPreferences(context.getPackageName(), 0)
                    .getStringSet("com.example.colorpalette.tetradiccolors", new HashSet<>());
        } catch (ClassCastException unused) {
            // A value of another type under this key raises ClassCastException, and the helper
            // reads it instead.
            stringSet = DialogUtils.getStringSetOrDefault(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.tetradiccolors");
        }
        HashSet hashSet = (HashSet) stringSet;
        Iterator iterator = hashSet.iterator();
        // First stored entry with the same key, if any
        String match = null;
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            // Only the first entry with this key is replaced. Duplicates survive.
            if (((TetradicPalette) DialogUtils.fromJson(TetradicPalette.class, str)).getKey() == this.$color.getKey()) {
                match = str;
                break;
            }
        }
        if (match != null) {
            // The set is saved once without the old entry and once with the replacement.
            hashSet.remove(match);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.tetradiccolors", hashSet);
            hashSet.add(new r3.m_2().e(this.$color));
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.tetradiccolors", hashSet);
        }
        return C3.i.a;
    }
}
