/*
 * Builds the screen that lists saved gradient ColorItem entries. onAttach keeps the context.
 * onCreateView then inflates the layout, uses two grid columns in landscape and one otherwise, and
 * starts GradientColorsLoader on the IO dispatcher. The loader calls loadGradientColors to parse
 * stored JSON strings, sort them and post them to the main thread. The constructor registers the
 * permission launcher that GradientEmptyCallback fires, and GradientPermissionHandler handles both
 * its results and pull-to-refresh.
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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.palette.models.ColorItem;
import app.palette.ui.ColorAdapter;
import app.saving.SortComparator;
import app.common.PostedListUpdate;
import java.util.Collections;
import com.google.gson.Gson;
import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class GradientColorsFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;
    public ColorAdapter adapter;
    public ConstraintLayout container;
    /**
     * Asks for several permissions in one request. GradientEmptyCallback launches it and
     * GradientPermissionHandler receives the results.
     */
    public final ActivityResultLauncher permissionLauncher;
    public Context context;

    public GradientColorsFragment() {
        // Assigned here because the field is final. The same handler class also serves as the
        // refresh listener in onCreateView.
        androidx.activity.result.contract.ActivityResultContract contract = new ActivityResultContracts.RequestMultiplePermissions();
        // Registration has to happen before the fragment is created, and the constructor runs
        // early enough.
        permissionLauncher = registerForActivityResult(contract, new GradientPermissionHandler(this));
    }

    /**
     * Depends on onAttach having set the context and onCreateView having set recyclerView. Calling it before both
     * fails on a null.
     */
    public final void loadGradientColors() {
        Context context = this.context;
        ArrayList list = new ArrayList<>();
        Set<String> stringSet;
        try {
            // An absent key returns the empty HashSet default, so the loop is skipped and an empty
            // list is still posted.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.gradientcolors", new HashSet<>());
        } catch (ClassCastException e) {
            // The stored value has another type; read it through the fallback helper.
            stringSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)",
                    "com.example.colorpalette.gradientcolors");
        }
        for (String s : stringSet) {
            // Each JSON string becomes a ColorItem through a new Gson. A malformed one throws and
            // ends the load.
            list.add(new Gson().fromJson(s, ColorItem.class));
        }
        // With zero or one item the sort is skipped.
        if (list.size() > 1) {
            Collections.sort(list, new SortComparator(3));
        }
        // When reached from GradientColorsLoader the list is built off the main thread, so a
        // Runnable on the main looper carries it to where views may change.
        new Handler(Looper.getMainLooper()).post(new PostedListUpdate(list, 6, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onAttach precedes onCreateView, so the context is set before the layout manager is
        // built.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saved_gradients, group, false);
        container = (ConstraintLayout) view.findViewById(R.id.no_saved_gradients);
        recyclerView = (RecyclerView) view.findViewById(R.id.saved_gradients_rv);
        progressBar = (ProgressBar) view.findViewById(R.id.saved_gradients_pb);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.saved_gradients_refresh);
        LinearLayoutManager manager;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            manager = new GridLayoutManager(context, 2);
        } else {
            manager = new LinearLayoutManager(context);
        }
        recyclerView.setLayoutManager(manager);
        refreshLayout.setOnRefreshListener(new GradientPermissionHandler(this));
        // A fresh IO scope, held by no field, runs loadGradientColors. Each created view starts
        // one such load.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new GradientColorsLoader(this, null));
        return view;
    }
}
