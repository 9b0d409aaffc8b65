package app.palette.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.palette2.BackgroundTask;

/**
 * Carries the adapter context and the card, image and progress views into a BackgroundTask that is
 * posted on the list.
 */
public final class PaletteImageLoader extends H3.h_2 implements N3.p_2 {
    public final PaletteAdapter2 host;
    public final RecyclerView recycler;
    public final CardView card;
    public final ImageView image;
    public final ProgressBar progress;

    public PaletteImageLoader(PaletteAdapter2 paletteAdapter, RecyclerView recyclerView, CardView cardView, ImageView imageView, ProgressBar progressBar, F3.d_2 continuation) {
        super(2, continuation);
        this.host = paletteAdapter;
        this.recycler = recyclerView;
        this.card = cardView;
        this.image = imageView;
        this.progress = progressBar;
    }

    @Override
    public final Object f(Object obj, Object continuation) {
        PaletteImageLoader loader = (PaletteImageLoader) k((F3.d_2) continuation, obj);
        C3.i unit = C3.i.a;
        loader.n(unit);
        return unit;
    }

    @Override
    public final F3.d_2 k(F3.d_2 continuation, Object obj) {
        // Builds a fresh instance with the same five fields, bound to the given continuation. obj
        // is not used.
        return new PaletteImageLoader(this.host, this.recycler, this.card, this.image, this.progress, continuation);
    }

    @Override
    public final Object n(Object obj) {
        a.a_2.P(obj);
        Context context = this.host.context;
        ProgressBar progressBar = this.progress;
        CardView cardView = this.card;
        ImageView imageView = this.image;
        ImageLoadCallback callback = new ImageLoadCallback(cardView, imageView, progressBar, 0);
        View view = this.recycler;
        // View.post queues the task on the UI thread's message queue, so it runs after n returns
        // rather than inside it.
        view.post(new BackgroundTask(view, context, callback, 1));
        return C3.i.a;
    }
}
