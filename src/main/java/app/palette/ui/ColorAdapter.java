package app.palette.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SharedClickListener;
import app.extract.PaletteCallbacks;
import app.util.DialogUtils;
import app.palette.models.ColorCode;
import app.palette.models.ColorItem;
import app.palette.models.ColorSwatch;
import app.palette.GradientEmptyCallback;
import app.saving.ExtractionListener;
import app.saving.FinishedCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * One adapter for two row kinds, fixed by the constructor. Mode 0 binds ColorItem gradient rows;
 * any other value binds ColorSwatch rows. The list contents must match the mode, or the casts in
 * bind throw.
 */
public final class ColorAdapter extends RecyclerView.Adapter {

    public final Context context;


    public final boolean hideLabels;

    public final ArrayList items;

    public final ExtractionListener selectionListener;

    public final FinishedCallback permissionListener;

    /**
     * This is set only by the constructors (1 from the first, 0 from the second). It is not the
     * RecyclerView view type, whose argument is ignored.
     */
    public final int viewType;

    /**
     * Swatch mode, where the caller decides hideLabels.
     */
    public ColorAdapter(Context paramContext, ArrayList paramArrayList, boolean paramBoolean, PaletteCallbacks listener, FinishedCallback paramFinishedCallback) {
        this.viewType = 1;
        this.context = paramContext;
        this.hideLabels = paramBoolean;

        this.items = paramArrayList;

        this.selectionListener = listener;
        this.permissionListener = paramFinishedCallback;
    }

    /**
     * Gradient mode. hideLabels is always true here, so the check in the gradient branch never
     * hides the gradient card.
     */
    public ColorAdapter(Context paramContext, ArrayList paramArrayList, GradientEmptyCallback listener, GradientEmptyCallback selectionCallback) {
        this.viewType = 0;
        this.context = paramContext;
        this.hideLabels  = true;

        this.items = paramArrayList;

        this.selectionListener = listener;
        this.permissionListener = selectionCallback;
    }

    /**
     * Both modes count every item in the held list.
     */
    @Override
    public int getItemCount() {
        switch (this.viewType){
            case 0: return items.size();
            default: return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType){
            case 0: {
                ColorViewHolder paletteViewHolder = (ColorViewHolder) holder;
                TextView text2 = paletteViewHolder.textSecond;
                TextView text3 = paletteViewHolder.textFirst;
                TextView text4 = paletteViewHolder.textThird;
                View list = paletteViewHolder.cardSeventh;
                Object object = this.items.get(position);

                ColorItem colorItem = (ColorItem) object;

                ColorCode colorCode = colorItem.rightColor;
                ColorCode colorCode2 = colorItem.leftColor;

                if (!this.hideLabels) {
                    list.setVisibility(8);
                }
                // The gradient runs left to right from leftColor to rightColor. The next and
                // previous cards get the same two colours.
                int[] intArray = {colorCode2.color, colorCode.color};
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArray);

                paletteViewHolder.layoutContainer.setBackground(gradient);
                paletteViewHolder.cardFourth.setCardBackgroundColor(colorCode2.color);
                paletteViewHolder.cardFifth.setCardBackgroundColor(colorCode.color);
                text4.setText(colorItem.name);
                long miliSecs = colorItem.createdAt;
                // New formatters on every bind. Locale.US keeps month names and AM/PM in English
                // on any device. The output is a two-digit day, short month and four-digit year,
                // then 12-hour time.
                SimpleDateFormat formatter1 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                SimpleDateFormat formatter2 = new SimpleDateFormat("hh:mm a", Locale.US);
                paletteViewHolder.textFourth.setText(DialogUtils.formatDate(miliSecs, formatter1) + ", " + DialogUtils.formatDate(miliSecs, formatter2));
                // Each text shows the colour name above its hex string.
                String hex = DialogUtils.concat(colorCode2.name, "\n", colorCode2.hex);
                text3.setText(new StringBuilder(hex));
                String hex2 = DialogUtils.concat(colorCode.name, "\n", colorCode.hex);

                text2.setText(new StringBuilder(hex2));

                // All three listeners get the same item; only the int tag selects their branch.
                paletteViewHolder.cardSixth.setOnClickListener(new ColorClickListener(this, colorItem, 0));
                text3.setOnClickListener(new ColorClickListener(this, colorItem, 1));
                text2.setOnClickListener(new ColorClickListener(this, colorItem, 2));
                // These two constructors differ only in argument order, and swapping the arguments
                // selects the other overload. The same applies to GradientDeleteRenameListener
                // below.
                paletteViewHolder.cardFirst.setOnClickListener(new PanelShareListener(paletteViewHolder, this));
                paletteViewHolder.cardSecond.setOnClickListener(new PanelShareListener(this, paletteViewHolder));
                list.setOnClickListener(new GradientDeleteRenameListener(paletteViewHolder, this, colorItem));
                text4.setOnClickListener(new GradientDeleteRenameListener(this, colorItem, paletteViewHolder));
                // Set on every bind, so each bound or rebound row plays the animation on its next
                // draw.
                Animation animation = AnimationUtils.loadAnimation(this.context, 2130771999);
                View view = paletteViewHolder.itemView;
                view.setAnimation(animation);
                break;
            }
            default: {
                PaletteViewHolder swatchViewHolder = (PaletteViewHolder) holder;
                CardView cardSwatch = swatchViewHolder.previewCard;
                TextView textView = swatchViewHolder.titleText;
                View shadeTwo = swatchViewHolder.swatchCard;
                TextView tertiary = swatchViewHolder.rgbText;
                TextView  primary = swatchViewHolder.hexText;
                ArrayList list = this.items;
                Object object = list.get(position);
                ColorSwatch colors = (ColorSwatch) object;
                // primaryColor fills the preview card and supplies the labels. secondaryColor
                // colours all three texts and paletteCard.
                ColorCode textColor = colors.primaryColor;
                // Despite the names, hex2 holds the colour name and hex holds the hex text.
                String hex2 = textColor.name;
                String hex = textColor.hex;
                int background = textColor.color;
                ColorCode textPrimary = colors.secondaryColor;
                int textColorPrimary = textPrimary.color;
                boolean shouldHide = this.hideLabels;
                if (shouldHide) {
                    shadeTwo.setVisibility(8);
                }
                textView.setText(colors.name);
                String hexText = DialogUtils.concat(hex2, " - ", hex);
                primary.setText(new StringBuilder(hexText));
                // Formats all 32 ARGB bits as unsigned hex. For example, -1 prints "#FFFFFFFF" and
                // 0xFFFF0000 prints "#FFFF0000".
                String hexCode = String.format(Locale.US, "#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(textColorPrimary)}, 1));

                tertiary.setText(hexCode);
                textView.setTextColor(textColorPrimary);
                primary.setTextColor(textColorPrimary);
                tertiary.setTextColor(textColorPrimary);
                cardSwatch.setCardBackgroundColor(background);

                CardView secondaryCard = swatchViewHolder.paletteCard;

                secondaryCard.setCardBackgroundColor(textColorPrimary);

                primary.setOnClickListener(new ColorInputListener(this, hex2, hex, 4));
                tertiary.setOnClickListener(new HexCopyListener(this, textColorPrimary));

                swatchViewHolder.shadeThreeCard.setOnClickListener(new SharedClickListener(this, 5, hex2));
                swatchViewHolder.shadeTwoCard.setOnClickListener(new CardActionClickListener(swatchViewHolder, this, 0));
                swatchViewHolder.shadeOneCard.setOnClickListener(new CardActionClickListener(this, swatchViewHolder));
                shadeTwo.setOnClickListener(new CardActionClickListener(swatchViewHolder, this, 2));
                // The whole swatch is passed on; kind 1 makes LongClickHandler read its primary
                // colour.
                cardSwatch.setOnLongClickListener(new LongClickHandler(this, colors, 1));
                break;
            }
        }
    }

    /**
     * Picks the layout and holder from the adapter's mode rather than the argument. The holder
     * must match the class that bind casts to.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType){
            case 0:
                View itemView = LayoutInflater.from(this.context).inflate(2131558463, parent, false);
                return new ColorViewHolder(itemView);
            default:
                View itemView2 = LayoutInflater.from(this.context).inflate(2131558587, parent, false);
                return new PaletteViewHolder(itemView2);
        }
    }
}
