/*
 * Builds a five-page swipe screen of color harmonies: complementary, split-complementary, a
 * general palette, triadic and tetradic fragments in a ViewPager2. A page-change callback and a
 * tab-selected listener, both created with code 2, keep the pager, the TabLayout and the toolbar
 * in step. The toolbar is the action bar, and its navigation click goes to ClickDispatcher with
 * code 2.
 */
package com.blogspot.calvotro.colorpalette.activities;

import listeners.SimpleListener;

import app.callbacks.ClickDispatcher;
import app.callbacks.PagerTabListener;
import app.callbacks.TabTitleListener;

import app.palette.fragments.ComplementaryFragment;
import app.palette.fragments.PaletteFragment;
import app.palette.fragments.SplitComplementFragment;
import app.palette.fragments.TetradicFragment;
import app.palette.fragments.TriadicFragment;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.palette.ui.PagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.calvotro.colorpalette.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class Harmonizer extends AppCompatActivity {

    public static final int DEFAULT_TAB = 0;


    public final Harmonizer activity = this;

    public Harmonizer() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palette);

        View root = findViewById(R.id.harmony_root);
        // SimpleListener gets mode 3 here; each screen passes a different number for its root
        // insets.
        SimpleListener insetsListener = new SimpleListener(3);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        final Toolbar toolbar = findViewById(R.id.harmony_toolbar);

        ViewPager2 pager = findViewById(R.id.vpPalette);

        TabLayout tabs = findViewById(R.id.harmony_tabs);

        //ToolBar
        toolbar.setSubtitle("Harmony colors");
        toolbar.setSubtitleTextAppearance(activity,R.style.SmallAppTheme);

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The navigation listener is attached after setSupportActionBar, with code 2 telling
        // ClickDispatcher which screen it serves.
        toolbar.setNavigationOnClickListener(new ClickDispatcher(2, this));




        //Tabs creation
        ArrayList fragments = new ArrayList<>();
        // Page positions follow add order: complementary at 0 and tetradic at 4.
        fragments.add(new ComplementaryFragment());
        fragments.add(new SplitComplementFragment());
        fragments.add(new PaletteFragment());
        fragments.add(new TriadicFragment());
        fragments.add(new TetradicFragment());


        FragmentManager fm = getSupportFragmentManager();

        Lifecycle lifecycle = getLifecycle();

        PagerAdapter pagerAdapter = new PagerAdapter(fm, lifecycle, fragments);


        pager.setAdapter(pagerAdapter);

        // A limit of 5 equals the page count, so no harmony page is dropped and rebuilt while the
        // user moves between tabs.
        pager.setOffscreenPageLimit(fragments.size());

        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // Both listeners get code 2 and the toolbar: swiping updates the tabs, and tapping a tab
        // scrolls the pager.
        pager.registerOnPageChangeCallback(new TabTitleListener(tabs, toolbar, 2));
        tabs.addOnTabSelectedListener(new PagerTabListener(pager, toolbar, 2));


    }




}
