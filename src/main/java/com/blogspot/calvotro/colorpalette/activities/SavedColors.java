/*
 * Hosts the saved-color screens as swipeable pages with a tab strip. onCreate applies an insets
 * listener and sets up the toolbar with a fixed subtitle, a styled subtitle appearance and a back
 * arrow handled by a ClickDispatcher. It then builds twelve fragments and hands them in list order
 * to a PagerAdapter on a horizontal ViewPager2. Two listeners tie the pager and the tab layout
 * together, and both also hold the toolbar: page changes go to a TabTitleListener, and tab
 * selections go to a PagerTabListener that holds the pager.
 */
package com.blogspot.calvotro.colorpalette.activities;

import listeners.SimpleListener;

import app.callbacks.ClickDispatcher;
import app.callbacks.PagerTabListener;
import app.callbacks.TabTitleListener;

import app.palette.AnalogousFragment;
import app.palette.ColorPaletteFragment;
import app.palette.ComplementColorsFragment;
import app.palette.CustomPalettesFragment;
import app.palette.GradientColorsFragment;
import app.palette.ColorPickerFragment;
import app.palette.PalettesFragment;
import app.palette.SolidColorsFragment;
import app.palette.SplitComplementFragment;
import app.palette.SwatchesFragment;
import app.palette.TetradicFragment;
import app.palette.TriadicFragment;

import app.palette.ui.PagerAdapter;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.blogspot.calvotro.colorpalette.R;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Saved Colors
 * <p>
 * Used to show all types of colors saved
 */
@SuppressWarnings("unused")
public final class SavedColors extends AppCompatActivity {


    /**
     * Same instance as this, used below where a Context is passed.
     */
    public final SavedColors activity = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saved_colors);

        View root = findViewById(R.id.saved_colors_activity_root);
        ViewCompat.setOnApplyWindowInsetsListener(root, new SimpleListener(6)); //pass callback

        Toolbar toolbar = findViewById(R.id.toolbar_saved);
        TabLayout tabLayout = findViewById(R.id.tab_layout_saved);
        ViewPager2 viewPager2 = findViewById(R.id.view_pager_saved_colors);

        toolbar.setSubtitle("Saved Colors");


        toolbar.setSubtitleTextAppearance(activity, R.style.SavedColorsSubtitle);


        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        toolbar.setNavigationOnClickListener(new ClickDispatcher(4, this));

        // Insertion order is the order the adapter receives, so moving an add changes what the
        // adapter gets at each index.
        final ArrayList fragments = new ArrayList<>();
        fragments.add(new SolidColorsFragment());
        fragments.add(new GradientColorsFragment());

        fragments.add(new SwatchesFragment());
        fragments.add(new PalettesFragment());
        fragments.add(new CustomPalettesFragment());

        fragments.add(new ComplementColorsFragment());
        fragments.add(new SplitComplementFragment());
        fragments.add(new AnalogousFragment());
        fragments.add(new TriadicFragment());
        fragments.add(new TetradicFragment());

        fragments.add(new ColorPickerFragment());
        fragments.add(new ColorPaletteFragment());

        viewPager2
                .setAdapter(new PagerAdapter(getSupportFragmentManager(),
                        getLifecycle(), fragments));

        // The limit equals the page count, twelve, so every page is kept rather than recreated
        // when the user swipes far away; adding a fragment raises the limit with it.
        viewPager2.setOffscreenPageLimit(fragments.size());
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // register the page change callback with the pager
        TabTitleListener listener = new TabTitleListener(tabLayout, toolbar, 3);
        viewPager2.registerOnPageChangeCallback(listener);

        tabLayout.addOnTabSelectedListener(new PagerTabListener(viewPager2, toolbar, 3));


    }

    public static final int defaultValue = 0;



}
