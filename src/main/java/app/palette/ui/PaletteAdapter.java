package app.palette.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PaletteClickListener2;
import app.palette.AnalogousFragmentCallback;
import app.palette.ComplementaryFragmentCallback;
import app.palette.SolidColorsFragmentCallback;
import app.palette.SplitComplementFragmentCallback;
import app.palette.SwatchesFragmentCallback;
import app.palette.TetradicFragmentCallback;
import app.palette.TriadicFragmentCallback;
import app.palette.models.AnalogousColor;
import app.palette.models.ColorCode;
import app.palette.models.ColorEntry;
import app.palette.models.ColorGroup;
import app.palette.models.ComplementColor;
import app.palette.models.Swatch;
import app.palette.models.TetradicPalette;
import app.palette.models.TriadicPalette;
import app.saving.FinishedCallback;
import app.saving.AnalogousColorUpdater;
import app.saving.ComplementColorUpdater;
import app.saving.SolidColorUpdate;
import app.saving.SplitComplementUpdate;
import app.saving.SwatchUpdate;
import app.saving.TetradicUpdate;
import app.saving.TriadicUpdate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.util.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Serves seven palette screens from one class. The constructor overload that is called fixes
 * viewType for the adapter's lifetime. viewType alone picks the layout, holder class and model
 * class used for every row.
 */
public final class PaletteAdapter extends RecyclerView.Adapter {

    // Selects which palette model and item layout this adapter binds.
    public final int viewType;
    /**
     * Used both to inflate rows and to load the row animation.
     */
    public final Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list are what later
     * counts and binds see. Every element must be of the model class for viewType, or the casts in
     * onBindViewHolder throw ClassCastException.
     */
    public final ArrayList items;
    /**
     * Typed Object because each constructor stores a different callback interface here.
     */
    public final Object leftCallback;
    /**
     * Each constructor assigns its right callback to this FinishedCallback field. Every callback
     * interface accepted by a constructor therefore has to be a subtype of FinishedCallback for
     * the class to compile.
     */
    public final FinishedCallback rightCallback;

    /**
     * Type 0 holds AnalogousColor rows. The overloads differ only in their callback parameter
     * types, so passing null for both callbacks is ambiguous and will not compile without a cast.
     */
    public PaletteAdapter(Context context, ArrayList items, AnalogousFragmentCallback leftCallback, AnalogousFragmentCallback rightCallback) {
        this.viewType = 0;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * Type 1 holds ComplementColor rows.
     */
    public PaletteAdapter(Context context, ArrayList items, ComplementaryFragmentCallback leftCallback, ComplementaryFragmentCallback rightCallback) {
        this.viewType = 1;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * Type 2 holds ColorEntry rows.
     */
    public PaletteAdapter(Context context, ArrayList items, SolidColorsFragmentCallback leftCallback, SolidColorsFragmentCallback rightCallback) {
        this.viewType = 2;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * Type 3 holds ColorGroup rows.
     */
    public PaletteAdapter(Context context, ArrayList items, SplitComplementFragmentCallback leftCallback, SplitComplementFragmentCallback rightCallback) {
        this.viewType = 3;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * Type 4 holds Swatch rows.
     */
    public PaletteAdapter(Context context, ArrayList items, SwatchesFragmentCallback leftCallback, SwatchesFragmentCallback rightCallback) {
        this.viewType = 4;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * Type 5 holds TetradicPalette rows.
     */
    public PaletteAdapter(Context context, ArrayList items, TetradicFragmentCallback leftCallback, TetradicFragmentCallback rightCallback) {
        this.viewType = 5;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * Type 6 holds TriadicPalette rows, and it is also the fallback branch of every switch in this
     * class.
     */
    public PaletteAdapter(Context context, ArrayList items, TriadicFragmentCallback leftCallback, TriadicFragmentCallback rightCallback) {
        this.viewType = 6;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * Gives the row at position its new name, shows it and stores it through the updater of
     * viewType's model.
     */
    public final void rename(int position, String name) {
        Object item = this.items.get(position);
        Function2<Object, Object, Object> update;
        switch (this.viewType) {
            case 0:
                ((AnalogousColor) item).name = name;
                update = new AnalogousColorUpdater(this.context, (AnalogousColor) item, null);
                break;
            case 1:
                ((ComplementColor) item).name = name;
                update = new ComplementColorUpdater(this.context, (ComplementColor) item, null);
                break;
            case 2:
                ((ColorEntry) item).name = name;
                update = new SolidColorUpdate(this.context, (ColorEntry) item, null);
                break;
            case 3:
                ((ColorGroup) item).name = name;
                update = new SplitComplementUpdate(this.context, (ColorGroup) item, null);
                break;
            case 4:
                ((Swatch) item).setName(name);
                update = new SwatchUpdate(this.context, (Swatch) item, null);
                break;
            case 5:
                ((TetradicPalette) item).name = name;
                update = new TetradicUpdate(this.context, (TetradicPalette) item, null);
                break;
            default:
                ((TriadicPalette) item).name = name;
                update = new TriadicUpdate(this.context, (TriadicPalette) item, null);
                break;
        }
        notifyItemChanged(position);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, update);
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the size of items, so an empty list shows no rows for any type.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder casts below rely on onCreateViewHolder switching on the same viewType field.
        // The two switches must keep matching cases, or the cast fails at bind time.
        switch (this.viewType) {
            case 0:
                final PrimaryCardViewHolder holder = (PrimaryCardViewHolder) viewHolder;
                final Object obj = this.items.get(position);
                final AnalogousColor analogousColor = (AnalogousColor) obj;
                final String baseColorName = analogousColor.base.name;
                final String baseColorHex = analogousColor.base.hex;
                final int baseColor = analogousColor.base.color;
                final String firstColorName = analogousColor.first.name;
                final String firstColorHex = analogousColor.first.hex;
                final int firstColor = analogousColor.first.color;
                final String secondColorName = analogousColor.second.name;
                final String secondColorHex = analogousColor.second.hex;
                final int secondColor = analogousColor.second.color;
                holder.noteText.setText(analogousColor.name);
                // Locale.US keeps month abbreviations and AM/PM in English whatever the device
                // locale. "hh" is the 1–12 clock, so 00:30 shows as 12:30 AM. Both halves format
                // the same timestamp.
                holder.footerText.setText(DialogUtils.formatDate(analogousColor.createdAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(analogousColor.createdAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                // The trailing 0, 1 and 2 give each listener the slot of its color within the
                // card: base, first and second.
                holder.cardSecond.setOnClickListener(new AnalogousWallpaperListener(this, baseColorName, 0));
                holder.cardThird.setOnClickListener(new AnalogousWallpaperListener(this, firstColorName, 1));
                holder.cardFourth.setOnClickListener(new AnalogousWallpaperListener(this, secondColorName, 2));
                holder.layoutOne.setBackgroundColor(baseColor);
                holder.layoutTwo.setBackgroundColor(firstColor);
                holder.layoutThree.setBackgroundColor(secondColor);
                holder.labelText.setText(new StringBuilder(DialogUtils.concat(baseColorName, "\n", baseColorHex)));
                holder.valueText.setText(new StringBuilder(DialogUtils.concat(firstColorName, "\n", firstColorHex)));
                holder.countText.setText(new StringBuilder(DialogUtils.concat(secondColorName, "\n", secondColorHex)));
                // Uses the same slot numbering as the wallpaper listeners above.
                holder.labelText.setOnClickListener(new ColorHexCopyListener(this, baseColorName, baseColorHex, 0));
                holder.valueText.setOnClickListener(new ColorHexCopyListener(this, firstColorName, firstColorHex, 1));
                holder.countText.setOnClickListener(new ColorHexCopyListener(this, secondColorName, secondColorHex, 2));
                // These listener classes have constructors that differ only in argument order.
                // (holder, this) and (this, holder) select different constructors, so swapping the
                // order changes what the view is wired to.
                holder.cardTop.setOnClickListener(new CardSaveClickListener(holder, this));
                holder.cardMiddle.setOnClickListener(new CardSaveClickListener(this, holder));
                holder.cardFirst.setOnClickListener(new AnalogousClickListener(holder, this, analogousColor));
                holder.noteText.setOnClickListener(new AnalogousClickListener(this, analogousColor, holder));
                // A newly loaded animation replaces the view's animation on every bind, including
                // binds of recycled rows.
                holder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, 2130771999));
                return;
            case 1:
                DetailedPaletteViewHolder detailedPaletteViewHolder = (DetailedPaletteViewHolder) viewHolder;
                final Object obj2 = this.items.get(position);
                final ComplementColor complementColor = (ComplementColor) obj2;
                final String colorName = complementColor.color.name;
                final String colorHex = complementColor.color.hex;
                final int color = complementColor.color.color;
                final String complementColorName = complementColor.complement.name;
                final String complementColorHex = complementColor.complement.hex;
                final int complementColor2 = complementColor.complement.color;
                // The top band takes the model's color and the bottom band its complement.
                detailedPaletteViewHolder.topLayout.setBackgroundColor(color);
                detailedPaletteViewHolder.bottomLayout.setBackgroundColor(complementColor2);
                detailedPaletteViewHolder.hexText.setText(complementColor.name);
                detailedPaletteViewHolder.rgbText.setText(DialogUtils.formatDate(complementColor.createdAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(complementColor.createdAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                detailedPaletteViewHolder.titleText.setText(new StringBuilder(DialogUtils.concat(colorName, "\n", colorHex)));
                detailedPaletteViewHolder.subtitleText.setText(new StringBuilder(DialogUtils.concat(complementColorName, "\n", complementColorHex)));
                // Modes 0 and 1 mark the base text and the complement text.
                detailedPaletteViewHolder.titleText.setOnClickListener(new ColorShareListener(this, colorName, colorHex, 0));
                detailedPaletteViewHolder.subtitleText.setOnClickListener(new ColorShareListener(this, complementColorName, complementColorHex, 1));
                detailedPaletteViewHolder.swatchFour.setOnClickListener(new ComplementWallpaperListener(this, colorName, 0));
                detailedPaletteViewHolder.swatchFive.setOnClickListener(new ComplementWallpaperListener(this, complementColorName, 1));
                // As in type 0, argument order selects the constructor.
                detailedPaletteViewHolder.swatchTwo.setOnClickListener(new ColorItemClickListener(detailedPaletteViewHolder, this));
                detailedPaletteViewHolder.swatchThree.setOnClickListener(new ColorItemClickListener(this, detailedPaletteViewHolder));
                detailedPaletteViewHolder.previewCard.setOnClickListener(new ComplementClickListener(detailedPaletteViewHolder, this, complementColor));
                detailedPaletteViewHolder.hexText.setOnClickListener(new ComplementClickListener(this, complementColor, detailedPaletteViewHolder));
                detailedPaletteViewHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, 2130771999));
                return;
            case 2:
                GridViewHolder gridViewHolder = (GridViewHolder) viewHolder;
                final Object obj3 = this.items.get(position);
                final ColorEntry colorEntry = (ColorEntry) obj3;
                final String colorName2 = colorEntry.name;
                final ColorCode colorCode = colorEntry.color;
                final long updatedAt = colorEntry.createdAt;
                // textB and textA read names from different fields: the entry's own name and the
                // name of its ColorCode.
                gridViewHolder.textB.setText(colorName2);
                gridViewHolder.cardA.setCardBackgroundColor(colorCode.color);
                gridViewHolder.textA.setText(new StringBuilder(DialogUtils.concat(colorCode.name, "\n", colorCode.hex)));
                gridViewHolder.textC.setText(DialogUtils.formatDate(updatedAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(updatedAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                // Each of these listener instances gets its own trailing number, 0 to 3.
                // ColorInputListener receives the whole ColorCode in one instance and only the
                // entry name in the other.
                gridViewHolder.textA.setOnClickListener(new ColorWallpaperListener(this, colorCode, 0));
                gridViewHolder.cardB.setOnClickListener(new ColorWallpaperListener(this, colorCode, 1));
                gridViewHolder.cardD.setOnClickListener(new GridShareListener(gridViewHolder, this));
                gridViewHolder.cardC.setOnClickListener(new GridShareListener(this, gridViewHolder));
                gridViewHolder.cardE.setOnClickListener(new ColorInputListener(gridViewHolder, this, colorCode, 2));
                gridViewHolder.textB.setOnClickListener(new ColorInputListener(this, colorName2, gridViewHolder, 3));
                gridViewHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, 2130771999));
                return;
            case 3:
                final SecondaryCardViewHolder holder2 = (SecondaryCardViewHolder) viewHolder;
                final Object obj4 = this.items.get(position);
                final ColorGroup colorGroup = (ColorGroup) obj4;
                final String colorName3 = colorGroup.base.name;
                final String colorCode2 = colorGroup.base.hex;
                final int c = colorGroup.base.color;
                final String name = colorGroup.first.name;
                final String hex = colorGroup.first.hex;
                final int color2 = colorGroup.first.color;
                final String name2 = colorGroup.second.name;
                final String hex2 = colorGroup.second.hex;
                final int color3 = colorGroup.second.color;
                holder2.noteText.setText(colorGroup.name);
                holder2.footerText.setText(DialogUtils.formatDate(colorGroup.createdAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(colorGroup.createdAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                // Slots 0, 1 and 2 follow base, first and second, as in type 0.
                holder2.cardFourth.setOnClickListener(new SplitComplementWallpaperListener(this, colorName3, 0));
                holder2.cardFifth.setOnClickListener(new SplitComplementWallpaperListener(this, name, 1));
                holder2.cardSixth.setOnClickListener(new SplitComplementWallpaperListener(this, name2, 2));
                holder2.layoutOne.setBackgroundColor(c);
                holder2.layoutTwo.setBackgroundColor(color2);
                holder2.layoutThree.setBackgroundColor(color3);
                holder2.labelText.setText(new StringBuilder(DialogUtils.concat(colorName3, "\n", colorCode2)));
                holder2.valueText.setText(new StringBuilder(DialogUtils.concat(name, "\n", hex)));
                holder2.countText.setText(new StringBuilder(DialogUtils.concat(name2, "\n", hex2)));
                holder2.labelText.setOnClickListener(new ColorNameCopyListener(this, colorName3, colorCode2, 0));
                holder2.valueText.setOnClickListener(new ColorNameCopyListener(this, name, hex, 1));
                holder2.countText.setOnClickListener(new ColorNameCopyListener(this, name2, hex2, 2));
                // As in type 0, argument order selects the constructor.
                holder2.cardFirst.setOnClickListener(new CardShareClickListener(holder2, this));
                holder2.cardSecond.setOnClickListener(new CardShareClickListener(this, holder2));
                holder2.cardThird.setOnClickListener(new SplitComplementClickListener(holder2, this, colorGroup));
                holder2.noteText.setOnClickListener(new SplitComplementClickListener(this, colorGroup, holder2));
                holder2.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, 2130771999));
                return;
            case 4:
                ImagePaletteViewHolder imagePaletteViewHolder = (ImagePaletteViewHolder) viewHolder;
                final Object obj5 = this.items.get(position);
                final Swatch swatch = (Swatch) obj5;
                imagePaletteViewHolder.titleText.setText(swatch.getName());
                imagePaletteViewHolder.hexText.setText(new StringBuilder(kotlin.collections.ArraysKt.toMutableList(swatch.getSwatches()).size() + " colors"));
                // This model's timestamp field is updatedAt, while the other models use createdAt.
                imagePaletteViewHolder.rgbText.setText(DialogUtils.formatDate(swatch.getUpdatedAt(), new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(swatch.getUpdatedAt(), new SimpleDateFormat("hh:mm a", Locale.US)));
                // loadImage runs on every bind, on the thread RecyclerView binds on.
                imagePaletteViewHolder.icon.setImageBitmap(swatch.loadImage());
                imagePaletteViewHolder.colorCard.setOnClickListener(new PaletteClickListener2(this, 6, swatch));
                imagePaletteViewHolder.previewCard.setOnClickListener(new SwatchClickListener(imagePaletteViewHolder, this, swatch));
                imagePaletteViewHolder.titleText.setOnClickListener(new SwatchClickListener(this, swatch, imagePaletteViewHolder));
                imagePaletteViewHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, 2130771999));
                return;
            case 5:
                // Four colors per row, so each listener group uses slots 0 to 3.
                final ColorGridHolder colorGridHolder = (ColorGridHolder) viewHolder;
                final Object obj6 = this.items.get(position);
                final TetradicPalette tetradicPalette = (TetradicPalette) obj6;
                final String colorName4 = tetradicPalette.base.name;
                final String colorCode3 = tetradicPalette.base.hex;
                final int color4 = tetradicPalette.base.color;
                final String firstColorName2 = tetradicPalette.first.name;
                final String firstColorHex2 = tetradicPalette.first.hex;
                final int firstColor2 = tetradicPalette.first.color;
                final String secondColorName2 = tetradicPalette.second.name;
                final String secondColorHex2 = tetradicPalette.second.hex;
                final int secondColor2 = tetradicPalette.second.color;
                final String thirdColorName = tetradicPalette.third.name;
                final String thirdColorHex = tetradicPalette.third.hex;
                final int thirdColor = tetradicPalette.third.color;
                colorGridHolder.caption1.setText(tetradicPalette.name);
                colorGridHolder.caption2.setText(DialogUtils.formatDate(tetradicPalette.createdAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(tetradicPalette.createdAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                colorGridHolder.card5.setOnClickListener(new TetradicWallpaperListener(this, colorName4, 0));
                colorGridHolder.card6.setOnClickListener(new TetradicWallpaperListener(this, firstColorName2, 1));
                colorGridHolder.card7.setOnClickListener(new TetradicWallpaperListener(this, secondColorName2, 2));
                colorGridHolder.card8.setOnClickListener(new TetradicWallpaperListener(this, thirdColorName, 3));
                colorGridHolder.layout1.setBackgroundColor(color4);
                colorGridHolder.layout2.setBackgroundColor(firstColor2);
                colorGridHolder.layout3.setBackgroundColor(secondColor2);
                colorGridHolder.layout4.setBackgroundColor(thirdColor);
                colorGridHolder.text1.setText(new StringBuilder(DialogUtils.concat(colorName4, "\n", colorCode3)));
                colorGridHolder.text2.setText(new StringBuilder(DialogUtils.concat(firstColorName2, "\n", firstColorHex2)));
                colorGridHolder.text3.setText(new StringBuilder(DialogUtils.concat(secondColorName2, "\n", secondColorHex2)));
                colorGridHolder.text4.setText(new StringBuilder(DialogUtils.concat(thirdColorName, "\n", thirdColorHex)));
                colorGridHolder.text1.setOnClickListener(new CopyTextListener(this, colorName4, colorCode3, 0));
                colorGridHolder.text2.setOnClickListener(new CopyTextListener(this, firstColorName2, firstColorHex2, 1));
                colorGridHolder.text3.setOnClickListener(new CopyTextListener(this, secondColorName2, secondColorHex2, 2));
                colorGridHolder.text4.setOnClickListener(new CopyTextListener(this, thirdColorName, thirdColorHex, 3));
                // As in type 0, argument order selects the constructor.
                colorGridHolder.card2.setOnClickListener(new TetradicShareSaveListener(colorGridHolder, this));
                colorGridHolder.card3.setOnClickListener(new TetradicShareSaveListener(this, colorGridHolder));
                colorGridHolder.card4.setOnClickListener(new TetradicDeleteRenameListener(colorGridHolder, this, tetradicPalette));
                colorGridHolder.caption1.setOnClickListener(new TetradicDeleteRenameListener(this, tetradicPalette, colorGridHolder));
                colorGridHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, 2130771999));
                return;
            default:
                // Reached for viewType 6 and for any value not handled above.
                final TriadicViewHolder holder3 = (TriadicViewHolder) viewHolder;
                final Object obj7 = this.items.get(position);
                final TriadicPalette triadicPalette = (TriadicPalette) obj7;
                final String colorName5 = triadicPalette.base.name;
                final String colorCode4 = triadicPalette.base.hex;
                final int color5 = triadicPalette.base.color;
                final String name3 = triadicPalette.first.name;
                final String hex3 = triadicPalette.first.hex;
                final int color6 = triadicPalette.first.color;
                final String name4 = triadicPalette.second.name;
                final String hex4 = triadicPalette.second.hex;
                final int color7 = triadicPalette.second.color;
                holder3.labelLeft.setText(triadicPalette.name);
                holder3.labelRight.setText(DialogUtils.formatDate(triadicPalette.createdAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(triadicPalette.createdAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                holder3.swatch4.setOnClickListener(new TriadicWallpaperListener(this, colorName5, 0));
                holder3.swatch5.setOnClickListener(new TriadicWallpaperListener(this, name3, 1));
                holder3.swatch6.setOnClickListener(new TriadicWallpaperListener(this, name4, 2));
                holder3.colorRowTop.setBackgroundColor(color5);
                holder3.colorRowMiddle.setBackgroundColor(color6);
                holder3.colorRowBottom.setBackgroundColor(color7);
                holder3.nameText.setText(new StringBuilder(DialogUtils.concat(colorName5, "\n", colorCode4)));
                holder3.hexText.setText(new StringBuilder(DialogUtils.concat(name3, "\n", hex3)));
                holder3.rgbText.setText(new StringBuilder(DialogUtils.concat(name4, "\n", hex4)));
                holder3.nameText.setOnClickListener(new ColorTextListener(this, colorName5, colorCode4, 0));
                holder3.hexText.setOnClickListener(new ColorTextListener(this, name3, hex3, 1));
                holder3.rgbText.setOnClickListener(new ColorTextListener(this, name4, hex4, 2));
                holder3.swatch1.setOnClickListener(new TriadicShareSaveListener(holder3, this));
                holder3.swatch2.setOnClickListener(new TriadicShareSaveListener(this, holder3));
                holder3.swatch3.setOnClickListener(new TriadicDeleteRenameListener(holder3, this, triadicPalette));
                holder3.labelLeft.setOnClickListener(new TriadicDeleteRenameListener(this, triadicPalette, holder3));
                holder3.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, 2130771999));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        PrimaryCardViewHolder primaryCardViewHolder;
        DetailedPaletteViewHolder detailedPaletteViewHolder;
        GridViewHolder gridViewHolder;
        SecondaryCardViewHolder secondaryCardViewHolder;
        ImagePaletteViewHolder imagePaletteViewHolder;
        ColorGridHolder colorGridHolder;
        switch (this.viewType) {
            case 0:
                final View inflate = LayoutInflater.from(this.context).inflate(2131558592, parent, false);
                primaryCardViewHolder = new PrimaryCardViewHolder(inflate);
                return primaryCardViewHolder;
            case 1:
                final View inflate2 = LayoutInflater.from(this.context).inflate(2131558438, parent, false);
                detailedPaletteViewHolder = new DetailedPaletteViewHolder(inflate2);
                return detailedPaletteViewHolder;
            case 2:
                final View inflate3 = LayoutInflater.from(this.context).inflate(2131558581, parent, false);
                gridViewHolder = new GridViewHolder(inflate3);
                return gridViewHolder;
            case 3:
                // This is the same layout resource as type 0 and the default branch, wrapped by a
                // different holder class. An edit to that layout affects all three types.
                final View inflate4 = LayoutInflater.from(this.context).inflate(2131558592, parent, false);
                secondaryCardViewHolder = new SecondaryCardViewHolder(inflate4);
                return secondaryCardViewHolder;
            case 4:
                final View inflate5 = LayoutInflater.from(this.context).inflate(2131558559, parent, false);
                imagePaletteViewHolder = new ImagePaletteViewHolder(inflate5);
                return imagePaletteViewHolder;
            case 5:
                final View inflate6 = LayoutInflater.from(this.context).inflate(2131558590, parent, false);
                colorGridHolder = new ColorGridHolder(inflate6);
                return colorGridHolder;
            default:
                // This is the third user of the shared layout resource.
                final View inflate7 = LayoutInflater.from(this.context).inflate(2131558592, parent, false);
                Object o = new TriadicViewHolder(inflate7);
                return (RecyclerView.ViewHolder) o;
        }
    }
}
