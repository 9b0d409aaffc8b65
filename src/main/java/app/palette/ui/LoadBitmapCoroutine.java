/*
 * A coroutine body written directly against Kotlin's SuspendLambda: invoke uses create to build a
 * new copy bound to the given continuation, then runs invokeSuspend at once. invokeSuspend loads
 * the palette bitmap with a plain blocking call on whatever thread runs the coroutine. It then
 * posts a UiTaskRunnable to the RecyclerView, so the bitmap is handed on through the view's
 * message queue on the UI thread, along with a callback that holds the card, image and progress
 * bar.
 */
package app.palette.ui;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.crash.UiTaskRunnable;
import app.palette.models.Palette;

public final class LoadBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final ColorsAndPalettesAdapter owner;


    public final RecyclerView recyclerView;


    public final Palette bitmapSource;
    public final CardView cardView;
    public final ImageView imageView;

    public final ProgressBar progressBar;
    public LoadBitmapCoroutine(ColorsAndPalettesAdapter owner, RecyclerView recyclerView, Palette bitmapSource, CardView cardView, ImageView imageView, ProgressBar progressBar, Continuation con) {
        // Arity 2 matches the Function2 invoke, which takes a scope and a continuation.
        super(2, con);
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.bitmapSource = bitmapSource;
        this.cardView = cardView;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        LoadBitmapCoroutine coroutine = (LoadBitmapCoroutine) create(scope, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke returns Unit without checking what invokeSuspend
        // returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        ImageView imageView = this.imageView;
        return new LoadBitmapCoroutine(owner, recyclerView, bitmapSource, cardView, imageView, progressBar, cont);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any loading starts.
        ResultKt.throwOnFailure(result);

        Context ctx = owner.context;

        Bitmap bitmap = bitmapSource.loadImage();
        ProgressBar prog = progressBar;
        CardView card = cardView;
        ImageView img = imageView;
        ImageLoaderCallback callback = new ImageLoaderCallback(card, img, prog, 1);
        View view = recyclerView;
        view.post(new UiTaskRunnable(view, ctx, bitmap, callback, 2));
        return Unit.INSTANCE;
    }
}
