/*
 * Coroutine body that loads a swatch's image and hands the result to the UI thread. create copies
 * the captured adapter, views and swatch into a fresh instance bound to the given continuation,
 * and invoke builds that instance and runs invokeSuspend at once. invokeSuspend loads the bitmap
 * inside the coroutine, then posts a UiTaskRunnable to the RecyclerView's queue; that runnable
 * carries an ImageLoaderCallback for the preview card, image view and progress bar.
 */
package app.palette.ui;

import kotlinx.coroutines.CoroutineScope;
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
import app.palette.models.Swatch;

public final class LoadPreviewContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaletteAdapter adapter;
    public final CardView previewCard;
    public final ImageView previewImage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Swatch swatch;

    public LoadPreviewContinuation(PaletteAdapter paletteAdapter, RecyclerView recyclerView, Swatch swatch, CardView cardView, ImageView imageView, ProgressBar progressBar, Continuation continuation) {
        super(2, continuation);
        this.adapter = paletteAdapter;
        this.recyclerView = recyclerView;
        this.swatch = swatch;
        this.previewCard = cardView;
        this.previewImage = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PaletteAdapter paletteAdapter = this.adapter;
        RecyclerView recyclerView = this.recyclerView;
        Swatch swatch = this.swatch;
        CardView cardView = this.previewCard;
        ImageView imageView = this.previewImage;
        ProgressBar progressBar = this.progressBar;
        LoadPreviewContinuation loadPreviewContinuation = new LoadPreviewContinuation(paletteAdapter, recyclerView, swatch, cardView, imageView, progressBar, continuation);
        return loadPreviewContinuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadPreviewContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, before any work is done.
        ResultKt.throwOnFailure(result);
        Context context = this.adapter.context;
        // loadImage runs on whatever dispatcher started this coroutine; only the later post step
        // moves to the UI thread.
        Bitmap image = this.swatch.loadImage();
        CardView cardView = this.previewCard;
        ImageView imageView = this.previewImage;
        ProgressBar progressBar = this.progressBar;
        View view = this.recyclerView;
        // View.post queues the runnable on the main thread, where the card, image view and
        // progress bar may be touched.
        view.post(new UiTaskRunnable(view, context, image, new ImageLoaderCallback(cardView, imageView, progressBar, 2), 2));
        return Unit.INSTANCE;
    }
}
