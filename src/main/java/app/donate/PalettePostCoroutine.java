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
 * Hands the palette to a UI task. The bitmap path is used when a bitmap is set, the background
 * task otherwise. Callback modes 0 and 1 both end in onDownloaded.
 */
public final class PalettePostCoroutine extends H3.h_2 implements p_2 {
    public final PaletteShareSheet host;

    public PalettePostCoroutine(PaletteShareSheet paletteShareSheet, F3.d_2 continuation) {
        super(2, continuation);
        this.host = paletteShareSheet;
    }

    // Entry point: builds a fresh instance for the scope and runs its body
    @Override
    public final Object f(Object obj, Object continuation) {
        u_2 coroutineScope = (u_2) obj;
        PalettePostCoroutine coroutine = (PalettePostCoroutine) k((F3.d_2) continuation, coroutineScope);
        C3.i unit = C3.i.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final F3.d_2 k(F3.d_2 continuation, Object obj) {
        return new PalettePostCoroutine(this.host, continuation);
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
            PaletteCallback callback = new PaletteCallback(paletteShareSheet, 0);
            O3.h_2.e(context, "context");
            O3.h_2.e(view, "rv");
            // Posting queues the task on the view's main thread whatever dispatcher runs this
            // body. This flow passes 1 here and 0 to BackgroundTask; the share coroutine passes 2
            // and 1.
            view.post(new UiTaskRunnable(view, context, (Bitmap)obj2, callback, 1));
        } else {
            PaletteCallback callback = new PaletteCallback(paletteShareSheet, 1);
            O3.h_2.e(context, "context");
            O3.h_2.e(view, "rv");
            view.post(new BackgroundTask(view, context, callback, 0));
        }
        return C3.i.a;
    }
}
