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

/**
 * Loads a swatch's image in a suspend body, then hands the result to a runnable posted on the
 * recycler view. That runnable fills the preview card, image and progress bar.
 */
public final class LoadPreviewContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaletteAdapter adapter;
    public final CardView previewCard;
    public final ImageView previewImage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Swatch swatch;

    public LoadPreviewContinuation(PaletteAdapter paletteAdapter, RecyclerView recyclerView2, Swatch swatch2, CardView cardView, ImageView imageView, ProgressBar progressBar2, Continuation continuation) {
        super(2, continuation);
        this.adapter = paletteAdapter;
        this.recyclerView = recyclerView2;
        this.swatch = swatch2;
        this.previewCard = cardView;
        this.previewImage = imageView;
        this.progressBar = progressBar2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PaletteAdapter paletteAdapter = this.adapter;
        RecyclerView recyclerView2 = this.recyclerView;
        Swatch swatch2 = this.swatch;
        CardView cardView = this.previewCard;
        ImageView imageView = this.previewImage;
        ProgressBar progressBar2 = this.progressBar;
        // All six references are copied into a new instance bound to the given continuation.
        LoadPreviewContinuation loadPreviewContinuation = new LoadPreviewContinuation(paletteAdapter, recyclerView2, swatch2, cardView, imageView, progressBar2, continuation);
        return loadPreviewContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Binds a new instance to the continuation and runs its body with the unit value.
        return ((LoadPreviewContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.adapter.context;
        // The image is loaded here in the suspend body, not during the click or bind.
        Bitmap loadImage = this.swatch.loadImage();
        CardView cardView = this.previewCard;
        ImageView imageView = this.previewImage;
        ProgressBar progressBar2 = this.progressBar;
        View view = this.recyclerView;
        // View.post runs the runnable on the UI thread, which is the only thread allowed to touch
        // the card, image and progress bar.
        view.post(new UiTaskRunnable(view, context, loadImage, new ImageLoaderCallback(cardView, imageView, progressBar2, 2), 2));
        return Unit.INSTANCE;
    }
}
