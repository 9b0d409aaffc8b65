package app.palette.ui;

import android.graphics.Bitmap;

import app.palette2.PaletteUtilsKt;

/**
 * Suspend body that shares a bitmap composed in CardActionClickListener, using the ColorAdapter's
 * context.
 */
public final class SaveBitmapContinuation extends H3.h_2 implements N3.p_2 {
    public final ColorAdapter adapter;
    public final Bitmap bitmap;

    public SaveBitmapContinuation(ColorAdapter colorAdapter, Bitmap bitmap2, F3.d_2 continuation) {
        super(2, continuation);
        this.adapter = colorAdapter;
        this.bitmap = bitmap2;
    }

    @Override
    public final F3.d_2 k(F3.d_2 continuation, Object obj) {
        // Returns a new instance bound to the given continuation, carrying the same adapter and
        // bitmap.
        return new SaveBitmapContinuation(this.adapter, this.bitmap, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((SaveBitmapContinuation) k((F3.d_2) obj2, (W3.u_2) obj)).n(C3.i.a);
    }

    @Override
    public final Object n(Object obj) {
        a.a_2.P(obj);
        PaletteUtilsKt.shareImage(this.adapter.context, this.bitmap, null);
        return C3.i.a;
    }
}
