package app.donate;

import app.palette2.AppUtils;

import app.listeners.ColorSelectionListener;

import N3.p_2;

import W3.u_2;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Shares the host's bitmap as an image and reports back through ColorSelectionListener mode 27.
 */
public final class PaletteSaveCoroutine extends H3.h_2 implements p_2 {
    public final PaletteShareSheet host;

    public PaletteSaveCoroutine(PaletteShareSheet paletteShareSheet, F3.d_2 continuation) {
        super(2, continuation);
        this.host = paletteShareSheet;
    }

    // Entry point: builds a fresh instance for the scope and runs its body
    @Override
    public final Object f(Object obj, Object continuation) {
        u_2 coroutineScope = (u_2) obj;
        PaletteSaveCoroutine coroutine = (PaletteSaveCoroutine) k((F3.d_2) continuation, coroutineScope);
        C3.i unit = C3.i.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final F3.d_2 k(F3.d_2 continuation, Object obj) {
        return new PaletteSaveCoroutine(this.host, continuation);
    }

    // Coroutine body
    @Override
    public final Object n(Object obj) {
        a.a_2.P(obj);
        PaletteShareSheet paletteShareSheet = this.host;
        Context context = this.host.context;
        Object obj2 = this.host.bitmap;
        // Precondition: bitmap must be set. Unlike the post and share coroutines, there is no
        // background-task fallback when it is null.
        O3.h_2.b(obj2);
        AppUtils.shareImage(context, (Bitmap)obj2, new ColorSelectionListener(27, paletteShareSheet));
        return C3.i.a;
    }
}
