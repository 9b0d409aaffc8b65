package app.donate;

import app.crash.UiTaskRunnable;

import app.palette2.BackgroundTask;

import N3.p_2;

import W3.u_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as PalettePostCoroutine, but its callback modes 5 and 6 both post a state reset when
 * done.
 */
public final class PaletteShareCoroutine extends H3.h_2 implements p_2 {
    public final PaletteShareSheet host;

    public PaletteShareCoroutine(PaletteShareSheet paletteShareSheet, F3.d_2 continuation) {
        super(2, continuation);
        this.host = paletteShareSheet;
    }

    // Entry point: builds a fresh instance for the scope and runs its body
    @Override
    public final Object f(Object obj, Object continuation) {
        u_2 coroutineScope = (u_2) obj;
        PaletteShareCoroutine coroutine = (PaletteShareCoroutine) k((F3.d_2) continuation, coroutineScope);
        C3.i unit = C3.i.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final F3.d_2 k(F3.d_2 continuation, Object obj) {
        return new PaletteShareCoroutine(this.host, continuation);
    }

    // Coroutine body
    @Override
    public final Object n(Object obj) {
        a.a_2.P(obj);
        PaletteShareSheet paletteShareSheet = this.host;
        // source must be a RecyclerView; any other type throws ClassCastException here.
        View view = (RecyclerView) paletteShareSheet.source;
        Context context = this.host.context;
        Object obj2 = this.host.bitmap;
        if (obj2 != null) {
            PaletteCallback callback = new PaletteCallback(paletteShareSheet, 5);
            O3.h_2.e(context, "context");
            O3.h_2.e(view, "rv");
            // Posting queues the task on the view's main thread. The bitmap path passes 2 here,
            // and the fallback passes 1 to BackgroundTask.
            view.post(new UiTaskRunnable(view, context, (Bitmap)obj2, callback, 2));
        } else {
            PaletteCallback callback = new PaletteCallback(paletteShareSheet,6);
            O3.h_2.e(context, "context");
            O3.h_2.e(view, "rv");
            view.post(new BackgroundTask(view, context, callback, 1));
        }
        return C3.i.a;
    }
}
