/*
 * Coroutine body, written as a SuspendLambda subclass, that shares one finished bitmap. The
 * launcher passes a new instance with a null continuation. The coroutine machinery then calls
 * create to get a copy bound to the real completion and runs invokeSuspend, which calls shareImage
 * once and returns Unit without ever suspending.
 */
package app.palette.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import android.graphics.Bitmap;

import app.saving.PaletteUtilsKt;

/**
 * Hands the bitmap to PaletteUtilsKt.shareImage using the adapter's context.
 */
public final class TetradicShareJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaletteAdapter adapter;
    public final Bitmap bitmap;

    public TetradicShareJob(PaletteAdapter adapter, Bitmap bitmap, Continuation continuation) {
        // Arity 2 matches Function2: the scope receiver plus the continuation.
        super(2, continuation);
        this.adapter = adapter;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // invoke builds a fresh copy and runs it straight through. Since invokeSuspend never
        // suspends, Unit is returned directly.
        TetradicShareJob job = (TetradicShareJob) this.create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy keeps the same adapter and bitmap; only the continuation changes.
        return new TetradicShareJob(this.adapter, this.bitmap, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the coroutine was resumed with a failure, so shareImage
        // runs only on a successful start.
        ResultKt.throwOnFailure(result);
        PaletteUtilsKt.shareImage(this.adapter.context, this.bitmap, null);
        return Unit.INSTANCE;
    }
}
