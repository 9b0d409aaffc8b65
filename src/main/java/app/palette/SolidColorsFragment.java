/*
 * Data moves one way through this fragment: onAttach stores the context, and onCreateView binds
 * four views, picks the layout manager and launches SolidColorsLoadContinuation. loadSolidColors
 * parses each stored string into a ColorEntry, sorts the list with SortComparator(5), and posts a
 * PostedListUpdate built from the list, 8 and the fragment. One SolidPermissionHandler receives
 * permission results, and a second one receives pull-to-refresh events. Each read of context,
 * recyclerView or refreshLayout here checks for null and throws an uninitialized-property
 * exception rather than going on.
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

import java.util.Collections;
import app.common.PostedListUpdate;
import com.google.gson.Gson;
import app.palette.models.ColorEntry;
import app.palette.ui.PaletteAdapter;
import app.saving.SortComparator;
import kotlin.jvm.internal.Intrinsics;
import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Lists the solid colors kept as JSON strings in the app's shared preferences. Loading starts from
 * onCreateView on the IO dispatcher, and the sorted list reaches the RecyclerView through post.
 */
public final class SolidColorsFragment extends Fragment {
    public Context context;
    public ConstraintLayout noColorsLayout;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public PaletteAdapter adapter;
    /**
     * It is registered in the constructor because the Fragment API requires launchers to be
     * registered before the fragment is created. The RequestMultiplePermissions contract returns a
     * map from each permission name to whether it was granted.
     */
    public final ActivityResultLauncher permissionLauncher;

    public SolidColorsFragment() {
        androidx.activity.result.contract.ActivityResultContract contractInstance = new ActivityResultContracts.RequestMultiplePermissions();
        permissionLauncher = registerForActivityResult(contractInstance, new SolidPermissionHandler(this));
    }

    /**
     * Keeps the context given here. onCreateView and loadSolidColors throw an uninitialized-property
     * exception if they run before it is set.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.saved_solids, group, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflate(...)");
        View constraintLayout = rootView.findViewById(R.id.no_saved_solids);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "findViewById(...)");
        noColorsLayout = (ConstraintLayout) constraintLayout;
        View ragecommenthead = rootView.findViewById(R.id.saved_solids_rv);
        Intrinsics.checkNotNullExpressionValue(ragecommenthead, "findViewById(...)");
        recyclerView = (RecyclerView) ragecommenthead;
        View progressBarView = rootView.findViewById(R.id.saved_solids_pb);
        Intrinsics.checkNotNullExpressionValue(progressBarView, "findViewById(...)");
        progressBar = (ProgressBar) progressBarView;
        View refreshLayout = rootView.findViewById(R.id.saved_solids_refresh);
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "findViewById(...)");
        this.refreshLayout = (SwipeRefreshLayout) refreshLayout;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Two columns in landscape, a single list otherwise
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (this.context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            if (this.context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refresh");
            throw null;
        }
        // This refresh listener is a separate handler instance from the launcher's. Each
        // onCreateView call installs a new one and starts another load.
        swipeRefreshLayout.setOnRefreshListener(new SolidPermissionHandler(this));
        // A fresh scope is built for this single launch with DEFAULT start, so the block is
        // scheduled at once and the view is returned without waiting for the load.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SolidColorsLoadContinuation(this, null));
        return rootView;
    }


    /**
     * Reads preferences and parses JSON on the calling thread and touches no view itself. Only the
     * posted update runs on the main thread.
     */
    public final void loadSolidColors() {
        Set stringSet;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        ArrayList entries = new ArrayList<>();
        try {
            // A missing key returns the empty default, so an empty list is still posted. A value
            // of another type stored under this key makes getStringSet throw ClassCastException.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.solidcolors", new HashSet<>());
            Intrinsics.checkNotNull(stringSet);
        } catch (ClassCastException e) {
            stringSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)",
                    "com.example.colorpalette.solidcolors");
        }


        // The set's order is not defined, so the order shown comes only from the sort below. The
        // set is only iterated, never modified.
        Iterator iterator = stringSet.iterator();
        while (iterator.hasNext()) {
            String colorJson = (String) iterator.next();
            Gson serializer = new Gson();
            // A string that is not valid JSON makes Gson throw JsonSyntaxException, which leaves
            // the method before anything is posted.
            Object entry = serializer.fromJson(colorJson, ColorEntry.class);
            entries.add(entry);
        }
        if (entries.size() > 1) Collections.sort(entries, new SortComparator(5));
        RecyclerView recyclerView = this.recyclerView;
        // Throws if onCreateView has not bound the list yet, so nothing is posted before the view
        // exists.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
        // Queued on the main looper behind any work already waiting there.
        new Handler(Looper.getMainLooper()).post(new PostedListUpdate(entries, 8, this));
    }
}
