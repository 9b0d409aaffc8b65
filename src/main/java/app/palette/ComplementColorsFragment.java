/*
 * Builds the screen that lists saved ComplementColor entries. onAttach stores the context.
 * onCreateView runs after it, inflates the layout, picks the list's layout manager, wires
 * pull-to-refresh and launches ComplementaryLoadContinuation on the IO dispatcher.
 * loadComplementColors parses JSON strings kept under one SharedPreferences key, sorts them and
 * posts the list to the main thread. The constructor registers a permission launcher whose results
 * go to ComplementPermissionHandler, the same class used for refresh.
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

import app.palette.models.ComplementColor;
import app.palette.ui.PaletteAdapter;
import app.saving.SortComparator;
import app.common.PostedListUpdate;
import java.util.Collections;
import com.google.gson.Gson;
import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ComplementColorsFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;
    public PaletteAdapter adapter;
    public ConstraintLayout container;
    public final ActivityResultLauncher permissionLauncher;
    public Context context;

    public ComplementColorsFragment() {
        // The field is final, so the constructor assigns it. The same handler class is also used
        // as the refresh listener in onCreateView.
        androidx.activity.result.contract.ActivityResultContract contract = new ActivityResultContracts.RequestMultiplePermissions();
        // registerForActivityResult must run before the fragment is created, so the constructor is
        // a valid place for it.
        permissionLauncher = registerForActivityResult(contract, new ComplementPermissionHandler(this));
    }

    /**
     * Needs onAttach to have stored the context and onCreateView to have assigned recyclerView. If either is still
     * null, this call fails.
     */
    public final void loadComplementColors() {
        Context context = this.context;
        ArrayList list = new ArrayList<>();
        Set<String> stringSet;
        try {
            // The preferences file is named after the package. A missing key yields the empty
            // default, so the loop adds nothing and an empty list is still posted.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.complementcolors", new HashSet<>());
        } catch (ClassCastException e) {
            // The stored value has another type; read it through the fallback helper.
            stringSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)",
                    "com.example.colorpalette.complementcolors");
        }
        for (String s : stringSet) {
            // Each string is parsed as JSON into a ComplementColor. A malformed entry makes Gson
            // throw, which stops the whole load.
            list.add(new Gson().fromJson(s, ComplementColor.class));
        }
        // Sorting is skipped for zero or one entry, since such a list is already ordered.
        if (list.size() > 1) {
            Collections.sort(list, new SortComparator(1));
        }
        // The list is built on whatever thread calls this. Posting a Runnable to the main looper
        // hands it to the only thread allowed to touch views.
        new Handler(Looper.getMainLooper()).post(new PostedListUpdate(list, 4, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept so that onCreateView and the load, which may run on another thread, both have a
        // context.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saved_complement, group, false);
        container = (ConstraintLayout) view.findViewById(R.id.no_saved_complement);
        recyclerView = (RecyclerView) view.findViewById(R.id.saved_complement_rv);
        progressBar = (ProgressBar) view.findViewById(R.id.saved_complement_pb);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.saved_complement_refresh);
        LinearLayoutManager manager;
        // Landscape gets a two-column GridLayoutManager. It extends LinearLayoutManager, so one
        // variable holds either kind.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            manager = new GridLayoutManager(context, 2);
        } else {
            manager = new LinearLayoutManager(context);
        }
        recyclerView.setLayoutManager(manager);
        refreshLayout.setOnRefreshListener(new ComplementPermissionHandler(this));
        // A new scope on Dispatchers.IO is made each time the view is created and is kept in no
        // field, so each inflate starts one more load.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ComplementaryLoadContinuation(this, null));
        return view;
    }
}
