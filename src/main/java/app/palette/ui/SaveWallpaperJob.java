package app.palette.ui;

import android.graphics.Bitmap;

import app.palette2.PaletteUtilsKt;

/**
 * Hands the bitmap to PaletteUtilsKt.shareImage using the adapter's context.
 */
public final class SaveWallpaperJob extends H3.h_2 implements N3.p_2 {
    public final PaletteAdapter adapter;
    public final Bitmap bitmap;

    public SaveWallpaperJob(PaletteAdapter adapter, Bitmap bitmap, F3.d_2 continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.bitmap = bitmap;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        W3.u_2 coroutineScope = (W3.u_2) scope;
        SaveWallpaperJob job = (SaveWallpaperJob) this.k((F3.d_2) continuation, coroutineScope);
        C3.i unit = C3.i.a;
        job.n(unit);
        return unit;
    }

    @Override
    public final F3.d_2 k(F3.d_2 completion, Object value) {
        // The copy keeps the same adapter and bitmap; only the continuation changes.
        return new SaveWallpaperJob(this.adapter, this.bitmap, completion);
    }

    @Override
    public final Object n(Object result) {
        a.a_2.P(result);
        PaletteUtilsKt.shareImage(this.adapter.context, this.bitmap, null);
        return C3.i.a;
    }
}
