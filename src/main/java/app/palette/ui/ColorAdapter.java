/*
 * Binds a list of saved colors to RecyclerView rows in one of two modes fixed by the constructor:
 * viewType 0 shows ColorItem gradients through ColorViewHolder, and viewType 1 shows ColorSwatch
 * pairs through PaletteViewHolder. The mode field, not RecyclerView's own view type argument,
 * steers both onCreateViewHolder and onBindViewHolder, so every element of items must be the
 * mode's model class or the cast on bind fails. Each bind paints the views and attaches new
 * listeners that hold this adapter, from which they read context and the two callbacks.
 */
package app.palette.ui;

import com.blogspot.calvotro.colorpalette.R;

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

public final class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and load the row animation, and read back by listeners such as
     * LongClickHandler when they show dialogs.
     */
    public final Context context;


    /**
     * Controls the delete card: swatch mode hides it when true, gradient mode hides it when false,
     * and the gradient constructor always sets it to true.
     */
    public final boolean hideLabels;

    /**
     * Held by reference, not copied, so changes made elsewhere appear on the next bind once the
     * adapter is notified.
     */
    public final ArrayList items;

    public final ExtractionListener selectionListener;

    public final FinishedCallback permissionListener;

    /**
     * 1 from the swatch constructor, 0 from the gradient one; getItemCount returns items.size() in
     * both modes.
     */
    public final int viewType;

    public ColorAdapter(Context context, ArrayList items, boolean hideLabels, PaletteCallbacks listener, FinishedCallback permissionListener) {
        this.viewType = 1;
        this.context = context;
        this.hideLabels = hideLabels;

        this.items = items;

        this.selectionListener = listener;
        this.permissionListener = permissionListener;
    }

    public ColorAdapter(Context context, ArrayList items, GradientEmptyCallback listener, GradientEmptyCallback permissionCallback) {
        this.viewType = 0;
        this.context = context;
        this.hideLabels  = true;

        this.items = items;

        this.selectionListener = listener;
        this.permissionListener = permissionCallback;
    }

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
                ColorViewHolder gradientHolder = (ColorViewHolder) holder;
                TextView rightText = gradientHolder.rightText;
                TextView leftText = gradientHolder.leftText;
                TextView nameText = gradientHolder.nameText;
                View deleteCard = gradientHolder.deleteCard;
                ColorItem colorItem = (ColorItem) this.items.get(position);

                ColorCode rightColor = colorItem.rightColor;
                ColorCode leftColor = colorItem.leftColor;

                // viewType 0 comes only from the gradient constructor, which sets hideLabels to
                // true, so this branch never runs and the gradient delete card keeps its layout
                // visibility.
                if (!this.hideLabels) {
                    deleteCard.setVisibility(View.GONE);
                }
                // Left color first with LEFT_RIGHT orientation, so the row background runs from
                // the left color to the right one.
                int[] gradientColors = {leftColor.color, rightColor.color};
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);

                gradientHolder.layoutContainer.setBackground(gradient);
                gradientHolder.leftColorCard.setCardBackgroundColor(leftColor.color);
                gradientHolder.rightColorCard.setCardBackgroundColor(rightColor.color);
                nameText.setText(colorItem.name);
                long createdAt = colorItem.createdAt;
                // Both patterns use Locale.US, so month names and the AM/PM marker are English
                // whatever the device locale; the shown text is the date, a comma and a space,
                // then the 12-hour time.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                gradientHolder.dateText.setText(DialogUtils.formatDate(createdAt, dateFormat) + ", " + DialogUtils.formatDate(createdAt, timeFormat));
                String leftLabel = DialogUtils.concat(leftColor.name, "\n", leftColor.hex);
                leftText.setText(new StringBuilder(leftLabel));
                String rightLabel = DialogUtils.concat(rightColor.name, "\n", rightColor.hex);

                rightText.setText(new StringBuilder(rightLabel));

                // The three ColorClickListener instances differ only in the code passed with the
                // item: 0 for the wallpaper card, 1 for the left text, 2 for the right text.
                gradientHolder.wallpaperCard.setOnClickListener(new ColorClickListener(this, colorItem, 0));
                leftText.setOnClickListener(new ColorClickListener(this, colorItem, 1));
                rightText.setOnClickListener(new ColorClickListener(this, colorItem, 2));
                // The share and save listeners are the same class; the order of the constructor
                // arguments picks which constructor is used.
                gradientHolder.shareCard.setOnClickListener(new PanelShareListener(gradientHolder, this));
                gradientHolder.saveCard.setOnClickListener(new PanelShareListener(this, gradientHolder));
                deleteCard.setOnClickListener(new GradientDeleteRenameListener(gradientHolder, this, colorItem));
                nameText.setOnClickListener(new GradientDeleteRenameListener(this, colorItem, gradientHolder));
                // Loaded again on every bind and set on the row view, so each rebind attaches a
                // new animation.
                Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim);
                View view = gradientHolder.itemView;
                view.setAnimation(animation);
                break;
            }
            default: {
                PaletteViewHolder swatchViewHolder = (PaletteViewHolder) holder;
                CardView cardSwatch = swatchViewHolder.previewCard;
                TextView nameText = swatchViewHolder.nameText;
                View deleteCard = swatchViewHolder.deleteCard;
                TextView argbText = swatchViewHolder.rgbText;
                TextView  codeText = swatchViewHolder.hexText;
                ColorSwatch swatch = (ColorSwatch) this.items.get(position);
                ColorCode primaryColor = swatch.primaryColor;
                String primaryName = primaryColor.name;
                String primaryHex = primaryColor.hex;
                int primaryArgb = primaryColor.color;
                ColorCode secondaryColor = swatch.secondaryColor;
                int secondaryArgb = secondaryColor.color;
                boolean shouldHide = this.hideLabels;
                // Unlike gradient mode, the swatch delete card is hidden when hideLabels is true,
                // and nothing here makes it visible again.
                if (shouldHide) {
                    deleteCard.setVisibility(View.GONE);
                }
                nameText.setText(swatch.name);
                String codeLabel = DialogUtils.concat(primaryName, " - ", primaryHex);
                codeText.setText(new StringBuilder(codeLabel));
                // Formats the secondary color as eight zero-padded upper-case hex digits:
                // 0xFF112233 gives "#FF112233", 0x00ABCDEF gives "#00ABCDEF", and negative ints
                // print as their unsigned bits.
                String argbLabel = String.format(Locale.US, "#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(secondaryArgb)}, 1));

                argbText.setText(argbLabel);
                // The three texts take the secondary color, while the preview card takes the
                // primary color and the outer palette card takes the secondary.
                nameText.setTextColor(secondaryArgb);
                codeText.setTextColor(secondaryArgb);
                argbText.setTextColor(secondaryArgb);
                cardSwatch.setCardBackgroundColor(primaryArgb);

                CardView paletteCard = swatchViewHolder.paletteCard;

                paletteCard.setCardBackgroundColor(secondaryArgb);

                codeText.setOnClickListener(new ColorInputListener(this, primaryName, primaryHex, 4));
                argbText.setOnClickListener(new HexCopyListener(this, secondaryArgb));

                swatchViewHolder.wallpaperCard.setOnClickListener(new SharedClickListener(this, 5, primaryName));
                swatchViewHolder.shareCard.setOnClickListener(new CardActionClickListener(swatchViewHolder, this, 0));
                swatchViewHolder.saveCard.setOnClickListener(new CardActionClickListener(this, swatchViewHolder));
                deleteCard.setOnClickListener(new CardActionClickListener(swatchViewHolder, this, 2));
                // Kind 1 sends LongClickHandler to its ColorAdapter branch, which reads the
                // swatch's primary color.
                cardSwatch.setOnLongClickListener(new LongClickHandler(this, swatch, 1));
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is ignored; the adapter's own mode picks the layout, so it
        // matches the holder class that onBindViewHolder casts to.
        switch (this.viewType){
            case 0:
                View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_saved_gradient, parent, false);
                return new ColorViewHolder(itemView);
            default:
                View itemView2 = LayoutInflater.from(this.context).inflate(R.layout.item_swatch_color, parent, false);
                return new PaletteViewHolder(itemView2);
        }
    }
}
