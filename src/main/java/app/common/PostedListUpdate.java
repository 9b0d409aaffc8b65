/*
 * Runs on the UI thread once a tab's list has loaded and finishes that tab's setup in a fixed
 * order. It builds the tab's listener object, creates an adapter over the loaded list, stores the
 * adapter on the tab and attaches it to the RecyclerView. It then hides the progress bar and lets
 * the listener refresh the empty view. The kind decides which fragment class the stored object is
 * cast to and which adapter and listener types it gets.
 */
package app.common;

import android.view.View;

import app.callbacks.ColorSelectionListener;
import app.palette.AnalogousFragment;
import app.palette.AnalogousFragmentCallback;
import app.palette.ComplementColorsFragment;
import app.palette.ComplementaryFragmentCallback;
import app.palette.CustomPalettesFragment;
import app.palette.GradientColorsFragment;
import app.palette.GradientEmptyCallback;
import app.palette.PalettesFragment;
import app.palette.SolidColorsFragment;
import app.palette.SplitComplementFragment;
import app.palette.SolidColorsFragmentCallback;
import app.palette.SplitComplementFragmentCallback;
import app.palette.SwatchesFragment;
import app.palette.SwatchesFragmentCallback;
import app.palette.TetradicFragment;
import app.palette.TetradicFragmentCallback;
import app.palette.TriadicFragment;
import app.palette.TriadicFragmentCallback;
import app.palette.ui.ColorAdapter;
import app.palette.ui.PaletteAdapter;
import app.palette.ui.ColorsAndPalettesAdapter;

import java.util.ArrayList;

/**
 * Posted to a saved-colours tab's RecyclerView by its load: gives the loaded list an adapter on the
 * UI thread, hides the progress bar and shows the empty view when the list is empty. The kind
 * names the tab (3 analogous ... 12 triadic).
 */
public final class PostedListUpdate implements Runnable {
    /**
     * The loaded items, passed to the new adapter's constructor.
     */
    public final ArrayList list;
    /**
     * Chooses both the cast target and the adapter type. It must match the real class of fragment,
     * or run throws ClassCastException.
     */
    public final int kind;
    /**
     * Declared as Object so one runnable type can serve every tab; run casts it according to kind.
     */
    public final Object fragment;

    public PostedListUpdate(ArrayList list, int kind, Object fragment) {
        this.list = list;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kinds 3, 4, 8, 9, 10, 11 and the default use PaletteAdapter, kinds 5 and 7 use
        // ColorsAndPalettesAdapter, and kind 6 uses ColorAdapter.
        switch (kind) {
            case 3: {
                AnalogousFragment tab = (AnalogousFragment) fragment;
                AnalogousFragmentCallback callback = new AnalogousFragmentCallback(tab);
                // The same callback object fills two listener parameters of the adapter. The
                // adapter is stored on the tab before it is attached, so it is already set when
                // updateEmptyView runs at the end.
                tab.adapter = new PaletteAdapter(tab.context, list, callback, callback);
                tab.recyclerView.setAdapter(tab.adapter);
                tab.progressBar.setVisibility(View.GONE);
                // Runs last, after the adapter holds the list and the progress bar is gone.
                callback.updateEmptyView();
                break;
            }
            case 4: {
                ComplementColorsFragment tab = (ComplementColorsFragment) fragment;
                ComplementaryFragmentCallback callback = new ComplementaryFragmentCallback(tab);
                tab.adapter = new PaletteAdapter(tab.context, list, callback, callback);
                tab.recyclerView.setAdapter(tab.adapter);
                tab.progressBar.setVisibility(View.GONE);
                callback.updateEmptyView();
                break;
            }
            case 5: {
                CustomPalettesFragment tab = (CustomPalettesFragment) fragment;
                // Kind 5 builds ColorSelectionListener with its own kind 18; kind 7 below uses 19
                // for PalettesFragment.
                ColorSelectionListener listener = new ColorSelectionListener(18, tab);
                // The static type of the zero argument, byte here and char for kind 7, decides
                // which ColorsAndPalettesAdapter constructor overload Java picks.
                tab.adapter = new ColorsAndPalettesAdapter(tab.context, list, listener, (byte) 0);
                tab.recyclerView.setAdapter(tab.adapter);
                tab.progressBar.setVisibility(View.GONE);
                listener.updateEmptyView();
                break;
            }
            case 6: {
                GradientColorsFragment tab = (GradientColorsFragment) fragment;
                GradientEmptyCallback callback = new GradientEmptyCallback(tab);
                // Gradients use ColorAdapter instead of PaletteAdapter, again with the one
                // callback in both listener slots.
                tab.adapter = new ColorAdapter(tab.context, list, callback, callback);
                tab.recyclerView.setAdapter(tab.adapter);
                tab.progressBar.setVisibility(View.GONE);
                callback.updateEmptyView();
                break;
            }
            case 7: {
                PalettesFragment tab = (PalettesFragment) fragment;
                ColorSelectionListener listener = new ColorSelectionListener(19, tab);
                tab.adapter = new ColorsAndPalettesAdapter(tab.context, list, listener, (char) 0);
                tab.recyclerView.setAdapter(tab.adapter);
                tab.progressBar.setVisibility(View.GONE);
                listener.updateEmptyView();
                break;
            }
            case 8: {
                SolidColorsFragment tab = (SolidColorsFragment) fragment;
                SolidColorsFragmentCallback callback = new SolidColorsFragmentCallback(tab);
                tab.adapter = new PaletteAdapter(tab.context, list, callback, callback);
                tab.recyclerView.setAdapter(tab.adapter);
                tab.progressBar.setVisibility(View.GONE);
                callback.updateEmptyView();
                break;
            }
            case 9: {
                SplitComplementFragment tab = (SplitComplementFragment) fragment;
                SplitComplementFragmentCallback callback = new SplitComplementFragmentCallback(tab);
                tab.adapter = new PaletteAdapter(tab.context, list, callback, callback);
                tab.recyclerView.setAdapter(tab.adapter);
                tab.progressBar.setVisibility(View.GONE);
                callback.updateEmptyView();
                break;
            }
            case 10: {
                SwatchesFragment tab = (SwatchesFragment) fragment;
                SwatchesFragmentCallback callback = new SwatchesFragmentCallback(tab);
                tab.adapter = new PaletteAdapter(tab.context, list, callback, callback);
                tab.recyclerView.setAdapter(tab.adapter);
                tab.progressBar.setVisibility(View.GONE);
                callback.updateEmptyView();
                break;
            }
            case 11: {
                TetradicFragment tab = (TetradicFragment) fragment;
                TetradicFragmentCallback callback = new TetradicFragmentCallback(tab);
                tab.adapter = new PaletteAdapter(tab.context, list, callback, callback);
                tab.recyclerView.setAdapter(tab.adapter);
                tab.progressBar.setVisibility(View.GONE);
                callback.updateEmptyView();
                break;
            }
            // Catches kind 12 and every unlisted value. Any kind outside 3 to 11 is therefore
            // treated as triadic and fails at the cast unless fragment really is a
            // TriadicFragment.
            default: {
                TriadicFragment tab = (TriadicFragment) fragment;
                TriadicFragmentCallback callback = new TriadicFragmentCallback(tab);
                tab.adapter = new PaletteAdapter(tab.context, list, callback, callback);
                tab.recyclerView.setAdapter(tab.adapter);
                tab.progressBar.setVisibility(View.GONE);
                callback.updateEmptyView();
                break;
            }
        }
    }
}
