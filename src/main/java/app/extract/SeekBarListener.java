/*
 * Rebuilds a color from three seek bars each time any of them moves, and shows it in a preview
 * card, an "r,g,b" text field and a hex text field. Only onProgressChanged does real work; the
 * touch start and stop callbacks only check their argument for null.
 */
package app.extract;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBar redBar;
    public final SeekBar greenBar;
    public final SeekBar blueBar;
    public final CardView colorCard;
    public final EditText rgbText;
    public final EditText hexText;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // No work is needed when a touch starts or stops, because every progress change already
        // redraws the card and both fields.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public SeekBarListener(SeekBar redBar, SeekBar greenBar, SeekBar blueBar, CardView colorCard, EditText rgbText, EditText hexText) {
        this.redBar = redBar;
        this.greenBar = greenBar;
        this.blueBar = blueBar;
        this.colorCard = colorCard;
        this.rgbText = rgbText;
        this.hexText = hexText;
    }

    /**
     * The moved bar and its value are ignored; all three bars are reread, so preview, "r,g,b" and
     * hex always agree, e.g. 255,128,0 gives "255,128,0" and "#FF8000".
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        int progress = this.redBar.getProgress();
        int progress2 = this.greenBar.getProgress();
        int progress3 = this.blueBar.getProgress();
        // Each progress must stay within 0..255 for the hex to remain 7 characters that
        // Color.parseColor accepts.
        String upperCase = String.format(Locale.US, "#%02x%02x%02x", Arrays.copyOf(new Object[]{Integer.valueOf(progress), Integer.valueOf(progress2), Integer.valueOf(progress3)}, 3)).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // The same comma form without spaces that ColorTextWatcher's r,g,b mode splits and parses.
        StringBuilder sb = new StringBuilder(progress + "," + progress2 + "," + progress3);
        // For "#FF8000", parseColor returns an opaque color, because the 7-character form carries
        // no alpha.
        this.colorCard.setCardBackgroundColor(Color.parseColor(upperCase));
        this.rgbText.setText(sb);
        this.hexText.setText(upperCase);
    }
}
