/*
 * Builds the screen that lists saved CustomPalette entries. After onAttach stores the context,
 * onCreateView inflates the layout and uses two grid columns in landscape, one otherwise. It hands
 * refresh to a TaskDispatcher and starts a ComplementColorsLoader on the IO dispatcher, which
 * calls loadCustomPalettes. That method parses the JSON strings under one SharedPreferences key,
 * sorts them and posts the list to the main thread.
 */
package app.palette;

import com.blogspot.calvotro.colorpalette.R;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.palette.models.CustomPalette;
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

public final class CustomPalettesFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;
    public ColorsAndPalettesAdapter adapter;
    public Context context;
    public ConstraintLayout container;

    /**
     * Requires the context from onAttach and the recyclerView from onCreateView. Called earlier, it fails on a null.
     */
    public final void loadCustomPalettes() {
        Context context = this.context;
        ArrayList list = new ArrayList<>();
        Set<String> stringSet;
        try {
            // Read from the preferences file named after the package. An absent key gives the
            // empty HashSet, so an empty list is posted.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.custom.palettes", new HashSet<>());
        } catch (ClassCastException e) {
            // The stored value has another type; read it through the fallback helper.
            stringSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)",
                    "com.example.colorpalette.custom.palettes");
        }
        for (String s : stringSet) {
            // A fresh Gson parses each JSON string into a CustomPalette. One malformed string
            // throws and aborts the load.
            list.add(new Gson().fromJson(s, CustomPalette.class));
        }
        // Lists of zero or one item need no sort.
        if (list.size() > 1) {
            Collections.sort(list, new SortComparator(2));
        }
        // Views may only be changed on the main thread, so the list travels there inside a
        // Runnable posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new PostedListUpdate(list, 5, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saved_custom_palettes, group, false);
        container = (ConstraintLayout) view.findViewById(R.id.no_saved_custom_palettes);
        recyclerView = (RecyclerView) view.findViewById(R.id.saved_custom_palettes_rv);
        progressBar = (ProgressBar) view.findViewById(R.id.saved_custom_palettes_pb);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.saved_custom_palettes_refresh);
        LinearLayoutManager manager;
        // A landscape configuration gives a GridLayoutManager with two spans, which is a subclass
        // of LinearLayoutManager.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            manager = new GridLayoutManager(context, 2);
        } else {
            manager = new LinearLayoutManager(context);
        }
        recyclerView.setLayoutManager(manager);
        refreshLayout.setOnRefreshListener(new TaskDispatcher(9, this));
        // Runs loadCustomPalettes on an IO thread in a scope built here and stored nowhere. Every
        // new view starts another load.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ComplementColorsLoader(this, null));
        return view;
    }
}
