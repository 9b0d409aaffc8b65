/*
 * Builds the screen that lists saved Palette entries in a single column. onAttach stores the
 * context, and onCreateView inflates the layout, gives refresh to a TaskDispatcher and starts
 * PalettesLoader on the IO dispatcher, which calls loadPalettes. That method parses the JSON
 * strings under one SharedPreferences key into Palette objects, sorts them and posts the list to
 * the main thread.
 */
package app.palette;

import com.blogspot.calvotro.colorpalette.R;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.palette.models.Palette;
import app.palette.ui.ColorsAndPalettesAdapter;
import app.saving.SortComparator;
import app.common.PostedListUpdate;
import app.ui.TaskDispatcher;
import java.util.Collections;
import com.google.gson.Gson;
import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class PalettesFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;
    public ColorsAndPalettesAdapter adapter;
    public ConstraintLayout container;
    public Context context;

    /**
     * Needs the context from onAttach and the recyclerView from onCreateView. Before both are set, this fails on a
     * null.
     */
    public final void loadPalettes() {
        Context context = this.context;
        ArrayList list = new ArrayList<>();
        Set<String> stringSet;
        try {
            // The file name is the package name. A missing key returns the empty default, so the
            // list stays empty but is still posted.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.palettes", new HashSet<>());
        } catch (ClassCastException e) {
            // The stored value has another type; read it through the fallback helper.
            stringSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)",
                    "com.example.colorpalette.palettes");
        }
        for (String s : stringSet) {
            // Every string is parsed by its own Gson into a Palette. Invalid JSON throws and stops
            // the load.
            list.add(new Gson().fromJson(s, Palette.class));
        }
        // One or zero items skips the sort.
        if (list.size() > 1) {
            Collections.sort(list, new SortComparator(4));
        }
        // Posting to the main looper moves the list to the thread that may update views.
        new Handler(Looper.getMainLooper()).post(new PostedListUpdate(list, 7, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView runs, which needs it for the layout manager.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saved_palettes, group, false);
        container = (ConstraintLayout) view.findViewById(R.id.no_saved_palettes);
        recyclerView = (RecyclerView) view.findViewById(R.id.saved_palettes_rv);
        progressBar = (ProgressBar) view.findViewById(R.id.saved_palettes_pb);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.saved_palettes_refresh);
        // Unlike the other saved lists in this package, no grid is used in landscape.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.setOnRefreshListener(new TaskDispatcher(10, this));
        // The IO scope is built here and kept nowhere, so each new view starts one more load.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PalettesLoader(this, null));
        return view;
    }
}
