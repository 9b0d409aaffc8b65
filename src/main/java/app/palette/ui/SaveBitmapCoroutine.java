package app.palette.ui;

import android.content.Context;
import android.graphics.Bitmap;

import app.palette2.PaletteUtilsKt;

/**
 * Coroutine body that shares the held bitmap through the adapter's context. It has no suspension
 * points, so it finishes in one step.
 */
public final class SaveBitmapCoroutine extends H3.h_2 implements N3.p_2 {
    public final ColorAdapter adapter;

    public final Bitmap bitmap;

    public SaveBitmapCoroutine(ColorAdapter adapter, Bitmap bitmap, F3.d_2 cont) {
        super(2, cont);
        this.adapter = adapter;
        this.bitmap = bitmap;
    }

    @Override
    public final Object f(Object scope, Object cont) {
        // Builds a fresh instance bound to the given continuation and runs it at once with the
        // unit value.
        SaveBitmapCoroutine coroutine = (SaveBitmapCoroutine) k((F3.d_2) cont, scope);
        C3.i unit = C3.i.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final F3.d_2 k(F3.d_2 cont, Object obj) {
        return new SaveBitmapCoroutine(adapter, bitmap, cont);
    }

    @Override
    public final Object n(Object obj) {
        a.a_2.P(obj);

        Context ctx = adapter.context;

        PaletteUtilsKt.shareImage(ctx, bitmap, null);
        return C3.i.a;
    }
}
