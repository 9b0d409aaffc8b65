/*
 * Coroutine body that passes one bitmap and the adapter's context to shareImage, then completes
 * with Unit. It follows the Kotlin suspend-lambda protocol. create copies the captured adapter and
 * bitmap into a fresh instance bound to a continuation, and invoke builds that instance and runs
 * its body at once.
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
 * Suspend body that shares a bitmap composed in ComplementShareSaveListener, using the PaletteAdapter's
 * context.
 */
public final class ComplementShareJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaletteAdapter adapter;
    public final Bitmap bitmap;

    public ComplementShareJob(PaletteAdapter paletteAdapter, Bitmap bitmap2, Continuation continuation) {
        // Arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, continuation);
        this.adapter = paletteAdapter;
        this.bitmap = bitmap2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance bound to the given continuation, carrying the same adapter and
        // bitmap.
        return new ComplementShareJob(this.adapter, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the CoroutineScope and obj2 the continuation. The cast back holds because create
        // always returns a ComplementShareJob.
        return ((ComplementShareJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any sharing starts.
        ResultKt.throwOnFailure(obj);
        // Runs on the dispatcher that launched it, which is Dispatchers.IO in
        // ComplementShareSaveListener.
        PaletteUtilsKt.shareImage(this.adapter.context, this.bitmap, null);
        return Unit.INSTANCE;
    }
}
