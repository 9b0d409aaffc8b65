/*
 * Drives one RecyclerView for five kinds of rows: single colours, saved custom palettes, saved
 * image palettes, two-colour gradients and four-colour schemes. The type of the constructor's
 * extra marker fixes mode, and onCreateViewHolder and onBindViewHolder both switch on it, so the
 * inflated layout, the holder class and the cast of each list element agree. Binding fills texts
 * and colours from the model and attaches a new listener for each action, passing this adapter so
 * listeners can reach its context, list and rename. rename changes the model in place, rebinds the
 * row and stores the change on an IO coroutine.
 */
package app.palette.ui;

import com.blogspot.calvotro.colorpalette.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import app.callbacks.ColorSelectionListener;
import app.palette.models.ColorCode;
import app.palette.models.ColorScheme;
import app.palette.models.CustomPalette;
import app.palette.models.ColorItem;
import app.palette.models.Palette;
import app.callbacks.SharedClickListener;
import app.util.DialogUtils;
import app.saving.CustomPaletteUpdater;
import app.saving.PaletteUpdater;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * One adapter for five item kinds. The mode chosen at construction fixes the layout, the holder
 * class and the element type the list must hold. A mismatched element throws ClassCastException on
 * bind.
 */
public final class ColorsAndPalettesAdapter extends RecyclerView.Adapter {

    // Selects which of the five item layouts this adapter binds; set by the constructor used.
    public final int mode;
    /**
     * Used for inflation, dialogs, animations and resources, and as the context handed to the
     * updaters.
     */
    public final Context context;
    /**
     * Stored as passed, not copied. Rows are read by position, and rename changes its elements in
     * place.
     */
    public final ArrayList list;
    public final Object listener;


    /**
     * Mode 0: the list holds ColorCode items, each shown as one colored card with its name and
     * hex.
     */
    public ColorsAndPalettesAdapter(Context context, ArrayList list, ColorSelectionListener listener) {
        mode = 0;
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Mode 1: the list holds CustomPalette items. The marker's value is never read; only its
     * static type picks this overload, e.g. (byte) 0.
     */
    public ColorsAndPalettesAdapter(Context context, ArrayList list, ColorSelectionListener listener, byte marker) {
        mode = 1;
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Mode 2: the list holds Palette items. A char marker such as 'x' selects it.
     */
    public ColorsAndPalettesAdapter(Context context, ArrayList list, ColorSelectionListener listener, char marker) {
        mode = 2;
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Mode 3: the list holds ColorItem items. A plain int literal lands here, so passing 0 as the
     * marker gives mode 3, not mode 0.
     */
    public ColorsAndPalettesAdapter(Context context, ArrayList list, ColorSelectionListener listener, int marker) {
        mode = 3;
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * Mode 4: the list holds ColorScheme items. A short marker needs an explicit cast, e.g.
     * (short) 0. Any mode other than 0 to 3 binds as this one.
     */
    public ColorsAndPalettesAdapter(Context context, ArrayList list, ColorSelectionListener listener, short marker) {
        mode = 4;
        this.context = context;
        this.list = list;
        this.listener = listener;
    }



    /**
     * Shows the given colors in a three-column grid inside a dialog. colorcodes must be an
     * ArrayList at runtime because it is cast to one; other List types throw ClassCastException.
     */
    public void showPaletteDialog(List<ColorCode> colorcodes) {
        Dialog dialog = new Dialog(context);
        // The DialogAnimation style is set on the attributes object returned for the dialog's
        // window.
        DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
        // The view returned here is the progress bar, which is later handed to the card's click
        // listener.
        View progressBarView = DialogUtils.setUpDialog(dialog, android.R.color.transparent, 1, R.layout.dialog_custom_palette, R.id.custom_palette_pb);
        ProgressBar progressBar = (ProgressBar) progressBarView;
        View foundImageView = dialog.findViewById(R.id.custom_palette_image);
        // These casts throw ClassCastException if the dialog layout has a different view type for
        // the id.
        ImageView imageView = (ImageView) foundImageView;
        View foundColorGrid = dialog.findViewById(R.id.custom_palette_rv);
        RecyclerView colorGrid = (RecyclerView) foundColorGrid;
        View foundShareCard = dialog.findViewById(R.id.custom_palette_share);
        CardView shareCard = (CardView) foundShareCard;
        // This card is hidden.
        View hiddenCard = dialog.findViewById(R.id.custom_palette_hidden);
        // GONE also takes the card out of layout, unlike INVISIBLE, so it leaves no gap.
        hiddenCard.setVisibility(View.GONE);

        // Padding is given in dp and scaled by display density, and the int cast truncates. At
        // density 2.75, 12dp gives 33px and 8dp gives 22px.
        float scale = context.getResources().getDisplayMetrics().density;
        int sidePadding = (int) (12*scale);
        int topPadding = (int) (8*scale);
        // Top padding is 8dp; left, right and bottom are 12dp.
        colorGrid.setPadding(sidePadding,topPadding,sidePadding,sidePadding);
        // The list object is cast, not copied, so the grid shows the same ArrayList that was
        // passed in.
        colorGrid.setAdapter(new ListColorAdapter(context, (ArrayList) colorcodes, true, null));
        // With three columns, seven colours fill rows of 3, 3 and 1.
        colorGrid.setLayoutManager(new GridLayoutManager(context, 3));
        // Tapping the card passes the grid, the image and the progress bar to
        // CustomPaletteClickListener (mode 0).
        shareCard.setOnClickListener(new CustomPaletteClickListener(colorGrid, imageView, progressBar,this,shareCard, 0));


    }

    /**
     * Gives the custom palette (mode 1) or image palette (mode 2) at position its new name, shows
     * it and stores it through that model's updater.
     */
    public final void rename(int position, String name) {
        Function2<Object, Object, Object> update;
        // Only mode 1 holds CustomPalette. Every other mode is treated as Palette, so calling this
        // in mode 0, 3 or 4 throws ClassCastException on the cast.
        if (mode == 1) {
            // position must be a valid index. NO_POSITION (-1) from an unbound holder makes
            // list.get throw before anything changes.
            CustomPalette palette = (CustomPalette) list.get(position);
            palette.setName(name);
            update = new CustomPaletteUpdater(context, palette, null);
        } else {
            Palette palette = (Palette) list.get(position);
            palette.setName(name);
            update = new PaletteUpdater(context, palette, null);
        }
        // The rebind reads the renamed object from the list, so the row shows the new name before
        // storage finishes.
        notifyItemChanged(position);
        // The updater chosen above, built with a null continuation, runs as the coroutine body on
        // IO. Nothing here waits for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, update);
    }

    /**
     * Every mode counts the same list, with no extra rows.
     */
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return list.size();
            case 1:
                return list.size();
            case 2:
                return list.size();
            case 3:
                return list.size();
            default:
                return list.size();
        }
    }

    /**
     * Views and listeners are set on each call because RecyclerView reuses holders across
     * positions. A setter left out would keep the previous item's value.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                {
                    // The holder class here must be the one onCreateViewHolder makes for the same
                    // mode.
                    TitleViewHolder itemHolder = (TitleViewHolder) holder;
                    ColorCode colorCode = (ColorCode) list.get(position);
                    String name = colorCode.name;
                    String hex = colorCode.hex;
                    int color = colorCode.color;
                    itemHolder.swatchCard.setCardBackgroundColor(color);
                    TextView text = itemHolder.nameText;
                    // Name and hex appear on two lines: the name, a line break, then the hex.
                    text.setText(new StringBuilder(DialogUtils.concat(name, "\n", hex)));
                    // ColorInfoCopyListener gets the name and hex, with 0 as its index.
                    text.setOnClickListener(new ColorInfoCopyListener(this, name, hex, 0));
                    // The accent card dispatches through SharedClickListener with code 1, carrying
                    // the holder and this adapter.
                    itemHolder.accentCard.setOnClickListener(new SharedClickListener(itemHolder, 1, this));
                    return;
                }
            case 1:
                {
                    GradientItemHolder gradientHolder = (GradientItemHolder) holder;
                    // In this layout gradientCard is the gradient background, countText the count, nameText the
                    // name, dateText the date and deleteCard the menu. wallpaperCard, saveCard and shareCard are hidden on every
                    // bind.
                    TextView countText = gradientHolder.countText;
                    CardView background = gradientHolder.gradientCard;
                    gradientHolder.saveCard.setVisibility(View.GONE);
                    gradientHolder.shareCard.setVisibility(View.GONE);
                    gradientHolder.wallpaperCard.setVisibility(View.GONE);
                    // position indexes list directly, and getItemCount returns list.size(), so
                    // every position passed in maps to an element.
                    CustomPalette palette = (CustomPalette) list.get(position);
                    TextView nameText = gradientHolder.nameText;
                    nameText.setText(palette.getName());
                    TextView dateText = gradientHolder.dateText;
                    // The same createdAt value goes to both formatters, so the date and the time
                    // come from one instant.
                    long date = palette.getCreatedAt();
                    // Locale.US keeps month abbreviations and the AM/PM marker in English whatever
                    // the device locale. The text is the date, a comma, then a 12-hour time.
                    Locale locale = Locale.US;
                    // SimpleDateFormat uses the device's default time zone, so the same createdAt
                    // can print different times on devices set to different zones.
                    dateText.setText(DialogUtils.formatDate(date, new SimpleDateFormat("dd MMM yyyy", locale)) + ", "
                            + DialogUtils.formatDate(date, new SimpleDateFormat("hh:mm a", locale)));
                    ColorCode[] colors = palette.getColors();
                    // The gradient gets one stop per ColorCode, in list order, running from
                    // top-left to bottom-right.
                    if (!((Collection) kotlin.collections.ArraysKt.toMutableList(colors)).isEmpty()) {
                        // There is one stop per ColorCode, so three ColorCodes give a three-stop
                        // gradient. Each toMutableList call builds a list from the same array, so
                        // the check, the size and the reads all see the same colours.
                        int[] gradientColors = new int[kotlin.collections.ArraysKt.toMutableList(colors).size()];
                        int size = ((Collection) kotlin.collections.ArraysKt.toMutableList(colors)).size();
                        for (int index = 0; index < size; index++) {
                            // Stops follow the array order, with index 0 as the top-left colour.
                            gradientColors[index] = ((ColorCode) kotlin.collections.ArraysKt.toMutableList(colors).get(index)).color;
                        }
                        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, gradientColors);
                        // Unit 1 is dp, converted with system metrics rather than the context's.
                        // At density 3.0, 24dp gives a 72px radius.
                        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F,
                                Resources.getSystem().getDisplayMetrics()));
                        // setBackground replaces the card's background drawable, so a gradient
                        // left over from a recycled row is dropped.
                        background.setBackground(drawable);
                        // The count reads as the number, a line break, then "colors", e.g.
                        // "5\ncolors".
                        countText.setText(new StringBuilder(kotlin.collections.ArraysKt.toMutableList(colors).size() + "\ncolors"));
                    } else {
                        // With no colors, the card gets a fixed solid color and the count reads 0.
                        // A recycled row may still hold the last palette's gradient, which the card
                        // colour alone would not replace.
                        background.setBackground(new ColorDrawable(Color.BLACK));
                        background.setCardBackgroundColor(Color.BLACK);
                        countText.setText(new StringBuilder("0\ncolors"));
                    }
                    // Tapping the row and tapping the gradient card both open the palette dialog.
                    gradientHolder.itemView.setOnClickListener(new PaletteOpenListener(this, palette, 0));
                    // The gradient card needs its own listener because a clickable child takes the
                    // tap and does not pass it to the row's listener.
                    background.setOnClickListener(new PaletteOpenListener(this, palette, 1));
                    // The two menu listeners take the same values in a different argument order,
                    // which selects different constructors.
                    gradientHolder.deleteCard.setOnClickListener(new CustomPaletteDeleteRenameListener(gradientHolder, this, palette));
                    nameText.setOnClickListener(new CustomPaletteDeleteRenameListener(this, palette, gradientHolder));
                    // A new animation is loaded and attached on every bind, so a recycled row gets
                    // its own instance rather than a shared one.
                    gradientHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim));
                    return;
                }
            case 2:
                {
                    ImagePaletteViewHolder imageHolder = (ImagePaletteViewHolder) holder;
                    // The element must be a Palette, and the holder must be an
                    // ImagePaletteViewHolder.
                    Palette imagePalette = (Palette) list.get(position);
                    TextView nameText = imageHolder.nameText;
                    nameText.setText(imagePalette.getName());
                    // Unlike mode 1, the count here uses a space, e.g. "5 colors".
                    imageHolder.countText.setText(new StringBuilder(kotlin.collections.ArraysKt.toMutableList(imagePalette.getColors()).size() + " colors"));
                    TextView dateText = imageHolder.dateText;
                    long date = imagePalette.getCreatedAt();
                    Locale locale = Locale.US;
                    // The date text uses the same format as mode 1.
                    dateText.setText(DialogUtils.formatDate(date, new SimpleDateFormat("dd MMM yyyy", locale)) + ", "
                            + DialogUtils.formatDate(date, new SimpleDateFormat("hh:mm a", locale)));
                    // Whatever loadImage returns is set straight into the icon, on the main thread
                    // during bind.
                    imageHolder.icon.setImageBitmap(imagePalette.loadImage());
                    // The image card dispatches with code 4 and the palette itself.
                    imageHolder.openCard.setOnClickListener(new SharedClickListener(this, 4, imagePalette));
                    // The delete and rename listeners get the holder, this adapter and the
                    // palette. Their argument order picks the constructor.
                    imageHolder.deleteCard.setOnClickListener(new ImagePaletteDeleteRenameListener(imageHolder, this, imagePalette));
                    nameText.setOnClickListener(new ImagePaletteDeleteRenameListener(this, imagePalette, imageHolder));
                    imageHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim));
                    return;
                }
            case 3:
                {
                    CardViewHolder pairHolder = (CardViewHolder) holder;
                    // There are exactly two stops, start then end, left to right. Neither start
                    // nor end may be null, since their fields are read directly.
                    int[] gradientColors = new int[2];
                    // gradient must be a ColorItem whose two ColorCodes feed the background, the
                    // two cards and the two texts.
                    ColorItem gradient = (ColorItem) list.get(position);
                    ColorCode start = gradient.leftColor;
                    gradientColors[0] = start.color;
                    ColorCode end = gradient.rightColor;
                    gradientColors[1] = end.color;
                    GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
                    // The row's root shows the whole gradient, while the two cards show only its
                    // end colours.
                    pairHolder.root.setBackground(drawable);
                    // The cards and texts read the same start and end objects as the gradient, so
                    // they always match it.
                    pairHolder.startCard.setCardBackgroundColor(start.color);
                    pairHolder.endCard.setCardBackgroundColor(end.color);
                    TextView startText = pairHolder.startText;
                    startText.setText(new StringBuilder(DialogUtils.concat(start.name, "\n", start.hex)));
                    TextView endText = pairHolder.endText;
                    endText.setText(new StringBuilder(DialogUtils.concat(end.name, "\n", end.hex)));
                    // The preview, the start text and the end text pass indices 0, 1 and 2 to the
                    // same listener class.
                    pairHolder.wallpaperCard.setOnClickListener(new ItemClickListener(this, gradient, 0));
                    startText.setOnClickListener(new ItemClickListener(this, gradient, 1));
                    endText.setOnClickListener(new ItemClickListener(this, gradient, 2));
                    // Menu and save take the same values in swapped order, which selects different
                    // constructors.
                    pairHolder.shareCard.setOnClickListener(new CardShareListener(pairHolder, this));
                    pairHolder.saveCard.setOnClickListener(new CardShareListener(this, pairHolder));
                    pairHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim));
                    return;
                }
            default:
                {
                    // The element must be a ColorScheme, and the holder must be a ListViewHolder.
                    ListViewHolder schemeHolder = (ListViewHolder) holder;
                    // Each scheme always fills four swatches. first through fourth must all be
                    // non-null, because their fields are read unconditionally.
                    ColorScheme scheme = (ColorScheme) list.get(position);
                    ColorCode first = scheme.first;
                    String firstName = first.name;
                    String firstHex = first.hex;
                    int firstColor = first.color;
                    ColorCode second = scheme.second;
                    String secondName = second.name;
                    String secondHex = second.hex;
                    int secondColor = second.color;
                    ColorCode third = scheme.third;
                    String thirdName = third.name;
                    String thirdHex = third.hex;
                    int thirdColor = third.color;
                    ColorCode fourth = scheme.fourth;
                    String fourthName = fourth.name;
                    String fourthHex = fourth.hex;
                    int fourthColor = fourth.color;
                    // The extra view is hidden, so only four swatches show.
                    schemeHolder.cardThree.setVisibility(View.GONE);
                    // Colours go to the layouts in field order: first to topLayout, second to
                    // midLayout, third to bottomLayout and fourth to footerLayout.
                    schemeHolder.topLayout.setBackgroundColor(firstColor);
                    schemeHolder.midLayout.setBackgroundColor(secondColor);
                    schemeHolder.bottomLayout.setBackgroundColor(thirdColor);
                    schemeHolder.footerLayout.setBackgroundColor(fourthColor);
                    TextView firstText = schemeHolder.firstText;
                    // Each text is the name, a line break, then the hex, as in mode 0.
                    firstText.setText(new StringBuilder(DialogUtils.concat(firstName, "\n", firstHex)));
                    TextView secondText = schemeHolder.secondText;
                    secondText.setText(new StringBuilder(DialogUtils.concat(secondName, "\n", secondHex)));
                    TextView thirdText = schemeHolder.thirdText;
                    thirdText.setText(new StringBuilder(DialogUtils.concat(thirdName, "\n", thirdHex)));
                    TextView fourthText = schemeHolder.fourthText;
                    fourthText.setText(new StringBuilder(DialogUtils.concat(fourthName, "\n", fourthHex)));
                    // Each swatch text passes its position, 0 to 3, along with its name and hex.
                    firstText.setOnClickListener(new ColorInfoCopyListener(this, firstName, firstHex, 0));
                    secondText.setOnClickListener(new ColorInfoCopyListener(this, secondName, secondHex, 1));
                    thirdText.setOnClickListener(new ColorInfoCopyListener(this, thirdName, thirdHex, 2));
                    fourthText.setOnClickListener(new ColorInfoCopyListener(this, fourthName, fourthHex, 3));
                    // Share and save take the same holder and adapter in swapped order, which
                    // picks the constructor.
                    schemeHolder.shareCard.setOnClickListener(new ListShareListener(schemeHolder, this));
                    schemeHolder.saveCard.setOnClickListener(new ListShareListener(this, schemeHolder));
                    schemeHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim));
                    return;
                }
        }
    }

    /**
     * viewType is ignored. The holder class follows mode and must match the cast in
     * onBindViewHolder for the same mode.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                {
                    // attachToRoot is false because RecyclerView attaches the row itself. parent
                    // is still passed so the layout params resolve.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_custom_color, parent, false);
                    return new TitleViewHolder(view);
                }
            case 1:
                {
                    // Mode 1 inflates item_saved_single for GradientItemHolder, whose gradient
                    // card, count text and hidden cards bind uses.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_saved_single, parent, false);
                    return new GradientItemHolder(view);
                }
            case 2:
                {
                    // Mode 2 inflates item_saved_image_palette for ImagePaletteViewHolder,
                    // matching the Palette cast in bind.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_saved_image_palette, parent, false);
                    return new ImagePaletteViewHolder(view);
                }
            case 3:
                {
                    // Mode 3 inflates item_preset_gradient for CardViewHolder, matching the
                    // ColorItem cast in bind.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_preset_gradient, parent, false);
                    return new CardViewHolder(view);
                }
            default:
                {
                    // Any mode other than 0 to 3 inflates item_preset_scheme for ListViewHolder,
                    // as bind's default case expects.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_preset_scheme, parent, false);
                    return new ListViewHolder(view);
                }
        }
    }

}
