/*
 * Shows a fixed list of two-colour palette entries in a scrolling list that has two columns in
 * landscape and one column otherwise. The constructor registers a launcher for a
 * multiple-permission request. onAttach stores the context. onCreateView then inflates the layout,
 * finds the RecyclerView, picks a layout manager from the current orientation, builds the entry
 * list and hands it to an adapter along with a selection listener. onAttach must run before
 * onCreateView, because onCreateView reads the stored context and throws if it was never set.
 */
package app.palette;

import com.blogspot.calvotro.colorpalette.R;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.palette.models.ColorItem;
import app.palette.ui.ColorsAndPalettesAdapter;
import app.callbacks.ColorSelectionListener;
import app.ui.TaskDispatcher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragments are recreated by the framework through a public no-argument constructor, and the only
 * constructor here is that one.
 */
public final class ColorPickerFragment extends androidx.fragment.app.Fragment {
    /**
     * Set in onCreateView from the inflated layout and null before that, so code reading it
     * earlier gets null.
     */
    public RecyclerView recyclerView;
    /**
     * Holds the context passed to the most recent onAttach; onCreateView reads it several times
     * and passes it on to the layout managers and the adapter.
     */
    public Context context;
    /**
     * Registered during construction, which keeps the AndroidX rule that result callbacks be
     * registered before the fragment is started; calling registerForActivityResult at a later
     * stage throws IllegalStateException.
     */
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public ColorPickerFragment() {
        // RequestMultiplePermissions takes an array of permission names as input and returns a map
        // from each name to whether it was granted.
        androidx.activity.result.contract.ActivityResultContract contract = new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions();
        // The TaskDispatcher built from 11 and this fragment is the callback that receives that
        // map each time a launch completes.
        this.launcher = registerForActivityResult(contract, new TaskDispatcher(11, this));
    }

    @Override
    public final void onAttach(Context context) {
        // A null context is rejected here, before the superclass or the field sees it.
        Intrinsics.checkNotNullParameter(context, "context");
        // The superclass attach runs first, so Fragment's own attach handling is done before this
        // class records the context.
        super.onAttach(context);
        // This is the only place context is set. onCreateView() throws if it is still unset, so onCreateView() only
        // works after onAttach has run.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; if the view were attached here, it would already have a parent when
        // that add happens.
        View root = inflater.inflate(R.layout.color_picker_layout, container, false);
        Intrinsics.checkNotNullExpressionValue(root, "inflate(...)");
        // If the layout lacks rv_palette, the check on the next line throws at once, instead of
        // letting a null turn up later.
        View foundRecyclerView = root.findViewById(R.id.rv_palette);
        Intrinsics.checkNotNullExpressionValue(foundRecyclerView, "findViewById(...)");
        // The cast throws ClassCastException if the view with that id is not a RecyclerView.
        this.recyclerView = (RecyclerView) foundRecyclerView;
        Context context = this.context;
        // Guards the ordering noted in onAttach. throwUninitializedPropertyAccessException always
        // throws, so the throw null after it is never reached, but it lets Java treat the branch
        // as ending.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        RecyclerView.LayoutManager layoutManager;
        // The orientation comes from the context's current configuration, so the layout follows
        // whatever orientation holds when the view is built. For example, the 109 entries built
        // below fill 55 rows in landscape (54 full rows and a last row with one entry) and 109
        // single-entry rows otherwise.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (this.context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // A span count of 2 places two entries per row, filled left to right and then
            // downward.
            layoutManager = new GridLayoutManager(context, 2);
        } else {
            if (this.context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // With no orientation argument, LinearLayoutManager lays entries out vertically, one
            // per row.
            layoutManager = new LinearLayoutManager(context);
        }
        // The field was assigned from the found view a few lines up, so it holds the RecyclerView
        // at this point.
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView rv = this.recyclerView;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
        // This second read of the context is the one handed to the adapter; it is the same object
        // stored by onAttach.
        Context context2 = this.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Each palette entry has an empty label and a pair of colours.
        ArrayList<ColorItem> colorItems = new ArrayList<>();
        // Color.parseColor accepts #RRGGBB or #AARRGGBB. The six-digit form gets full alpha, so
        // "#000000" becomes 0xFF000000. A string it cannot parse throws IllegalArgumentException,
        // which would abort the whole view creation.
        colorItems.add(new ColorItem("", Color.parseColor("#FC5C7D"), Color.parseColor("#6A82FB")));
        colorItems.add(new ColorItem("", Color.parseColor("#108dc7"), Color.parseColor("#ef8e38")));
        colorItems.add(new ColorItem("", Color.parseColor("#40E0D0"), Color.parseColor("#FF8C00")));
        colorItems.add(new ColorItem("", Color.parseColor("#bc4e9c"), Color.parseColor("#f80759")));
        colorItems.add(new ColorItem("", Color.parseColor("#4e54c8"), Color.parseColor("#8f94fb")));
        colorItems.add(new ColorItem("", Color.parseColor("#333333"), Color.parseColor("#dd1818")));
        colorItems.add(new ColorItem("", Color.parseColor("#a8c0ff"), Color.parseColor("#3f2b96")));
        colorItems.add(new ColorItem("", Color.parseColor("#ad5389"), Color.parseColor("#3c1053")));
        colorItems.add(new ColorItem("", Color.parseColor("#636363"), Color.parseColor("#a2ab58")));
        colorItems.add(new ColorItem("", Color.parseColor("#DA4453"), Color.parseColor("#89216B")));
        colorItems.add(new ColorItem("", Color.parseColor("#005AA7"), Color.parseColor("#FFFDE4")));
        colorItems.add(new ColorItem("", Color.parseColor("#00B4DB"), Color.parseColor("#0083B0")));
        colorItems.add(new ColorItem("", Color.parseColor("#FDC830"), Color.parseColor("#F37335")));
        colorItems.add(new ColorItem("", Color.parseColor("#a8ff78"), Color.parseColor("#78ffd6")));
        colorItems.add(new ColorItem("", Color.parseColor("#FF416C"), Color.parseColor("#FF4B2B")));
        colorItems.add(new ColorItem("", Color.parseColor("#654ea3"), Color.parseColor("#eaafc8")));
        colorItems.add(new ColorItem("", Color.parseColor("#009FFF"), Color.parseColor("#ec2F4B")));
        colorItems.add(new ColorItem("", Color.parseColor("#544a7d"), Color.parseColor("#ffd452")));
        colorItems.add(new ColorItem("", Color.parseColor("#8360c3"), Color.parseColor("#2ebf91")));
        colorItems.add(new ColorItem("", Color.parseColor("#dd3e54"), Color.parseColor("#6be585")));
        colorItems.add(new ColorItem("", Color.parseColor("#659999"), Color.parseColor("#f4791f")));
        colorItems.add(new ColorItem("", Color.parseColor("#f12711"), Color.parseColor("#f5af19")));
        colorItems.add(new ColorItem("", Color.parseColor("#c31432"), Color.parseColor("#240b36")));
        colorItems.add(new ColorItem("", Color.parseColor("#f953c6"), Color.parseColor("#b91d73")));
        colorItems.add(new ColorItem("", Color.parseColor("#1f4037"), Color.parseColor("#99f2c8")));
        colorItems.add(new ColorItem("", Color.parseColor("#8E2DE2"), Color.parseColor("#4A00E0")));
        colorItems.add(new ColorItem("", Color.parseColor("#FF0099"), Color.parseColor("#493240")));
        colorItems.add(new ColorItem("", Color.parseColor("#b92b27"), Color.parseColor("#1565C0")));
        colorItems.add(new ColorItem("", Color.parseColor("#2193b0"), Color.parseColor("#6dd5ed")));
        colorItems.add(new ColorItem("", Color.parseColor("#bdc3c7"), Color.parseColor("#2c3e50")));
        colorItems.add(new ColorItem("", Color.parseColor("#F1A7F1"), Color.parseColor("#FAD0C4")));

        // The list simply continues here, so entries below follow those above in position.
        colorItems.add(new ColorItem("", Color.parseColor("#3EADCF"), Color.parseColor("#ABE9CD")));
        colorItems.add(new ColorItem("", Color.parseColor("#FFD8CB"), Color.parseColor("#F9D29D")));
        colorItems.add(new ColorItem("", Color.parseColor("#F5F7FA"), Color.parseColor("#B8C6DB")));
        colorItems.add(new ColorItem("", Color.parseColor("#F6F0EA"), Color.parseColor("#F1DFD1")));
        colorItems.add(new ColorItem("", Color.parseColor("#E8DBFC"), Color.parseColor("#F8F9D2")));
        colorItems.add(new ColorItem("", Color.parseColor("#BBDBBE"), Color.parseColor("#DEEBDD")));
        colorItems.add(new ColorItem("", Color.parseColor("#F5E3E6"), Color.parseColor("#D9E4F5")));
        colorItems.add(new ColorItem("", Color.parseColor("#D5D0E5"), Color.parseColor("#F3E6E8")));
        colorItems.add(new ColorItem("", Color.parseColor("#D7E1EC"), Color.parseColor("#FFFFFF")));
        // Several entries from here on share the second colour string "#000000"; each entry still
        // parses its own copy into an int.
        colorItems.add(new ColorItem("", Color.parseColor("#414141"), Color.parseColor("#000000")));
        colorItems.add(new ColorItem("", Color.parseColor("#166D3B"), Color.parseColor("#000000")));
        colorItems.add(new ColorItem("", Color.parseColor("#04619F"), Color.parseColor("#000000")));
        colorItems.add(new ColorItem("", Color.parseColor("#923CB5"), Color.parseColor("#000000")));
        colorItems.add(new ColorItem("", Color.parseColor("#4834D4"), Color.parseColor("#000000")));
        colorItems.add(new ColorItem("", Color.parseColor("#B82E1F"), Color.parseColor("#000000")));
        colorItems.add(new ColorItem("", Color.parseColor("#A55C1B"), Color.parseColor("#000000")));
        colorItems.add(new ColorItem("", Color.parseColor("#FFEAA7"), Color.parseColor("#000000")));
        colorItems.add(new ColorItem("", Color.parseColor("#55EFC4"), Color.parseColor("#000000")));
        colorItems.add(new ColorItem("", Color.parseColor("#A29BFE"), Color.parseColor("#000000")));
        colorItems.add(new ColorItem("", Color.parseColor("#FFDD00"), Color.parseColor("#FBB034")));
        colorItems.add(new ColorItem("", Color.parseColor("#FBD72B"), Color.parseColor("#F9484A")));
        colorItems.add(new ColorItem("", Color.parseColor("#55D284"), Color.parseColor("#F2CF07")));
        colorItems.add(new ColorItem("", Color.parseColor("#20DED3"), Color.parseColor("#F6FBA2")));
        colorItems.add(new ColorItem("", Color.parseColor("#F6FC9C"), Color.parseColor("#EAF818")));
        colorItems.add(new ColorItem("", Color.parseColor("#FFFF00"), Color.parseColor("#FF1A1A")));
        colorItems.add(new ColorItem("", Color.parseColor("#766A65"), Color.parseColor("#EDD812")));
        colorItems.add(new ColorItem("", Color.parseColor("#FFE884"), Color.parseColor("#FFF293")));
        colorItems.add(new ColorItem("", Color.parseColor("#FCD000"), Color.parseColor("#76DAFF")));
        colorItems.add(new ColorItem("", Color.parseColor("#D425B5"), Color.parseColor("#EBF928")));
        colorItems.add(new ColorItem("", Color.parseColor("#5F0A87"), Color.parseColor("#A4508B")));
        colorItems.add(new ColorItem("", Color.parseColor("#FFA69E"), Color.parseColor("#861657")));
        colorItems.add(new ColorItem("", Color.parseColor("#A88BEB"), Color.parseColor("#F8CEEC")));
        // This pair of strings was already added earlier, so the list now holds it at two
        // positions.
        colorItems.add(new ColorItem("", Color.parseColor("#F1A7F1"), Color.parseColor("#FAD0C4")));
        colorItems.add(new ColorItem("", Color.parseColor("#FF8489"), Color.parseColor("#D5ADC8")));
        colorItems.add(new ColorItem("", Color.parseColor("#B58ECC"), Color.parseColor("#5DE6DE")));
        colorItems.add(new ColorItem("", Color.parseColor("#647DEE"), Color.parseColor("#7F53AC")));
        colorItems.add(new ColorItem("", Color.parseColor("#9795EF"), Color.parseColor("#F9C5D1")));
        colorItems.add(new ColorItem("", Color.parseColor("#B621FE"), Color.parseColor("#1FD1F9")));
        colorItems.add(new ColorItem("", Color.parseColor("#A5A4CB"), Color.parseColor("#8989BB")));
        colorItems.add(new ColorItem("", Color.parseColor("#20BF55"), Color.parseColor("#01BAEF")));
        colorItems.add(new ColorItem("", Color.parseColor("#74F2CE"), Color.parseColor("#7CFFCB")));
        colorItems.add(new ColorItem("", Color.parseColor("#80FF72"), Color.parseColor("#7EE8FA")));
        colorItems.add(new ColorItem("", Color.parseColor("#233329"), Color.parseColor("#63D471")));
        colorItems.add(new ColorItem("", Color.parseColor("#5AFF15"), Color.parseColor("#00B712")));
        // This pair also repeats an earlier entry, and both positions are kept.
        colorItems.add(new ColorItem("", Color.parseColor("#BBDBBE"), Color.parseColor("#DEEBDD")));
        colorItems.add(new ColorItem("", Color.parseColor("#0BAB64"), Color.parseColor("#3BB78F")));
        colorItems.add(new ColorItem("", Color.parseColor("#D65BCA"), Color.parseColor("#21D190")));
        colorItems.add(new ColorItem("", Color.parseColor("#AFF1DA"), Color.parseColor("#F9EA8F")));
        colorItems.add(new ColorItem("", Color.parseColor("#26F596"), Color.parseColor("#0499F2")));
        colorItems.add(new ColorItem("", Color.parseColor("#A40606"), Color.parseColor("#D98324")));
        colorItems.add(new ColorItem("", Color.parseColor("#D7816A"), Color.parseColor("#BD4F6C")));
        colorItems.add(new ColorItem("", Color.parseColor("#FF928B"), Color.parseColor("#FFAC81")));
        colorItems.add(new ColorItem("", Color.parseColor("#B91372"), Color.parseColor("#6B0F1A")));
        colorItems.add(new ColorItem("", Color.parseColor("#FC575E"), Color.parseColor("#90D5EC")));
        colorItems.add(new ColorItem("", Color.parseColor("#A71D31"), Color.parseColor("#3F0D12")));
        colorItems.add(new ColorItem("", Color.parseColor("#FC575E"), Color.parseColor("#F7B42C")));
        colorItems.add(new ColorItem("", Color.parseColor("#FB7BA2"), Color.parseColor("#FCE043")));
        colorItems.add(new ColorItem("", Color.parseColor("#FB8085"), Color.parseColor("#F9C1B1")));
        colorItems.add(new ColorItem("", Color.parseColor("#F53844"), Color.parseColor("#42378F")));
        colorItems.add(new ColorItem("", Color.parseColor("#009FFD"), Color.parseColor("#2A2A72")));
        colorItems.add(new ColorItem("", Color.parseColor("#37D5D6"), Color.parseColor("#36096D")));
        colorItems.add(new ColorItem("", Color.parseColor("#1E3B70"), Color.parseColor("#29539B")));
        colorItems.add(new ColorItem("", Color.parseColor("#09C6F9"), Color.parseColor("#045DE9")));
        colorItems.add(new ColorItem("", Color.parseColor("#89D4CF"), Color.parseColor("#734AE8")));
        colorItems.add(new ColorItem("", Color.parseColor("#6D17CB"), Color.parseColor("#2876F9")));
        colorItems.add(new ColorItem("", Color.parseColor("#00A4E4"), Color.parseColor("#FEFEFE")));
        colorItems.add(new ColorItem("", Color.parseColor("#20A4F3"), Color.parseColor("#182B3A")));
        colorItems.add(new ColorItem("", Color.parseColor("#EFE9F4"), Color.parseColor("#5078F2")));
        colorItems.add(new ColorItem("", Color.parseColor("#FF0000"), Color.parseColor("#FF7878")));
        colorItems.add(new ColorItem("", Color.parseColor("#74D680"), Color.parseColor("#378B29")));
        colorItems.add(new ColorItem("", Color.parseColor("#C373F2"), Color.parseColor("#F977CE")));
        // This entry and the next repeat pairs that were added further up, and each one adds
        // another position to the list.
        colorItems.add(new ColorItem("", Color.parseColor("#74F2CE"), Color.parseColor("#7CFFCB")));
        colorItems.add(new ColorItem("", Color.parseColor("#F6FC9C"), Color.parseColor("#EAF818")));
        colorItems.add(new ColorItem("", Color.parseColor("#F67062"), Color.parseColor("#FC5296")));
        colorItems.add(new ColorItem("", Color.parseColor("#864BA2"), Color.parseColor("#BF3A30")));
        colorItems.add(new ColorItem("", Color.parseColor("#FE0944"), Color.parseColor("#FEAE96")));
        colorItems.add(new ColorItem("", Color.parseColor("#380036"), Color.parseColor("#0CBABA")));
        // Last entry; the list now holds 109 items: 31 before the blank line and 78 after it.
        colorItems.add(new ColorItem("", Color.parseColor("#37D5D6"), Color.parseColor("#36096D")));

        // The adapter receives the context, the newly built list, a ColorSelectionListener built
        // from 20 and this fragment, and 0. The layout manager was set first, so the RecyclerView
        // can lay out items as soon as it has data.
        rv.setAdapter(new ColorsAndPalettesAdapter(context2, colorItems, new ColorSelectionListener(20, this), 0));
        // The returned view becomes the fragment's view, and the recyclerView field keeps a
        // reference to the list inside it.
        return root;
    }
}
