/*
 * Builds a two-page swipe screen: a color picker page and a palette page in a ViewPager2. The
 * pager and a TabLayout are kept in step through a page-change callback and a tab-selected
 * listener, both created with code 0 and both given the toolbar. The toolbar serves as the action
 * bar, and its navigation click goes to ClickDispatcher with code 0.
 */
package com.blogspot.calvotro.colorpalette.activities;

import listeners.SimpleListener;

import app.callbacks.ClickDispatcher;
import app.callbacks.PagerTabListener;
import app.callbacks.TabTitleListener;

import app.colorpicker.ColorPaletteFragment;
import app.colorpicker.ColorPickerFragment;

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

public final class CreateColors extends AppCompatActivity {

    public static final int DEFAULT_TAB = 0;

    public final CreateColors activity = this;

    public CreateColors() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_color);
        View root = findViewById(R.id.generate_color_root);
        // Root insets are handled by SimpleListener with mode 1; each of the other screens passes
        // its own number.
        SimpleListener insetsListener = new SimpleListener(1);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        final Toolbar toolbar = findViewById(R.id.generate_color_toolbar);

        ViewPager2 pager = findViewById(R.id.vpGenerate);

        TabLayout tabs = findViewById(R.id.generate_color_tabs);

        //ToolBar
        toolbar.setSubtitle("Create colors");
        toolbar.setSubtitleTextAppearance(activity, R.style.SmallAppTheme);

        // The subtitle and its appearance are set before the toolbar becomes the support action
        // bar.
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(0, this));



        //Tabs creation
        ArrayList fragments = new ArrayList<>();
        // Pages appear in add order, so the picker is position 0 and the palette is position 1.
        fragments.add(new ColorPickerFragment());
        fragments.add(new ColorPaletteFragment());


        FragmentManager fm = getSupportFragmentManager();

        Lifecycle lifecycle = getLifecycle();

        PagerAdapter pagerAdapter = new PagerAdapter(fm, lifecycle, fragments);


        pager.setAdapter(pagerAdapter);

        // With a limit equal to the page count (2 here), every page stays loaded on either side,
        // so switching tabs does not rebuild a page.
        pager.setOffscreenPageLimit(fragments.size());

        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // Syncing runs both ways: a swipe updates the tabs and toolbar, and a tab tap moves the
        // pager. Both sides share code 0.
        pager.registerOnPageChangeCallback(new TabTitleListener(tabs, toolbar, 0));
        tabs.addOnTabSelectedListener(new PagerTabListener(pager, toolbar, 0));


    }

}
