package app.palette.ui;

import android.graphics.Bitmap;

import app.palette2.PaletteUtilsKt;

/**
 * Hands the finished card bitmap to shareImage using the owner's context.
 */
public final class BitmapSaver extends H3.h_2 implements N3.p_2 {
    public final PaletteAdapter owner;
    public final Bitmap bitmap;

    public BitmapSaver(PaletteAdapter paletteAdapter, Bitmap bitmap2, F3.d_2 continuation) {
        super(2, continuation);
        this.owner = paletteAdapter;
        this.bitmap = bitmap2;
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        BitmapSaver saver = (BitmapSaver) k((F3.d_2) continuation, obj);
        C3.i unit = C3.i.a;
        saver.n(unit);
        return unit;
    }

    @Override
    public final F3.d_2 k(F3.d_2 continuation, Object obj) {
        // The new instance holds the same Bitmap object, which is not copied.
        return new BitmapSaver(this.owner, this.bitmap, continuation);
    }

    @Override
    public final Object n(Object obj) {
        a.a_2.P(obj);
        PaletteUtilsKt.shareImage(this.owner.context, this.bitmap, null);
        return C3.i.a;
    }
}
