/*
 * Same flow as the solid-colors screen, but for stored split-complement groups. onAttach keeps the
 * context, and onCreateView binds the empty-state layout, list, progress bar and refresh layout
 * before launching SplitComplementLoadContinuation on a new IO scope. loadSplitComplementColors
 * reads one preference key, maps each JSON string to a ColorGroup, orders the groups with
 * SortComparator(6), and posts PostedListUpdate with 9 and this fragment to the main looper.
 * Pull-to-refresh and permission results each get their own SplitComplementPermissionHandler.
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
import app.palette.models.ColorGroup;
import app.palette.ui.PaletteAdapter;
import app.saving.SortComparator;
import kotlin.jvm.internal.Intrinsics;
import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SplitComplementFragment extends Fragment {
    public Context context;
    public ConstraintLayout noColorsLayout;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public PaletteAdapter adapter;
    /**
     * Registering here, during construction, meets the Fragment rule that result launchers exist
     * before the fragment is created. Its result maps each requested permission to a granted flag.
     */
    public final ActivityResultLauncher permissionLauncher;

    public SplitComplementFragment() {
        androidx.activity.result.contract.ActivityResultContract contractInstance = new ActivityResultContracts.RequestMultiplePermissions();
        permissionLauncher = registerForActivityResult(contractInstance, new SplitComplementPermissionHandler(this));
    }

    /**
     * Stores the context. Later calls to onCreateView and loadSplitComplementColors throw if it was never
     * set.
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
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.saved_split_complement, group, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflate(...)");

        View constraintLayout = rootView.findViewById(R.id.no_saved_split_complement);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "findViewById(...)");
        noColorsLayout = (ConstraintLayout) constraintLayout;

        View ragecommenthead = rootView.findViewById(R.id.saved_split_complement_rv);
        Intrinsics.checkNotNullExpressionValue(ragecommenthead, "findViewById(...)");
        recyclerView = (RecyclerView) ragecommenthead;

        View progressBarView = rootView.findViewById(R.id.saved_split_complement_pb);
        Intrinsics.checkNotNullExpressionValue(progressBarView, "findViewById(...)");
        progressBar = (ProgressBar) progressBarView;

        View refreshLayout = rootView.findViewById(R.id.saved_split_complement_refresh);
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "findViewById(...)");
        this.refreshLayout = (SwipeRefreshLayout) refreshLayout;

        RecyclerView recyclerView = this.recyclerView;

        // Throws an uninitialized-property exception if the field is null. The same pattern guards
        // context and refreshLayout below.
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
        // A second handler instance serves as the refresh listener. Every onCreateView call
        // registers a new one and launches a new load.
        swipeRefreshLayout.setOnRefreshListener(new SplitComplementPermissionHandler(this));

        // The launch returns at once with DEFAULT start. The view is handed back while the load
        // may still be running on an IO thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplitComplementLoadContinuation(this, null));
        return rootView;
    }


    /**
     * All reading, parsing and sorting happen on the caller's thread, and no view is changed here.
     * The result reaches the UI only through the posted update.
     */
    public final void loadSplitComplementColors() {
        Set stringSet;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        ArrayList bundle = new ArrayList<>();
        try {
            // An absent key gives the empty default, so an empty list is still posted. A value
            // saved under this key as another type throws ClassCastException.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                    .getStringSet("com.example.colorpalette.splitcomplementcolors", new HashSet<>());
            Intrinsics.checkNotNull(stringSet);
        } catch (ClassCastException e) {
            // On that type mismatch, the same key is read again through DialogUtils.readStringSet.
            stringSet = DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)",
                    "com.example.colorpalette.splitcomplementcolors");
        }


        // The stored set is only read here. Its order is undefined, so the sort below alone sets
        // the displayed order.
        Iterator iterator = stringSet.iterator();
        while (iterator.hasNext()) {
            String colorJson = (String) iterator.next();
            Gson serializer = new Gson();
            // Each string must be JSON for a ColorGroup. A malformed one makes Gson throw
            // JsonSyntaxException, ending the method with nothing posted.
            Object entry = serializer.fromJson(colorJson, ColorGroup.class);
            bundle.add(entry);
        }
        // A list of zero or one group skips sorting.
        if (bundle.size() > 1) Collections.sort(bundle, new SortComparator(6));
        RecyclerView recyclerView = this.recyclerView;
        // Throws if the list view was never bound, which stops any post before onCreateView has
        // run.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
        // The update runs on the main thread after whatever is already queued on the main looper.
        new Handler(Looper.getMainLooper()).post(new PostedListUpdate(bundle, 9, this));
    }

}
