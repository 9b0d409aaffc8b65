/*
 * SuspendLambda coroutine body that shares a composed bitmap from a triadic row.
 * TriadicShareSaveListener launches it on an IO scope. create rebinds the adapter and bitmap to
 * the completion continuation, and invokeSuspend calls shareImage once with the adapter's context
 * and returns Unit without suspending.
 */
package app.palette.ui;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import android.graphics.Bitmap;

import app.saving.PaletteUtilsKt;

/**
 * Hands the finished card bitmap to shareImage using the owner's context.
 */
public final class TriadicShareJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaletteAdapter owner;
    public final Bitmap bitmap;

    public TriadicShareJob(PaletteAdapter paletteAdapter, Bitmap bitmap2, Continuation continuation) {
        // The 2 is the arity: the receiver scope plus the continuation.
        super(2, continuation);
        this.owner = paletteAdapter;
        this.bitmap = bitmap2;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke creates a fresh instance and runs it to the end at once. The cast assumes the
        // second argument is a Continuation.
        TriadicShareJob saver = (TriadicShareJob) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance holds the same Bitmap object, which is not copied.
        return new TriadicShareJob(this.owner, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown here, before any sharing happens.
        ResultKt.throwOnFailure(obj);
        PaletteUtilsKt.shareImage(this.owner.context, this.bitmap, null);
        return Unit.INSTANCE;
    }
}
