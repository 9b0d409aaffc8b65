package app.palette2;

import android.content.Context;

import app.palette.models.ColorGroup;
import app.util.DialogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Replaces the stored split-complement entry with the same getKey() as $color by $color's new
 * JSON. Without a match, preferences are left as they are.
 */
public final class SplitComplementUpdate extends H3.h_2 implements N3.p_2 {
    public final ColorGroup $color;
    public final Context $context;

    @Override
    public final Object f(Object object, Object object1) {
        // Builds a copy bound to the given continuation, then runs n. The other argument is
        // ignored by k.
        SplitComplementUpdate update = (SplitComplementUpdate) k((F3.d_2) object1, object);
        C3.i unit = C3.i.a;
        update.n(unit);
        return unit;
    }

    public SplitComplementUpdate(Context context, ColorGroup colorGroup, F3.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$color = colorGroup;
    }

    @Override
    public final F3.d_2 k(F3.d_2 continuation, Object object) {
        return new SplitComplementUpdate(this.$context, this.$color, continuation);
    }

    @Override
    public final Object n(Object object) {
        Context context = this.$context;
        Set stringSet;
        try {
            // The default is an empty set, so the first run finds nothing and writes nothing.
            stringSet = context.getSharedPreferences(context.getPackageName(), 0)
                    .getStringSet("com.example.colorpalette.splitcomplementcolors", new HashSet<>());
        } catch (ClassCastException unused) {
            // A non-set value stored under this key throws ClassCastException. The fallback helper
            // reads it instead.
            stringSet = DialogUtils.getStringSetOrDefault(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.splitcomplementcolors");
        }
        HashSet hashSet = (HashSet) stringSet;
        Iterator iterator = hashSet.iterator();
        // First stored entry with the same key, if any
        String match = null;
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            // Stops at the first key match, so any duplicate entries for that key remain.
            if (((ColorGroup) DialogUtils.fromJson(ColorGroup.class, str)).getKey() == this.$color.getKey()) {
                match = str;
                break;
            }
        }
        if (match != null) {
            // Removal is saved first, then the set with the replacement is saved.
            hashSet.remove(match);
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.splitcomplementcolors", hashSet);
            hashSet.add(new r3.m_2().e(this.$color));
            PaletteUtilsKt.saveStringSet(context, "com.example.colorpalette.splitcomplementcolors", hashSet);
        }
        return C3.i.a;
    }
}
