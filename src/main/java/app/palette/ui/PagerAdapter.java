package app.palette.ui;

import java.util.ArrayList;

/**
 * The page count is the current size of the list passed in.
 */
public final class PagerAdapter extends androidx.viewpager2.adapter.c_2 {
    public final ArrayList fragmentItems;

    public PagerAdapter(androidx.fragment.app.G_2 fm, androidx.lifecycle.n_2 lifecycle, ArrayList fragments) {
        super(fm, lifecycle);
        this.fragmentItems = fragments;
    }

    @Override
    public int getItemCount() {
        return this.fragmentItems.size();
    }

}
