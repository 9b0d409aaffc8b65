/*
 * A two-argument coroutine body that, when run, posts an image-loading task for one palette card
 * to the RecyclerView. invoke builds a fresh copy through create and runs its invokeSuspend at
 * once with Unit. invokeSuspend wraps the card, image view and progress bar in an
 * ImageLoaderCallback with mode 0. It posts a BackgroundTask with mode 1 that carries the
 * recycler, the host adapter's context and that callback. Nothing here suspends, so each run
 * finishes in one step and returns Unit.
 */
package app.palette.ui;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.saving.BackgroundTask;

public final class PaletteImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorsAndPalettesAdapter host;
    public final RecyclerView recycler;
    public final CardView card;
    public final ImageView image;
    public final ProgressBar progress;

    public PaletteImageLoader(ColorsAndPalettesAdapter paletteAdapter, RecyclerView recyclerView, CardView cardView, ImageView imageView, ProgressBar progressBar, Continuation continuation) {
        // The arity 2 matches the two parameters of Function2.
        super(2, continuation);
        this.host = paletteAdapter;
        this.recycler = recyclerView;
        this.card = cardView;
        this.image = imageView;
        this.progress = progressBar;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PaletteImageLoader loader = (PaletteImageLoader) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance with the same five fields, bound to the given continuation. value
        // is not used.
        return new PaletteImageLoader(this.host, this.recycler, this.card, this.image, this.progress, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when result holds a failure, so a failed resumption stops before
        // anything is posted.
        ResultKt.throwOnFailure(result);
        Context context = this.host.context;
        ProgressBar progressBar = this.progress;
        CardView cardView = this.card;
        ImageView imageView = this.image;
        ImageLoaderCallback callback = new ImageLoaderCallback(cardView, imageView, progressBar, 0);
        View view = this.recycler;
        // post puts the task on the view's message queue, so it runs later on that thread rather
        // than inside this call.
        view.post(new BackgroundTask(view, context, callback, 1));
        return Unit.INSTANCE;
    }
}
