/*
 * Feeds ViewPager2 from a list of ready-made fragments held by reference: the page count is the
 * list size, and createFragment returns the stored instance at that position, cast to Fragment.
 */
package app.palette.ui;

import java.util.ArrayList;

public final class PagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final ArrayList fragmentItems;

    public PagerAdapter(androidx.fragment.app.FragmentManager fm, androidx.lifecycle.Lifecycle lifecycle, ArrayList fragments) {
        super(fm, lifecycle);
        this.fragmentItems = fragments;
    }

    @Override
    public int getItemCount() {
        return this.fragmentItems.size();
    }

    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        return (androidx.fragment.app.Fragment) this.fragmentItems.get(position);
    }

}
