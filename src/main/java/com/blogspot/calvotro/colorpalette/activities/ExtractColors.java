/*
 * Builds a four-page swipe screen for extracting colors: two automatic image pages, an image color
 * page and a custom colors page in a ViewPager2. A page-change callback and a tab-selected
 * listener, both created with code 1, keep the pager, the TabLayout and the toolbar in step. The
 * toolbar is the action bar, and its navigation click goes to ClickDispatcher with code 1.
 */
package com.blogspot.calvotro.colorpalette.activities;

import listeners.SimpleListener;

import app.callbacks.ClickDispatcher;
import app.callbacks.PagerTabListener;
import app.callbacks.TabTitleListener;

import app.extract.CustomColorsFragment;
import app.extract.ImageColorFragment;
import app.extract.AutoImageFragment;
import app.extract.AutoImageListFragment;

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

public final class ExtractColors extends AppCompatActivity {

    public static final int DEFAULT_TAB = 0;

    public final ExtractColors activity = this;

    public ExtractColors() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_color);
        View root = findViewById(R.id.extract_root);
        // Mode 2 selects this screen's inset handling in SimpleListener; the other screens pass 1,
        // 3 and 4.
        SimpleListener insetsListener = new SimpleListener(2);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        final Toolbar toolbar = findViewById(R.id.extract_toolbar);

        ViewPager2 pager = findViewById(R.id.vpExtract);

        TabLayout tabs = findViewById(R.id.extract_tabs);

        //ToolBar
        toolbar.setSubtitle("Extract colors");
        toolbar.setSubtitleTextAppearance(activity, R.style.SmallAppTheme);

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(1, this));




        //Tabs creation
        ArrayList fragments = new ArrayList<>();
        // Add order fixes page positions 0 to 3, starting with the automatic image list.
        fragments.add(new AutoImageListFragment());
        fragments.add(new AutoImageFragment());
        fragments.add(new ImageColorFragment());
        fragments.add(new CustomColorsFragment());


        FragmentManager fm = getSupportFragmentManager();

        Lifecycle lifecycle = getLifecycle();

        PagerAdapter pagerAdapter = new PagerAdapter(fm, lifecycle, fragments);


        pager.setAdapter(pagerAdapter);

        // A limit of 4 covers all pages, so each fragment keeps its view while the user moves
        // between tabs.
        pager.setOffscreenPageLimit(fragments.size());

        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // The callback moves the tab selection when the pager is swiped, and the tab listener
        // moves the pager when a tab is tapped; both share code 1.
        pager.registerOnPageChangeCallback(new TabTitleListener(tabs, toolbar, 1));
        tabs.addOnTabSelectedListener(new PagerTabListener(pager, toolbar, 1));

    }

}
