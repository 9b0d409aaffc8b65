/*
 * The main screen shows a grid of color shades, opens the other tool screens from the bottom bar
 * menu, shows an announcement dialog when the launching intent carries one, and manages a banner
 * ad inside adCard. onCreate must assign rv before showRedPalette and adCard before refreshAd,
 * because both methods read those fields. refreshAd runs again on every onResume, and onDestroy
 * destroys the banner.
 */
package com.blogspot.calvotro.colorpalette.activities;

import app.ui.TaskDispatcher;

import listeners.SimpleListener;

import app.callbacks.DialogDismissListener;
import app.callbacks.ListenerHolder;
import app.callbacks.PaletteClickListener;

import app.palette.ui.SwatchAdapter;

import app.palette.models.Announcement;
import app.palette.models.ColorShade;

import app.saving.TaskResultHandler;

import androidx.core.view.ViewCompat;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.blogspot.calvotro.colorpalette.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callbacks.ColorSelectionListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;

import app.util.DialogUtils;

import state.AppState;

public final class HomeScreen extends AppCompatActivity {


    /**
     * Assigned in onCreate; both palette methods replace its adapter.
     */
    public RecyclerView rv;
    /**
     * Stays null until refreshAd finds ads both enabled and ready, which is why onDestroy checks
     * it before use.
     */
    public MaxAdView adView;
    public boolean backPressedOnce;
    public CardView adCard;

    public Dialog dialog;

    /**
     * Built with code 1, unlike the fab's listener, which is built with code 0.
     */
    public final PaletteClickListener swatchListener  = new PaletteClickListener(this, 1);
    public static final int DEFAULT_TAB = 0;


    public final HomeScreen activity = this;

    public HomeScreen() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);

        View root = findViewById(R.id.home_screen_root);
        SimpleListener insetsListener = new SimpleListener(4);
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        Intent intent = getIntent();
        Serializable serializable;
        // From API 33 the typed getSerializableExtra is used. Below that, the instanceof test
        // turns a missing or foreign extra into null, so the cast below cannot throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            serializable = intent.getSerializableExtra("announcement", Announcement.class);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("announcement");
            serializable = !(serializableExtra instanceof Announcement) ? null : serializableExtra;
        }
        Announcement announcement = (Announcement) serializable;


        //Announcement Dialog


        if (announcement != null) {
            Dialog dialog = new Dialog(activity);
            // The window animation style is set through DialogUtils before the dialog is shown.
            DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.drawable.round_rectangle);
            // The no-title feature has to be requested before setContentView, because Android
            // rejects feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.announcement_dialog);
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            TextView tvVersionAnn = dialog.findViewById(R.id.tvVersionAnn);
            TextView tvBody = dialog.findViewById(R.id.tvBody);
            tvTitle.setText(announcement.title);
            tvVersionAnn.setText(announcement.version);
            tvBody.setText(announcement.body);
            // Only the title view gets a click listener, a DialogDismissListener with code 3 bound
            // to this dialog.
            tvTitle.setOnClickListener(new DialogDismissListener(dialog,3));
            dialog.show();


        }

        //END Announcement Dialog



        getOnBackPressedDispatcher().addCallback(this, new ListenerHolder(this));


        FloatingActionButton fab = findViewById(R.id.fab);

        Toolbar toolbar = findViewById(R.id.toolbar_home);

        BottomAppBar bottomAppBar = findViewById(R.id.fabBottomAppBar);

        View adCardView = findViewById(R.id.adCard);
        adCard = (CardView) adCardView;


        //ToolBar
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // create_menu is inflated straight onto the toolbar rather than through
        // onCreateOptionsMenu, so it survives the action bar moving to the bottom bar.
        toolbar.inflateMenu(R.menu.create_menu);

        // Clicks on the create_menu items go to TaskDispatcher with code 3, not to
        // onOptionsItemSelected.
        toolbar.setOnMenuItemClickListener(new TaskDispatcher(3, this));

        // This later call replaces toolbar as the action bar. The home_menu from
        // onCreateOptionsMenu goes to the bottom bar, while toolbar keeps the create_menu
        // inflated on it directly, handled by TaskDispatcher.
        setSupportActionBar(bottomAppBar);



        //Rv
        GridLayoutManager manager;
        // The grid uses 4 columns in landscape and 2 otherwise, read once from the current
        // configuration.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            manager = new GridLayoutManager(this, 4);
        } else {
            manager = new GridLayoutManager(this, 2);
        }
        View rvView = findViewById(R.id.rvPalette);
        rv = (RecyclerView) rvView;
        rv.setLayoutManager(manager);


        fab.setOnClickListener(new PaletteClickListener(this, 0));


        //Task Result Handler for homescreen
        ColorSelectionListener colorSelectionListener = new ColorSelectionListener(12, this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Remote config updates are routed through TaskResultHandler with code 0 to a
        // ColorSelectionListener built with code 12 for this activity.
        TaskResultHandler resultHandler = new TaskResultHandler(0, colorSelectionListener);
        remoteConfig.addOnConfigUpdateListener(resultHandler);

        // rv already has its layout manager at this point, so the red shades fill the grid as the
        // initial content.
        showRedPalette();
        // onResume follows onCreate, so refreshAd runs twice on first start; the second call skips
        // creating the view because adView is already set.
        refreshAd();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The bottom bar is the action bar by this point, so home_menu appears there.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each known item starts its screen and returns true to consume the click; any other item
        // falls through to the superclass.
        switch (menuItem.getItemId()) {
            case R.id.extract:

                Intent extract = new Intent(this, ExtractColors.class);
                startActivity(extract);
                return true;
            case R.id.createColors:

                Intent create = new Intent( this , CreateColors.class);
                startActivity(create);
                return true;
            case R.id.harmonize:

                Intent harmonize = new Intent( this , Harmonizer.class);
                startActivity(harmonize);
                return true;
            case R.id.savedColors:
                Intent saved = new Intent(this,SavedColors.class);
                startActivity(saved);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

            // Running on every resume lets a change in AppState's ad flags show or hide the banner
            // when the user returns to this screen.
            refreshAd();

    }

    @Override
    public final void onDestroy() {
        // The banner stops refreshing with the screen that holds it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }




    /**
     * Builds 14 shades, 50 to 900 plus A100 to A700, each pairing a label with an int parsed from
     * a #RRGGBB string, then swaps in a new adapter and toasts the palette name.
     */
    public final void showAmberPalette(){
        RecyclerView recyclerView = this.rv;
        ArrayList mList = new ArrayList();
        // Color.parseColor throws IllegalArgumentException on a malformed string, so every entry
        // here must stay a valid hex color.
        mList.add(new ColorShade("50", Color.parseColor("#FFF8E1")));
        mList.add(new ColorShade("100", Color.parseColor("#FFECB3")));
        mList.add(new ColorShade("200", Color.parseColor("#FFE082")));
        mList.add(new ColorShade("300", Color.parseColor("#FFD54F")));
        mList.add(new ColorShade("400", Color.parseColor("#FFCA28")));
        mList.add(new ColorShade("500", Color.parseColor("#FFC107")));
        mList.add(new ColorShade("600", Color.parseColor("#FFB300")));
        mList.add(new ColorShade("700", Color.parseColor("#FFA000")));
        mList.add(new ColorShade("800", Color.parseColor("#FF8F00")));
        mList.add(new ColorShade("900", Color.parseColor("#FF6F00")));
        mList.add(new ColorShade("A100", Color.parseColor("#FFE57F")));
        mList.add(new ColorShade("A200", Color.parseColor("#FFD740")));
        mList.add(new ColorShade("A400", Color.parseColor("#FFC400")));
        mList.add(new ColorShade("A700", Color.parseColor("#FFAB00")));
        // A new SwatchAdapter replaces whatever adapter the grid held before, rather than updating
        // its list.
        recyclerView.setAdapter(new SwatchAdapter(this.activity, mList));
        Toast.makeText(this, "AMBER", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same layout as showAmberPalette with the 14 red shades; onCreate calls it for the first
     * grid.
     */
    public final void showRedPalette(){
        RecyclerView recyclerView = this.rv;
        ArrayList mList = new ArrayList();
        mList.add(new ColorShade("50", Color.parseColor("#FFEBEE")));
        mList.add(new ColorShade("100", Color.parseColor("#FFCDD2")));
        mList.add(new ColorShade("200", Color.parseColor("#EF9A9A")));
        mList.add(new ColorShade("300", Color.parseColor("#E57373")));
        mList.add(new ColorShade("400", Color.parseColor("#EF5350")));
        mList.add(new ColorShade("500", Color.parseColor("#F44336")));
        mList.add(new ColorShade("600", Color.parseColor("#E53935")));
        mList.add(new ColorShade("700", Color.parseColor("#D32F2F")));
        mList.add(new ColorShade("800", Color.parseColor("#C62828")));
        mList.add(new ColorShade("900", Color.parseColor("#B71C1C")));
        mList.add(new ColorShade("A100", Color.parseColor("#FF8A80")));
        mList.add(new ColorShade("A200", Color.parseColor("#FF5252")));
        mList.add(new ColorShade("A400", Color.parseColor("#FF1744")));
        mList.add(new ColorShade("A700", Color.parseColor("#D50000")));
        recyclerView.setAdapter(new SwatchAdapter(this.activity, mList));
        Toast.makeText(this, "RED", Toast.LENGTH_SHORT).show();
    }

    /**
     * Both AppState flags must be true for the banner to show. Otherwise the card becomes
     * INVISIBLE, which keeps its layout space rather than collapsing it.
     */
    public final void refreshAd() {
        if (AppState.adsEnabled && AppState.adsReady) {

            // The banner is created and added only once, so adCard never gets a second ad view on
            // later calls.
            if (adView == null) {
                adView = new MaxAdView(getString(R.string.max_banner_ad_unit_id), this);
                // The banner fills the card's width at a height of 50 dp, converted to pixels for
                // this screen's density.
                adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(this, 50)));
                int backgroundColor;
                // An explicit app night mode wins: MODE_NIGHT_YES gives the dark background, and
                // any other explicit mode gives the light one. Only MODE_NIGHT_FOLLOW_SYSTEM looks
                // at the system uiMode.
                int nightMode = AppCompatDelegate.getDefaultNightMode();
                if (nightMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                    backgroundColor = nightMode == AppCompatDelegate.MODE_NIGHT_YES ? Color.parseColor("#212121") : Color.parseColor("#FAFAFA");
                } else {
                    // no app night mode set, follow the system configuration
                    int uiNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    backgroundColor = uiNightMode == Configuration.UI_MODE_NIGHT_YES ? Color.parseColor("#212121") : Color.parseColor("#FAFAFA");
                }
                adView.setBackgroundColor(backgroundColor);
                adCard.addView(adView);
            }

            // A fresh load and auto-refresh start on every call, including calls that reuse the
            // existing banner.
            adView.loadAd();
            adView.startAutoRefresh();
            adCard.setVisibility(View.VISIBLE);

        } else {
            adCard.setVisibility(View.INVISIBLE);
        }
    }


}
