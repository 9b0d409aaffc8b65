/*
 * Runs PaletteUtilsKt.shareImage on a rendered card bitmap as a coroutine body. CardShareListener
 * builds it with a null continuation and launches it on Dispatchers.IO. launch gets a copy bound
 * to its completion through create, and invokeSuspend has no suspension point, so the share
 * finishes in one call.
 */
package app.palette.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.graphics.Bitmap;

import kotlin.ResultKt;
import app.saving.PaletteUtilsKt;

public final class CardShareJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final ColorsAndPalettesAdapter host;
	public final Bitmap bitmap;

	public CardShareJob(ColorsAndPalettesAdapter host, Bitmap bitmap, Continuation continuation) {
		super(2, continuation);
		this.host = host;
		this.bitmap = bitmap;
	}

	@Override
	public final Object invoke(Object value, Object value2) {
		return ((CardShareJob) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new CardShareJob(host, bitmap, continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows a failed incoming result; invoke passes Unit, which never fails this check.
		ResultKt.throwOnFailure(obj);
		PaletteUtilsKt.shareImage(host.context, bitmap, null);
		return Unit.INSTANCE;
	}
}
