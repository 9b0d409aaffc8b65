/*
 * Shows saved tetradic palettes in a list that refreshes on swipe. The constructor registers a
 * permission launcher, onAttach stores the context, and onCreateView binds the views, chooses a
 * grid or a list by orientation and launches a background coroutine that calls loadTetradic. That
 * method parses each stored JSON string into a TetradicPalette, sorts the results and posts them
 * to the main thread. Because loadTetradic reads the context and recyclerView fields, it must run
 * after onAttach and onCreateView.
 */
package app.palette;

import com.blogspot.calvotro.colorpalette.R;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.palette.models.TetradicPalette;
import app.palette.ui.PaletteAdapter;
import app.saving.SortComparator;

public final class TetradicFragment extends Fragment {
    /**
     * Set in onAttach. loadTetradic and onCreateView throw while it is still null.
     */
    public Context context;
    /**
     * Not assigned in this class. TetradicFragmentCallback.updateEmptyView throws if it is still
     * null.
     */
    public PaletteAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * TetradicFragmentCallback.updateEmptyView shows this when the adapter has no items.
     */
    public ConstraintLayout emptyView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Launched from TetradicFragmentCallback.onFinished. Results arrive at the
     * TetradicPermissionHandler registered with it.
     */
    public final ActivityResultLauncher permissionLauncher;

    public TetradicFragment() {
        super();
        // Registration must precede fragment creation under AndroidX rules, so it is done in the
        // constructor.
        this.permissionLauncher = registerForActivityResult((androidx.activity.result.contract.ActivityResultContract) new ActivityResultContracts.RequestMultiplePermissions(), new TetradicPermissionHandler(this));
    }

    /**
     * Needs onAttach to have set context and onCreateView to have set recyclerView. Either one still null leads to
     * throw null, which raises NullPointerException.
     */
    public final void loadTetradic() {
        // Collects one TetradicPalette per stored string. It stays empty when the key is missing.
        ArrayList arrayList = new ArrayList();
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Set stringSet;
        try {
            // The preference file is named after the package. The empty default set means an
            // absent key produces no entries rather than null.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getStringSet("com.example.colorpalette.tetradiccolors", new HashSet());
            Intrinsics.checkNotNull(stringSet);
        } catch (ClassCastException notAStringSet) {
            // The stored value is not a string set
            stringSet = app.util.DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.tetradiccolors");
        }
        // Every string gets a new Gson instance. Invalid JSON makes fromJson throw, ending the
        // load before anything is posted.
        for (String s : (Set<String>) stringSet) {
            arrayList.add(new com.google.gson.Gson().fromJson(s, TetradicPalette.class));
        }
        // Sorting only happens with two or more entries. For example, two stored palettes are
        // ordered by SortComparator(8), while one is posted unsorted.
        if (arrayList.size() > 1) {
            java.util.Collections.sort(arrayList, new SortComparator(8));
        }
        // Only checked, not used, here. A null value means onCreateView has not run, and the load
        // throws rather than posting.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Runs on an IO thread, so the list is posted to the main looper where view updates
            // must happen. An empty list is still posted.
            new Handler(Looper.getMainLooper()).post(new app.common.PostedListUpdate(arrayList, 11, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Stored after super.onAttach. Both loadTetradic and onCreateView depend on this field being non-null.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the fragment manager inserts the returned view into the
        // container.
        View root = inflater.inflate(R.layout.fragment_tetradic, container, false);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");
        View foundEmptyView = root.findViewById(R.id.no_tetradic);
        Intrinsics.checkNotNullExpressionValue(foundEmptyView, "findViewById(...)");
        this.emptyView = (ConstraintLayout) foundEmptyView;
        View foundRecyclerView = root.findViewById(R.id.tetradic_rv);
        Intrinsics.checkNotNullExpressionValue(foundRecyclerView, "findViewById(...)");
        this.recyclerView = (RecyclerView) foundRecyclerView;
        View progressBarView = root.findViewById(R.id.tetradic_progress);
        Intrinsics.checkNotNullExpressionValue(progressBarView, "findViewById(...)");
        this.progressBar = (ProgressBar) progressBarView;
        View swipeRefreshView = root.findViewById(R.id.tetradic_refresh);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshView, "findViewById(...)");
        this.swipeRefresh = (SwipeRefreshLayout) swipeRefreshView;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            Context context = this.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            LinearLayoutManager layoutManager;
            // In landscape, palettes fill a two-column grid, and otherwise a single vertical list.
            // Both managers share the LinearLayoutManager type because GridLayoutManager extends
            // it.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                context = this.context;
                if (context != null) {
                    layoutManager = new GridLayoutManager(context, 2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            } else {
                context = this.context;
                if (context != null) {
                    layoutManager = new LinearLayoutManager(context);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            recyclerView.setLayoutManager(layoutManager);
            SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
            if (swipeRefreshLayout != null) {
                // Swipe-to-refresh reuses the permission handler class as its listener.
                swipeRefreshLayout.setOnRefreshListener(new TetradicPermissionHandler(this));
                // Launched only after all view fields and the layout manager are set, so
                // loadTetradic on Dispatchers.IO finds recyclerView ready.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TetradicLoadContinuation(this, null));
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("refresh");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
    }
}
