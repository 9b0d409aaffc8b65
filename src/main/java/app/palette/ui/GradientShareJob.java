/*
 * Shares a ready bitmap from a suspend lambda, so the share can be launched on a coroutine
 * dispatcher. create copies the adapter and bitmap into a new instance for each continuation.
 * invoke builds that instance and calls invokeSuspend directly, and invokeSuspend hands the
 * adapter's context and the bitmap to shareImage.
 */
package app.palette.ui;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import android.content.Context;
import android.graphics.Bitmap;

import app.saving.PaletteUtilsKt;

/**
 * Coroutine body that shares the held bitmap through the adapter's context. It has no suspension
 * points, so it finishes in one step.
 */
public final class GradientShareJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its context is read only when the job runs, not when the job is built.
     */
    public final ColorAdapter adapter;

    public final Bitmap bitmap;

    public GradientShareJob(ColorAdapter adapter, Bitmap bitmap, Continuation cont) {
        super(2, cont);
        this.adapter = adapter;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        // Builds a fresh instance bound to the given continuation and runs it at once with the
        // unit value.
        GradientShareJob coroutine = (GradientShareJob) create(scope, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        return new GradientShareJob(adapter, bitmap, cont);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before shareImage is reached.
        ResultKt.throwOnFailure(obj);

        Context ctx = adapter.context;

        PaletteUtilsKt.shareImage(ctx, bitmap, null);
        return Unit.INSTANCE;
    }
}
