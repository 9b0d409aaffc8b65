/*
 * Coroutine launched on the IO dispatcher by ShareDownloadClickListener's share branch after that
 * branch has checked the adapter holds at least two items. Like PalettePostCoroutine, it posts to
 * the sheet's RecyclerView either a UiTaskRunnable (when a bitmap exists) or a BackgroundTask, but
 * with share-specific codes. Its callbacks post a PaletteRefreshRunnable on completion rather than
 * calling onDownloaded.
 */
package app.donate;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import app.crash.UiTaskRunnable;

import app.saving.BackgroundTask;



import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PaletteShareCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaletteShareSheet host;

    public PaletteShareCoroutine(PaletteShareSheet paletteShareSheet, Continuation continuation) {
        super(2, continuation);
        this.host = paletteShareSheet;
    }

    // Entry point: builds a fresh instance for the scope and runs its body
    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        PaletteShareCoroutine coroutine = (PaletteShareCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaletteShareCoroutine(this.host, continuation);
    }

    // Coroutine body
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PaletteShareSheet paletteShareSheet = this.host;
        // The cast requires host.source to be a RecyclerView; posting to it moves the work off the
        // IO thread onto the view's UI thread.
        View view = (RecyclerView) paletteShareSheet.source;
        Context context = this.host.context;
        Object bitmap = this.host.bitmap;
        // With a bitmap, callback mode 5 goes with task kind 2; without one, callback mode 6,
        // which PaletteCallback handles in its default branch, goes with task kind 1.
        if (bitmap != null) {
            PaletteCallback callback = new PaletteCallback(paletteShareSheet, 5);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(view, "rv");
            view.post(new UiTaskRunnable(view, context, (Bitmap)bitmap, callback, 2));
        } else {
            PaletteCallback callback = new PaletteCallback(paletteShareSheet,6);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(view, "rv");
            view.post(new BackgroundTask(view, context, callback, 1));
        }
        return Unit.INSTANCE;
    }
}
