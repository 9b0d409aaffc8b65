/*
 * Shares one bitmap from a coroutine using the adapter's context. invoke makes a fresh instance
 * through create, bound to the same adapter and bitmap, then runs invokeSuspend directly. The body
 * never suspends and finishes with Unit.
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

public final class ShareBitmapSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final PaletteAdapter adapter;

    public ShareBitmapSuspendLambda(PaletteAdapter paletteAdapter, Bitmap bitmap, Continuation continuation) {
        // The arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.adapter = paletteAdapter;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, and the new instance holds the same adapter and bitmap
        // references.
        return new ShareBitmapSuspendLambda(this.adapter, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope taskScope = (CoroutineScope) scope;
        // The scope must be a CoroutineScope, or the cast throws.
        return ((ShareBitmapSuspendLambda) create(taskScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure carried in the resumed result before the image is shared.
        ResultKt.throwOnFailure(result);
        PaletteUtilsKt.shareImage(this.adapter.context, this.bitmap, null);
        return Unit.INSTANCE;
    }
}
