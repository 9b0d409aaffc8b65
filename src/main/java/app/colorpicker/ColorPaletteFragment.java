/*
 * Six sliders are the only source of the two gradient colours. onCreateView finds and wires them,
 * updatePalette turns their progress into startColor and endColor and repaints the preview, and
 * showSaveDialog hands those cached colours to GradientSaveListener. bars and preview are set in
 * onCreateView, so updatePalette and showSaveDialog depend on the view having been created first.
 */
package app.colorpicker;

import android.view.Window;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.callbacks.SeekBarChangeListener;
import app.saving.GradientSaveListener;
import app.util.DialogUtils;

import com.blogspot.calvotro.colorpalette.R;

/**
 * The Gradient tab of CreateColors. Two colours are set with red, green and blue sliders, the
 * preview shows their left-to-right gradient, and the save button opens the name dialog that
 * GradientSaveListener handles.
 */
public final class ColorPaletteFragment extends Fragment {
    /**
     * Opaque colour built from bars 0 to 2 by updatePalette; endColor comes from bars 3 to 5 the
     * same way.
     */
    public int startColor;
    public int endColor;
    /**
     * Indexed in the order of ids below: 0 to 2 hold the start red, green and blue, and 3 to 5
     * hold the end red, green and blue.
     */
    public SeekBar[] bars;
    public View preview;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_gradient, container, false);
        int[] ids = {R.id.gradient_start_red, R.id.gradient_start_green, R.id.gradient_start_blue,
                R.id.gradient_end_red, R.id.gradient_end_green, R.id.gradient_end_blue};
        // One listener instance serves all six bars; it calls updatePalette().
        SeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(1, this);
        this.bars = new SeekBar[ids.length];
        for (int i = 0; i < ids.length; i++) {
            this.bars[i] = view.findViewById(ids[i]);
            this.bars[i].setOnSeekBarChangeListener(seekBarChangeListener);
        }
        this.preview = view.findViewById(R.id.gradient_preview);
        view.findViewById(R.id.gradient_save).setOnClickListener(v -> showSaveDialog());
        // Called once so both colours and the preview match the bars' initial progress before any
        // slider moves. It must come after the lookups above because it reads bars and preview.
        updatePalette();
        return view;
    }

    /** Reads both colours from the bars and redraws the preview. */
    public final void updatePalette() {
        // Color.rgb always sets full alpha. For example, progress 255, 0, 0 and 0, 0, 255 give
        // 0xFFFF0000 and 0xFF0000FF, a red-to-blue gradient.
        this.startColor = Color.rgb(this.bars[0].getProgress(), this.bars[1].getProgress(), this.bars[2].getProgress());
        this.endColor = Color.rgb(this.bars[3].getProgress(), this.bars[4].getProgress(), this.bars[5].getProgress());
        this.preview.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{this.startColor, this.endColor}));
    }

    /** The name dialog, with a default name unique per millisecond, saving the current pair. */
    public final void showSaveDialog() {
        Dialog dialog = new Dialog(requireContext());
        DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
        TextView save = (TextView) DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, Window.FEATURE_NO_TITLE, R.layout.dialog_color_code, R.id.positive);
        ((TextView) dialog.findViewById(R.id.custom_title)).setText("Save Gradient");
        ((TextView) dialog.findViewById(R.id.custom_description)).setText("Enter a name for the gradient.");
        EditText name = dialog.findViewById(R.id.inputBox);
        name.setText("Gradient_" + System.currentTimeMillis());
        // The two ints are passed by value, so the listener saves the pair as it was when the
        // dialog was built and ignores later slider moves.
        save.setOnClickListener(new GradientSaveListener(requireContext(), name, this.startColor, this.endColor, dialog));
    }
}
