/*
 * Click handler for gradient rows of ColorsAndPalettesAdapter, where kind picks the action: 0
 * shows an interstitial ad and opens the Wallpaper activity with both color names as extras, 1
 * copies the left color, and any other value copies the right color.
 */
package app.palette.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util.DialogUtils;
import app.palette.models.ColorCode;
import app.palette.models.ColorItem;
import app.saving.PaletteUtilsKt;
import com.blogspot.calvotro.colorpalette.activities.Wallpaper;

public final class ItemClickListener implements View.OnClickListener {

    public final ColorsAndPalettesAdapter owner;

    public final ColorItem item;

    public final int kind;

    public ItemClickListener(ColorsAndPalettesAdapter paletteAdapter, ColorItem colorItem, int type) {
        kind  = type;
        this.owner = paletteAdapter;
        this.item = colorItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0: {
                Context context = owner.context;
                PaletteUtilsKt.showInterstitialAd(context);
                Intent intent = new Intent(context, Wallpaper.class);
                ColorItem colorItem = this.item;
                String leftName = colorItem.leftColor.name;
                // putExtra returns the same Intent, so the chain puts both extras on one intent;
                // only the color names are passed, not hex strings or ints.
                Intent leftColorExtra = intent.putExtra("left_color", leftName);
                String rightName = colorItem.rightColor.name;
                Intent rightColorExtra = leftColorExtra.putExtra("right_color", rightName);
                context.startActivity(rightColorExtra);
                break;
            }
            default: {

                Context context;
                ColorCode colorCode;

                switch (kind){
                    case 1: {
                        context = owner.context;
                        colorCode = item.leftColor;
                        // Hands DialogUtils.copyColorCode the name, the separator and the hex,
                        // with the context last.
                        DialogUtils.copyColorCode(colorCode.name, " - ", colorCode.hex, context);
                        break;
                    }
                    // Every kind other than 0 and 1, negative values included, lands here and uses
                    // the right color.
                    default: {
                        context = owner.context;
                        colorCode = item.rightColor;
                        DialogUtils.copyColorCode(colorCode.name, " - ", colorCode.hex, context);
                        break;
                    }
                }
                break;

            }
        }
    }
}
