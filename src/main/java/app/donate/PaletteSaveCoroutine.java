/*
 * Coroutine, launched on the IO dispatcher by the menu's mode-2 branch, that shares the sheet's
 * current bitmap through PaletteUtilsKt.shareImage. It passes along a ColorSelectionListener built
 * with code 27 and the sheet. It runs straight through without suspending.
 */
package app.donate;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import app.saving.PaletteUtilsKt;

import app.callbacks.ColorSelectionListener;



import android.content.Context;
import android.graphics.Bitmap;

public final class PaletteSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaletteShareSheet host;

    public PaletteSaveCoroutine(PaletteShareSheet paletteShareSheet, Continuation continuation) {
        super(2, continuation);
        this.host = paletteShareSheet;
    }

    // Entry point: builds a fresh instance for the scope and runs its body
    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        PaletteSaveCoroutine coroutine = (PaletteSaveCoroutine) create(coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaletteSaveCoroutine(this.host, continuation);
    }

    // Coroutine body
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PaletteShareSheet paletteShareSheet = this.host;
        Context context = this.host.context;
        Object bitmap = this.host.bitmap;
        // host.bitmap must be set before this coroutine is launched; a null bitmap throws
        // NullPointerException here, and shareImage is never called.
        Intrinsics.checkNotNull(bitmap);
        PaletteUtilsKt.shareImage(context, (Bitmap)bitmap, new ColorSelectionListener(27, paletteShareSheet));
        return Unit.INSTANCE;
    }
}
