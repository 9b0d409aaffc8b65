package app.palette.ui;

import android.graphics.Bitmap;

import a.a_2;
import app.palette2.PaletteUtilsKt;

/**
 * Shares the merged list bitmap through the host context. It is built with a null continuation,
 * and k copies it.
 */
public final class ListShareJob extends H3.h_2 implements N3.p_2 {
	public final PaletteAdapter2 host;
	public final Bitmap bitmap;

	public ListShareJob(PaletteAdapter2 host, Bitmap bitmap, F3.d_2 continuation) {
		super(2, continuation);
		this.host = host;
		this.bitmap = bitmap;
	}

	@Override
	public final Object f(Object value, Object value2) {
		// The arguments arrive swapped: the second is the continuation, the first the scope.
		return ((ListShareJob) k((F3.d_2) value2, (W3.u_2) value)).n(C3.i.a);
	}

	@Override
	public final F3.d_2 k(F3.d_2 continuation, Object value) {
		return new ListShareJob(host, bitmap, continuation);
	}

	@Override
	public final Object n(Object obj) {
		a_2.P(obj);
		PaletteUtilsKt.shareImage(host.context, bitmap, null);
		return C3.i.a;
	}
}
