/*
 * Shows the user's custom colors in a grid and lets the user compose a new one. onCreateView()
 * inflates the layout, creates an empty color list, sets the empty-state layout's visibility and
 * wires ClickListener modes 0, 1 and 2. It then attaches a ColorsAndPalettesAdapter over that
 * list. showColorDialog() builds a dialog where three RGB seek bars, a hex field and an RGB field
 * all drive one preview card. A single SeekBarListener serves the three bars, and each text field
 * gets its own ColorTextWatcher and FocusListener. The add button receives the hex field through a
 * SharedClickListener.
 */
package app.extract;

import com.blogspot.calvotro.colorpalette.R;

import kotlin.jvm.internal.Intrinsics;
import android.view.Window;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.palette.models.ColorCode;
import app.palette.ui.ColorsAndPalettesAdapter;
import app.callbacks.DialogDismissListener;
import app.callbacks.SharedClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.util.DialogUtils;
import app.callbacks.ColorSelectionListener;

import java.util.ArrayList;

/**
 * Tab listing user-made colors in a grid, with a dialog to compose a new one from RGB bars or
 * typed text. showColorDialog and onCreateView() need the context from onAttach(); without it they throw.
 */
public final class CustomColorsFragment extends androidx.fragment.app.Fragment {
    public CustomColorsFragment() {
        super();
    }

    /**
     * Builds the add-color dialog. If onAttach() has not stored a context, this throws before any dialog
     * is created.
     */
    public void showColorDialog() {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Dialog dialog = new Dialog(context);
        // Sets the window's enter and exit animation style before the dialog's layout is set up.
        DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
        // The view returned for R.id.custom_preview is cast to CardView and becomes the preview
        // that every listener below is given.
        CardView preview = (CardView) DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, Window.FEATURE_NO_TITLE, R.layout.dialog_custom_color, R.id.custom_preview);
        EditText hexEdt = dialog.findViewById(R.id.custom_hex);
        EditText rgbEdt = dialog.findViewById(R.id.custom_rgb);
        SeekBar redBar = dialog.findViewById(R.id.custom_red);
        SeekBar greenBar = dialog.findViewById(R.id.custom_green);
        SeekBar blueBar = dialog.findViewById(R.id.custom_blue);
        TextView addBtn = dialog.findViewById(R.id.custom_add);
        CardView closeBtn = dialog.findViewById(com.blogspot.calvotro.colorpalette.R.id.closeDialog);
        closeBtn.setOnClickListener(new DialogDismissListener(dialog, 1));
        // One listener keeps the preview and both text fields in sync with the three bars
        SeekBarListener listener = new SeekBarListener(redBar, greenBar, blueBar, preview, rgbEdt, hexEdt);
        redBar.setOnSeekBarChangeListener(listener);
        greenBar.setOnSeekBarChangeListener(listener);
        blueBar.setOnSeekBarChangeListener(listener);
        // Both focus listeners receive this fragment. Mode 0 marks the hex field and mode 1 the
        // RGB field.
        hexEdt.setOnFocusChangeListener(new FocusListener(this, 0));
        rgbEdt.setOnFocusChangeListener(new FocusListener(this, 1));
        // Each watcher gets the preview, all three bars, the opposite text field and then its own
        // field last. Mode 0 marks the hex watcher and mode 1 the RGB watcher.
        hexEdt.addTextChangedListener(new ColorTextWatcher(this, preview, redBar, greenBar, blueBar, rgbEdt, hexEdt, 0));
        rgbEdt.addTextChangedListener(new ColorTextWatcher(this, preview, redBar, greenBar, blueBar, hexEdt, rgbEdt, 1));

        // Only the hex field is handed to the add listener, together with mode 7 and this
        // fragment.
        addBtn.setOnClickListener(new SharedClickListener(hexEdt, 7, this));
    }

    public RecyclerView recyclerView;
    public CardView sheetButton;
    public FloatingActionButton addButton;
    public Context context;
    /**
     * Replaced by a new empty list each time onCreateView() runs; that same object is passed to
     * the adapter.
     */
    public ArrayList<ColorCode> list;
    public ConstraintLayout noCustomColorsLayout;
    /**
     * Defaults to true.
     */
    public boolean editingHex = true;
    public ColorsAndPalettesAdapter adapter;

    @Override
    public void onAttach(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_custom_colors, container, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflate(...)");

        // Every view creation starts from an empty list, and the adapter built below receives this
        // same list object.
        list = new ArrayList<>();

        View recyclerFound = rootView.findViewById(R.id.custom_rv);
        Intrinsics.checkNotNullExpressionValue(recyclerFound, "findViewById(...)");
        recyclerView = (RecyclerView) recyclerFound;
        View layoutFound = rootView.findViewById(R.id.no_saved_custom_palettes);
        Intrinsics.checkNotNullExpressionValue(layoutFound, "findViewById(...)");
        noCustomColorsLayout = (ConstraintLayout) layoutFound;
        View hintFound = rootView.findViewById(R.id.custom_hint);
        Intrinsics.checkNotNullExpressionValue(hintFound, "findViewById(...)");
        TextView hintText = (TextView) hintFound;
        View sheetFound = rootView.findViewById(R.id.sheet_btn);
        Intrinsics.checkNotNullExpressionValue(sheetFound, "findViewById(...)");
        sheetButton = (CardView) sheetFound;
        View addFound = rootView.findViewById(R.id.custom_add_btn);
        Intrinsics.checkNotNullExpressionValue(addFound, "findViewById(...)");
        addButton = (FloatingActionButton) addFound;
        ArrayList temp = list;
        if (temp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        // The list created above is still empty at this point, so building the view makes the
        // empty-state layout visible. The GONE branch applies only to a non-empty list.
        if (temp.isEmpty()) {
            ConstraintLayout layout = noCustomColorsLayout;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noCustomColors");
                throw null;
            }
            layout.setVisibility(View.VISIBLE);
        } else {
            ConstraintLayout layout = noCustomColorsLayout;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("noCustomColors");
                throw null;
            }
            layout.setVisibility(View.GONE);
        }

        ConstraintLayout layout = noCustomColorsLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("noCustomColors");
            throw null;
        }
        // Mode 0 makes the empty-state layout itself clickable. The FAB and the sheet button use
        // modes 1 and 2.
        layout.setOnClickListener(new ClickListener(this, 0));

        FloatingActionButton addBtn = addButton;
        if (addBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addBtn");
            throw null;
        }
        addBtn.setOnClickListener(new ClickListener(this, 1));

        CardView sheetBtn = sheetButton;
        if (sheetBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sheetBtn");
            throw null;
        }
        sheetBtn.setOnClickListener(new ClickListener(this, 2));

        int cols;
        RecyclerView rv = recyclerView;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
        Context ctx = this.context;
        if (ctx != null) {
            // More columns fit in landscape
            if (ctx.getResources().getConfiguration().orientation == 2) {
                // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Portrait (1) and undefined
                // (0) both fall through to 3 columns.
                cols = 4;
            } else {
                cols = 3;
            }
            rv.setLayoutManager(new GridLayoutManager(ctx, cols));
            ctx = this.context;
            if (ctx == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            ArrayList colorList = this.list;
            if (colorList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
            }
            // The adapter receives the context, this list and a ColorSelectionListener holding
            // this fragment. Its reference is kept in the adapter field so other code can reach it
            // after the view is built.
            ColorsAndPalettesAdapter adapter = new ColorsAndPalettesAdapter(ctx, colorList, new ColorSelectionListener(16, this));
            this.adapter = adapter;
            RecyclerView adapterTarget = this.recyclerView;
            if (adapterTarget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
                throw null;
            }
            adapterTarget.setAdapter(adapter);
            return rootView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }
}
