/*
 * Shows a scrollable set of fixed four-color schemes inside an AndroidX fragment. The framework
 * calls onAttach first, which stores the host context. onCreateView later reads that context to
 * inflate the layout, choose a two-column grid or a single list by screen orientation, build 51
 * ColorScheme entries and give them, with a selection listener, to the adapter. A
 * multiple-permission request launcher is registered when the fragment object is built. Its
 * results go to a TaskDispatcher that holds this fragment.
 */
package app.palette;

import com.blogspot.calvotro.colorpalette.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorSelectionListener;
import app.palette.models.ColorScheme;
import app.palette.ui.ColorsAndPalettesAdapter;
import app.ui.TaskDispatcher;

import java.util.ArrayList;
import java.util.List;

public final class ColorPaletteFragment extends androidx.fragment.app.Fragment {

    /**
     * Built once, when the fragment instance is constructed, so it already exists before onAttach or onCreateView
     * run.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher = registerForActivityResult(
            (androidx.activity.result.contract.ActivityResultContract) new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(),
            new TaskDispatcher(12, this)
    );

    /**
     * Host context, null until onAttach runs. No shown code clears it, so it keeps the last
     * attached context even after detach.
     */
    public Context context;
    /**
     * Set in onCreateView to the RecyclerView found in the inflated layout. It is replaced each
     * time the view is recreated.
     */
    public RecyclerView recyclerView;

    /**
     * Keeps the context passed in here. onCreateView reads this field without a null check, so this must run
     * before onCreateView or the orientation check throws a NullPointerException.
     */
    @Override
    public final void onAttach(Context context) {
        // The superclass call comes first because Fragment checks that onAttach reached its base
        // implementation. Skipping it makes the framework throw.
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds a new view tree and a new scheme list on every call, for example after a rotation
     * destroys and recreates the view. Nothing from an earlier call is reused except the stored
     * context.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here would give the view a parent twice.
        View root = inflater.inflate(R.layout.fragment_color_palette, container, false);
        
        // Returns null if the layout has no view with this id. The later setLayoutManager call
        // would then throw a NullPointerException.
        View foundView = root.findViewById(R.id.recyclerView);
        
        // The cast throws ClassCastException if the view with this id is not a RecyclerView.
        RecyclerView recycler = (RecyclerView) foundView;
        recyclerView = recycler;
        
        // Must be non-null here; see the onAttach note. The same context also goes to the layout
        // managers and the adapter.
        Context ctx = context;
        
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
        
        // Grid in landscape, plain list otherwise
        if (ctx.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, items are laid out in rows of two columns, top to bottom.
            layoutManager = new GridLayoutManager(ctx, 2);
        } else {
            // Portrait and every other orientation value, including undefined, get a vertical
            // single-column list.
            layoutManager = new LinearLayoutManager(ctx);
        }
        
        // A RecyclerView with no layout manager lays out no children. It is set before the adapter
        // so the first layout pass can place items.
        recycler.setLayoutManager(layoutManager);
        
        // Same object as the field assigned above, read back into a local.
        RecyclerView recyclerViewLocal = recyclerView;
        
        Context ctx2 = context;
        
        // Predefined four-color schemes
        ArrayList<ColorScheme> colorSchemes = new ArrayList<>();
        
        // Each Color.parseColor call turns a "#RRGGBB" string into an opaque ARGB int with alpha
        // 0xFF. A malformed string throws IllegalArgumentException and the view is never created.
        // Each ColorScheme gets four such ints in argument order.
        colorSchemes.add(new ColorScheme(Color.parseColor("#D8A7B1"), Color.parseColor("#B6E2D3"), Color.parseColor("#FAE8E0"), Color.parseColor("#EF7C8E")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#FFAEBC"), Color.parseColor("#A0E7E5"), Color.parseColor("#B4F8C8"), Color.parseColor("#FBE7C6")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#EEEDE7"), Color.parseColor("#868B8E"), Color.parseColor("#B9B7BD"), Color.parseColor("#E7D2CC")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#67595E"), Color.parseColor("#A49393"), Color.parseColor("#EED6D3"), Color.parseColor("#E8B4B8")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#D4F1F4"), Color.parseColor("#75E6DA"), Color.parseColor("#189AB4"), Color.parseColor("#05445E")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#7EC8E3"), Color.parseColor("#0000FF"), Color.parseColor("#000C66"), Color.parseColor("#050A30")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#4C5270"), Color.parseColor("#F652A0"), Color.parseColor("#36EEE0"), Color.parseColor("#BCECE0")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#F51720"), Color.parseColor("#FA26A0"), Color.parseColor("#F8D210"), Color.parseColor("#2FF3E0")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#B1D4E0"), Color.parseColor("#2E8BC0"), Color.parseColor("#0C2D48"), Color.parseColor("#145DA0")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#E7F2F8"), Color.parseColor("#74BDCB"), Color.parseColor("#FFA384"), Color.parseColor("#EFE7BC")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#59981A"), Color.parseColor("#ECF87F"), Color.parseColor("#81B622"), Color.parseColor("#3D550C")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#E1C340"), Color.parseColor("#4CD7D0"), Color.parseColor("#A4E8E0"), Color.parseColor("#F8EA8C")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#B68D40"), Color.parseColor("#F4EBD0"), Color.parseColor("#122620"), Color.parseColor("#D6AD60")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#C3E0E5"), Color.parseColor("#274472"), Color.parseColor("#5885AF"), Color.parseColor("#41729F")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#3D5B59"), Color.parseColor("#B5E5CF"), Color.parseColor("#FCB5AC"), Color.parseColor("#B99095")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#8FDDE7"), Color.parseColor("#FBE5C8"), Color.parseColor("#B6E5D8"), Color.parseColor("#FFC2C7")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#BDC3CB"), Color.parseColor("#CCAFA5"), Color.parseColor("#DCD2CC"), Color.parseColor("#EDE7DC")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#EEB5EB"), Color.parseColor("#C26DBC"), Color.parseColor("#C8F4F9"), Color.parseColor("#3CACAE")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#0292B7"), Color.parseColor("#1AC8DB"), Color.parseColor("#8C756A"), Color.parseColor("#DEE2EC")));
        
        // Colors may repeat across schemes. This one shares its second color with a later scheme,
        // and nothing here rejects duplicates.
        colorSchemes.add(new ColorScheme(Color.parseColor("#333652"), Color.parseColor("#FAD02C"), Color.parseColor("#E9EAEC"), Color.parseColor("#90ADC6")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#870A30"), Color.parseColor("#EC8FD0"), Color.parseColor("#D43790"), Color.parseColor("#F2C5E0")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#F6C8CC"), Color.parseColor("#EBF5F7"), Color.parseColor("#C15B78"), Color.parseColor("#5BB0BA")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#C38370"), Color.parseColor("#A45C40"), Color.parseColor("#E4B7A0"), Color.parseColor("#F6EEE0")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#059DC0"), Color.parseColor("#6AF2F0"), Color.parseColor("#04D4F0"), Color.parseColor("#04ECF0")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#FD49A0"), Color.parseColor("#A16AE8"), Color.parseColor("#B4FEE7"), Color.parseColor("#603F8B")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#DB1F48"), Color.parseColor("#004369"), Color.parseColor("#01949A"), Color.parseColor("#E5DDC8")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#887BB0"), Color.parseColor("#85D2D0"), Color.parseColor("#F4B9B8"), Color.parseColor("#FFF4BD")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#4E1A3D"), Color.parseColor("#CFEED1"), Color.parseColor("#FF2768"), Color.parseColor("#05E0E9")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#E43D40"), Color.parseColor("#F37970"), Color.parseColor("#F85C70"), Color.parseColor("#FABEC0")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#613659"), Color.parseColor("#211522"), Color.parseColor("#C197D2"), Color.parseColor("#D3B1C2")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#29A0B1"), Color.parseColor("#167D7F"), Color.parseColor("#98D7C2"), Color.parseColor("#DDFFE7")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#0C1446"), Color.parseColor("#87ACA3"), Color.parseColor("#2B7C85"), Color.parseColor("#175873")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#FF4500"), Color.parseColor("#FF8300"), Color.parseColor("#DF362D"), Color.parseColor("#B7AC44")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#18A558"), Color.parseColor("#A3EBB1"), Color.parseColor("#21B6A8"), Color.parseColor("#116530")));
        
        // Shares its third color with an earlier scheme. Both entries are kept as separate list
        // items.
        colorSchemes.add(new ColorScheme(Color.parseColor("#E98980"), Color.parseColor("#EBBBB0"), Color.parseColor("#F4B9B8"), Color.parseColor("#D48C70")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#E4B4B4"), Color.parseColor("#9DA993"), Color.parseColor("#E3E8E9"), Color.parseColor("#BCA88E")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#0C6980"), Color.parseColor("#00A8A8"), Color.parseColor("#2EB5E0"), Color.parseColor("#C4DBE0")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#A91B60"), Color.parseColor("#FF0080"), Color.parseColor("#EC9EC0"), Color.parseColor("#EBE0D0")));
        
        // Shares its fourth color with an earlier scheme's third color. Duplicate values are
        // passed through unchanged.
        colorSchemes.add(new ColorScheme(Color.parseColor("#FF8882"), Color.parseColor("#543855"), Color.parseColor("#E88D72"), Color.parseColor("#FFA384")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#041F60"), Color.parseColor("#0476D0"), Color.parseColor("#2CEEF0"), Color.parseColor("#B4F5F0")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#282120"), Color.parseColor("#FAD02C"), Color.parseColor("#F8EFE4"), Color.parseColor("#E6C2BF")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#EFF1DB"), Color.parseColor("#FFD4DB"), Color.parseColor("#D3B5E5"), Color.parseColor("#BBE7FE")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#1D741B"), Color.parseColor("#88CA5E"), Color.parseColor("#F1C0B9"), Color.parseColor("#D2FBA4")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#821D30"), Color.parseColor("#FB6090"), Color.parseColor("#F7D6D0"), Color.parseColor("#FFC5D0")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#003060"), Color.parseColor("#055C9D"), Color.parseColor("#0E86D4"), Color.parseColor("#68BBE3")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#2F5061"), Color.parseColor("#E57F84"), Color.parseColor("#F4EAE6"), Color.parseColor("#4297A0")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#5D6C89"), Color.parseColor("#36D6E7"), Color.parseColor("#FEB06A"), Color.parseColor("#FBF6F3")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#EAEAE0"), Color.parseColor("#1C4670"), Color.parseColor("#278AB0"), Color.parseColor("#1DC690")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#F582A8"), Color.parseColor("#FCC0C5"), Color.parseColor("#A0E0E4"), Color.parseColor("#F2E6D6")));
        
        colorSchemes.add(new ColorScheme(Color.parseColor("#741AAC"), Color.parseColor("#340744"), Color.parseColor("#DEBAD6"), Color.parseColor("#005437")));
        
        // Last of 51 schemes, from the add calls spaced two lines apart. Adding or removing a line
        // changes how many items the adapter receives.
        colorSchemes.add(new ColorScheme(Color.parseColor("#26DFD0"), Color.parseColor("#B8EE30"), Color.parseColor("#F62AA0"), Color.parseColor("#F9D030")));
        
        // A new listener is made on each view creation and is bound to this fragment. It reaches
        // the adapter in the next call.
        ColorSelectionListener listener = new ColorSelectionListener(21, this);
        
        // Receives the same context as the layout manager, the list built above, the listener, and
        // a short value of zero.
        ColorsAndPalettesAdapter adapter = new ColorsAndPalettesAdapter(ctx2, colorSchemes, listener, (short) 0);
        
        // Setting the adapter on the RecyclerView makes it create views for the schemes through
        // the layout manager chosen above.
        recyclerViewLocal.setAdapter(adapter);
        
        // The fragment manager places this root in the container. The recyclerView field stays
        // pointed at the child inside it.
        return root;
    }
}
