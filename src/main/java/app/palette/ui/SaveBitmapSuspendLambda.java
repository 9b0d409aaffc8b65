package app.palette.ui;

import android.graphics.Bitmap;

import app.palette2.PaletteUtilsKt;
import concurrency.TaskScope;
import coroutines.Continuation2;
import functions.TwoArgFunction;
import results.ResultChecks;
import suspending.SuspendBlock;
import values.UnitValue;

/**
 * Coroutine body that passes the captured composite and the adapter's context to shareImage. It
 * has no suspension point, so it finishes in one step.
 */
public final class SaveBitmapSuspendLambda extends SuspendBlock implements TwoArgFunction {
    public final Bitmap bitmap;
    public final PaletteAdapter adapter;

    public SaveBitmapSuspendLambda(PaletteAdapter paletteAdapter, Bitmap bitmap, Continuation2 continuation) {
        super(2, continuation);
        this.adapter = paletteAdapter;
        this.bitmap = bitmap;
    }

    /**
     * Each launch gets a fresh instance carrying the same adapter and bitmap.
     */
    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new SaveBitmapSuspendLambda(this.adapter, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TaskScope taskScope = (TaskScope) scope;
        // The scope must be a TaskScope, or the cast throws.
        return ((SaveBitmapSuspendLambda) create((Continuation2) continuation, taskScope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.checkResult(obj);
        PaletteUtilsKt.shareImage(this.adapter.context, this.bitmap, null);
        return UnitValue.INSTANCE;
    }
}
