/*
 * Shows saved swatches in a single vertical list that refreshes on swipe. The constructor
 * registers a permission launcher, onAttach stores the context, and onCreateView binds the views
 * and launches a background coroutine that calls loadSwatches. That method parses each stored JSON
 * string into a Swatch, sorts the results and posts them to the main thread. loadSwatches depends
 * on the context and recyclerView fields, so it must follow onAttach and onCreateView.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.palette.models.Swatch;
import app.palette.ui.PaletteAdapter;
import app.saving.SortComparator;

public final class SwatchesFragment extends Fragment {
    /**
     * Set in onAttach. loadSwatches and onCreateView both throw while it is null.
     */
    public Context context;
    /**
     * Not assigned in this class. SwatchesFragmentCallback.updateEmptyView throws if it is still
     * null.
     */
    public PaletteAdapter adapter;
    public ConstraintLayout emptyView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * SwatchesFragmentCallback.onFinished launches this. The result goes to the
     * SwatchPermissionHandler passed at registration.
     */
    public final ActivityResultLauncher permissionLauncher;

    public SwatchesFragment() {
        super();
        // AndroidX only allows registerForActivityResult before the fragment is created, which is
        // why it happens in the constructor.
        this.permissionLauncher = registerForActivityResult((androidx.activity.result.contract.ActivityResultContract) new ActivityResultContracts.RequestMultiplePermissions(), new SwatchPermissionHandler(this));
    }

    /**
     * Needs onAttach to have set context and onCreateView to have set recyclerView. Either one still null leads to
     * throw null, which raises NullPointerException.
     */
    public final void loadSwatches() {
        // One Swatch per stored string. An absent key leaves this empty because of the empty
        // default set below.
        ArrayList arrayList = new ArrayList();
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Set stringSet;
        try {
            // The private preference file is named after the package. The default empty set turns
            // a missing key into zero entries.
            stringSet = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getStringSet("com.example.colorpalette.swatches", new HashSet());
            Intrinsics.checkNotNull(stringSet);
        } catch (ClassCastException notAStringSet) {
            // The stored value is not a string set
            stringSet = app.util.DialogUtils.readStringSet(context, 0, "getSharedPreferences(...)", "com.example.colorpalette.swatches");
        }
        // A new Gson parses each string. Malformed JSON makes fromJson throw and aborts the load
        // before anything is posted.
        for (String s : (Set<String>) stringSet) {
            arrayList.add(new com.google.gson.Gson().fromJson(s, Swatch.class));
        }
        // With zero or one entry there is nothing to order. For example, five entries are sorted
        // by SortComparator(7) before posting.
        if (arrayList.size() > 1) {
            java.util.Collections.sort(arrayList, new SortComparator(7));
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // The load runs on an IO thread, so the list goes to the main looper for view work. An
            // empty list is posted as well.
            new Handler(Looper.getMainLooper()).post(new app.common.PostedListUpdate(arrayList, 10, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Stored after super.onAttach. Both loadSwatches and onCreateView depend on this field being non-null.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the container; the fragment manager attaches the returned root.
        View root = inflater.inflate(R.layout.fragment_swatch, container, false);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");
        View foundEmptyView = root.findViewById(R.id.no_swatches);
        Intrinsics.checkNotNullExpressionValue(foundEmptyView, "findViewById(...)");
        this.emptyView = (ConstraintLayout) foundEmptyView;
        View foundRecyclerView = root.findViewById(R.id.swatches_rv);
        Intrinsics.checkNotNullExpressionValue(foundRecyclerView, "findViewById(...)");
        this.recyclerView = (RecyclerView) foundRecyclerView;
        View progressBarView = root.findViewById(R.id.swatches_progress);
        Intrinsics.checkNotNullExpressionValue(progressBarView, "findViewById(...)");
        this.progressBar = (ProgressBar) progressBarView;
        View swipeRefreshView = root.findViewById(R.id.swatches_refresh);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshView, "findViewById(...)");
        this.swipeRefresh = (SwipeRefreshLayout) swipeRefreshView;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
        if (this.context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Swatches always use a single vertical list, with no landscape grid. The context used
        // here is the field checked just above.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            // The permission handler class also serves as the swipe-to-refresh listener.
            swipeRefreshLayout.setOnRefreshListener(new SwatchPermissionHandler(this));
            // Started after every view field is bound, so loadSwatches on Dispatchers.IO finds
            // recyclerView set.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwatchesLoadContinuation(this, null));
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("refresh");
        throw null;
    }
}
