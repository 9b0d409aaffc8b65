/*
 * Binds one kind of saved palette per adapter instance. The constructor overload fixes viewType,
 * which then steers three things: onCreateViewHolder's row layout and holder class,
 * onBindViewHolder's model cast and listener wiring, and rename's model field and updater. The
 * items list is held by reference, and every element must be the model class that viewType
 * expects. Each bound row fills its color areas, name/hex labels and a formatted date, and
 * attaches click listeners that receive this adapter. rename edits a model in place, refreshes its
 * row, then persists it on the IO dispatcher.
 */
package app.palette.ui;

import com.blogspot.calvotro.colorpalette.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SharedClickListener;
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
 * Extends the raw RecyclerView.Adapter, so holders and items arrive untyped and every access goes
 * through explicit casts chosen by viewType. A list element or holder of the wrong class fails
 * with ClassCastException at bind or rename time.
 */
public final class PaletteAdapter extends RecyclerView.Adapter {

    // Selects which palette model and item layout this adapter binds.
    public final int viewType;
    /**
     * Used to inflate rows, load each row's animation and build the updaters in rename.
     */
    public final Context context;
    /**
     * Raw list shared with the caller: the constructor keeps the reference rather than a copy.
     * Insertions or removals made elsewhere therefore change what getItemCount and
     * onBindViewHolder see, and RecyclerView must then be notified by whoever changed the list.
     */
    public final ArrayList items;
    /**
     * Typed Object so that any of the seven fragment callback types fits one field; code reading
     * it back has to cast according to viewType.
     */
    public final Object leftCallback;
    /**
     * Typed FinishedCallback, which compiles only because each of the seven fragment callback
     * types the constructors accept is assignable to FinishedCallback.
     */
    public final FinishedCallback rightCallback;

    /**
     * The constructors differ only in the callback type and the viewType they fix. Overload
     * resolution on the callback type therefore chooses the layout, model and listeners for the
     * whole adapter, and viewType cannot change afterwards. Here it is 0, for AnalogousColor rows.
     */
    public PaletteAdapter(Context context, ArrayList items, AnalogousFragmentCallback leftCallback, AnalogousFragmentCallback rightCallback) {
        this.viewType = 0;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * viewType 1: ComplementColor items, two colors per row.
     */
    public PaletteAdapter(Context context, ArrayList items, ComplementaryFragmentCallback leftCallback, ComplementaryFragmentCallback rightCallback) {
        this.viewType = 1;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * viewType 2: ColorEntry items, one color per row.
     */
    public PaletteAdapter(Context context, ArrayList items, SolidColorsFragmentCallback leftCallback, SolidColorsFragmentCallback rightCallback) {
        this.viewType = 2;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * viewType 3: ColorGroup items, shown as split-complement rows.
     */
    public PaletteAdapter(Context context, ArrayList items, SplitComplementFragmentCallback leftCallback, SplitComplementFragmentCallback rightCallback) {
        this.viewType = 3;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * viewType 4: Swatch items, shown with an image and a color count.
     */
    public PaletteAdapter(Context context, ArrayList items, SwatchesFragmentCallback leftCallback, SwatchesFragmentCallback rightCallback) {
        this.viewType = 4;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * viewType 5: TetradicPalette items, four colors per row.
     */
    public PaletteAdapter(Context context, ArrayList items, TetradicFragmentCallback leftCallback, TetradicFragmentCallback rightCallback) {
        this.viewType = 5;
        this.context = context;
        this.items = items;
        this.leftCallback = leftCallback;
        this.rightCallback = rightCallback;
    }

    /**
     * viewType 6 has no case label of its own; each switch serves it through its default branch.
     * Because viewType is final and only these seven constructors set it, default is reached only
     * for 6.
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
        // ArrayList.get throws IndexOutOfBoundsException for an out-of-range position before
        // anything is renamed or saved.
        Object item = this.items.get(position);
        // Each updater class is a Function2 used as the coroutine body below, so the switch only
        // has to pick and construct one.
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
            // Swatch takes its name through setName rather than a public field, unlike the other
            // six models.
            case 4:
                ((Swatch) item).setName(name);
                update = new SwatchUpdate(this.context, (Swatch) item, null);
                break;
            case 5:
                ((TetradicPalette) item).name = name;
                update = new TetradicUpdate(this.context, (TetradicPalette) item, null);
                break;
            // Reached for viewType 6; the cast assumes the list holds TriadicPalette items.
            default:
                ((TriadicPalette) item).name = name;
                update = new TriadicUpdate(this.context, (TriadicPalette) item, null);
                break;
        }
        // The model has already been changed in place, so this rebind shows the new name at once,
        // ahead of the background save. For example, renaming position 2 rebinds only row 2.
        notifyItemChanged(position);
        // Persists on Dispatchers.IO in a fresh CoroutineScope built on each call, with the
        // updater as the launch block. rename returns immediately, without waiting for the save
        // and without receiving any result from it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, update);
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), so the count does not depend on viewType; an empty
        // list gives 0 and no rows are bound.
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
        // Each branch casts the holder and item to the pair that onCreateViewHolder and the
        // constructor fixed for this viewType, then copies the model's colors into locals and
        // fills the views. It then sets every click listener anew, so a recycled holder does not
        // keep listeners tied to its previous item.
        switch (this.viewType) {
            case 0:
                // base, first and second are each read as a name, a hex string and an int color.
                // The int feeds background colors; the name and hex feed labels and listeners.
                final AnalogousViewHolder holder = (AnalogousViewHolder) viewHolder;
                final AnalogousColor analogousColor = (AnalogousColor) this.items.get(position);
                final String baseColorName = analogousColor.base.name;
                final String baseColorHex = analogousColor.base.hex;
                final int baseColor = analogousColor.base.color;
                final String firstColorName = analogousColor.first.name;
                final String firstColorHex = analogousColor.first.hex;
                final int firstColor = analogousColor.first.color;
                final String secondColorName = analogousColor.second.name;
                final String secondColorHex = analogousColor.second.hex;
                final int secondColor = analogousColor.second.color;
                holder.nameText.setText(analogousColor.name);
                // The timestamp goes through DialogUtils.formatDate twice, once with the
                // day-month-year pattern and once with the 12-hour time pattern, and the two
                // results are joined by ", ". Locale.US keeps the month names and AM/PM text in
                // English for both formatters. The same construction repeats in every branch.
                holder.dateText.setText(DialogUtils.formatDate(analogousColor.createdAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(analogousColor.createdAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                // The int argument tags the slot: 0 for base, 1 for first, 2 for second. The copy
                // listeners below use the same numbering. cardSecond to cardFourth carry these
                // slots, while cardFirst gets the delete/rename listener.
                holder.cardSecond.setOnClickListener(new AnalogousWallpaperListener(this, baseColorName, 0));
                holder.cardThird.setOnClickListener(new AnalogousWallpaperListener(this, firstColorName, 1));
                holder.cardFourth.setOnClickListener(new AnalogousWallpaperListener(this, secondColorName, 2));
                holder.layoutOne.setBackgroundColor(baseColor);
                holder.layoutTwo.setBackgroundColor(firstColor);
                holder.layoutThree.setBackgroundColor(secondColor);
                // Name, a newline and hex are passed to DialogUtils.concat, and the result is
                // wrapped in a StringBuilder to serve as the CharSequence for setText.
                holder.baseText.setText(new StringBuilder(DialogUtils.concat(baseColorName, "\n", baseColorHex)));
                holder.firstText.setText(new StringBuilder(DialogUtils.concat(firstColorName, "\n", firstColorHex)));
                holder.secondText.setText(new StringBuilder(DialogUtils.concat(secondColorName, "\n", secondColorHex)));
                holder.baseText.setOnClickListener(new AnalogousCopyListener(this, baseColorName, baseColorHex, 0));
                holder.firstText.setOnClickListener(new AnalogousCopyListener(this, firstColorName, firstColorHex, 1));
                holder.secondText.setOnClickListener(new AnalogousCopyListener(this, secondColorName, secondColorHex, 2));
                // The same listener class is built with (holder, adapter) for cardTop and with
                // (adapter, holder) for cardMiddle. Argument order is all that tells the two
                // instances apart, so swapping it swaps what the two cards do.
                holder.cardTop.setOnClickListener(new AnalogousShareSaveListener(holder, this));
                holder.cardMiddle.setOnClickListener(new AnalogousShareSaveListener(this, holder));
                // AnalogousDeleteRenameListener is told apart the same way: cardFirst gets
                // (holder, adapter, model) and nameText gets (adapter, model, holder).
                holder.cardFirst.setOnClickListener(new AnalogousDeleteRenameListener(holder, this, analogousColor));
                holder.nameText.setOnClickListener(new AnalogousDeleteRenameListener(this, analogousColor, holder));
                // A new Animation is loaded from R.anim.splash_logo_anim on every bind and set on
                // the row view, so a recycled row gets it again each time it is bound.
                holder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim));
                return;
            case 1:
                // Two colors only, color and complement, tagged 0 and 1 in both the copy and
                // wallpaper listeners.
                ComplementViewHolder complementViewHolder = (ComplementViewHolder) viewHolder;
                final ComplementColor complementColor = (ComplementColor) this.items.get(position);
                final String colorName = complementColor.color.name;
                final String colorHex = complementColor.color.hex;
                final int color = complementColor.color.color;
                final String complementColorName = complementColor.complement.name;
                final String complementColorHex = complementColor.complement.hex;
                final int complementColorValue = complementColor.complement.color;
                complementViewHolder.topLayout.setBackgroundColor(color);
                complementViewHolder.bottomLayout.setBackgroundColor(complementColorValue);
                complementViewHolder.nameText.setText(complementColor.name);
                complementViewHolder.dateText.setText(DialogUtils.formatDate(complementColor.createdAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(complementColor.createdAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                complementViewHolder.colorText.setText(new StringBuilder(DialogUtils.concat(colorName, "\n", colorHex)));
                complementViewHolder.complementText.setText(new StringBuilder(DialogUtils.concat(complementColorName, "\n", complementColorHex)));
                complementViewHolder.colorText.setOnClickListener(new ComplementCopyListener(this, colorName, colorHex, 0));
                complementViewHolder.complementText.setOnClickListener(new ComplementCopyListener(this, complementColorName, complementColorHex, 1));
                complementViewHolder.colorWallpaperCard.setOnClickListener(new ComplementWallpaperListener(this, colorName, 0));
                complementViewHolder.complementWallpaperCard.setOnClickListener(new ComplementWallpaperListener(this, complementColorName, 1));
                // shareCard takes the (holder, adapter) order and saveCard the (adapter, holder)
                // order, following the pattern of the other palette branches.
                complementViewHolder.shareCard.setOnClickListener(new ComplementShareSaveListener(complementViewHolder, this));
                complementViewHolder.saveCard.setOnClickListener(new ComplementShareSaveListener(this, complementViewHolder));
                complementViewHolder.deleteCard.setOnClickListener(new ComplementDeleteRenameListener(complementViewHolder, this, complementColor));
                complementViewHolder.nameText.setOnClickListener(new ComplementDeleteRenameListener(this, complementColor, complementViewHolder));
                complementViewHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim));
                return;
            case 2:
                // Solid color rows use GridViewHolder and paint colorCard through
                // setCardBackgroundColor instead of a layout background.
                GridViewHolder solidColorViewHolder = (GridViewHolder) viewHolder;
                final ColorEntry colorEntry = (ColorEntry) this.items.get(position);
                final String entryName = colorEntry.name;
                final ColorCode colorCode = colorEntry.color;
                final long createdAt = colorEntry.createdAt;
                // nameText and codeText read names from different fields: the entry's own name and the
                // name of its ColorCode.
                solidColorViewHolder.nameText.setText(entryName);
                solidColorViewHolder.colorCard.setCardBackgroundColor(colorCode.color);
                solidColorViewHolder.codeText.setText(new StringBuilder(DialogUtils.concat(colorCode.name, "\n", colorCode.hex)));
                solidColorViewHolder.dateText.setText(DialogUtils.formatDate(createdAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(createdAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                // Both ColorWallpaperListener instances receive the whole ColorCode; only the
                // trailing 0 and 1 tell the codeText listener from the wallpaperCard one.
                solidColorViewHolder.codeText.setOnClickListener(new ColorWallpaperListener(this, colorCode, 0));
                solidColorViewHolder.wallpaperCard.setOnClickListener(new ColorWallpaperListener(this, colorCode, 1));
                solidColorViewHolder.shareCard.setOnClickListener(new SolidColorShareSaveListener(solidColorViewHolder, this));
                solidColorViewHolder.saveCard.setOnClickListener(new SolidColorShareSaveListener(this, solidColorViewHolder));
                // ColorInputListener is built in two shapes here: deleteCard passes the ColorCode
                // with tag 2, and nameText passes the entry name with tag 3.
                solidColorViewHolder.deleteCard.setOnClickListener(new ColorInputListener(solidColorViewHolder, this, colorCode, 2));
                solidColorViewHolder.nameText.setOnClickListener(new ColorInputListener(this, entryName, solidColorViewHolder, 3));
                solidColorViewHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim));
                return;
            case 3:
                // Same shape as the analogous branch, but with ColorGroup items; cardFourth to
                // cardSixth carry slot tags 0 to 2. cardFirst and cardSecond take the two
                // share/save listeners, and cardThird takes the delete/rename listener.
                final SplitComplementViewHolder splitHolder = (SplitComplementViewHolder) viewHolder;
                final ColorGroup colorGroup = (ColorGroup) this.items.get(position);
                final String splitBaseName = colorGroup.base.name;
                final String splitBaseHex = colorGroup.base.hex;
                final int splitBaseColor = colorGroup.base.color;
                final String splitFirstName = colorGroup.first.name;
                final String splitFirstHex = colorGroup.first.hex;
                final int splitFirstColor = colorGroup.first.color;
                final String splitSecondName = colorGroup.second.name;
                final String splitSecondHex = colorGroup.second.hex;
                final int splitSecondColor = colorGroup.second.color;
                splitHolder.nameText.setText(colorGroup.name);
                splitHolder.dateText.setText(DialogUtils.formatDate(colorGroup.createdAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(colorGroup.createdAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                splitHolder.cardFourth.setOnClickListener(new SplitComplementWallpaperListener(this, splitBaseName, 0));
                splitHolder.cardFifth.setOnClickListener(new SplitComplementWallpaperListener(this, splitFirstName, 1));
                splitHolder.cardSixth.setOnClickListener(new SplitComplementWallpaperListener(this, splitSecondName, 2));
                splitHolder.layoutOne.setBackgroundColor(splitBaseColor);
                splitHolder.layoutTwo.setBackgroundColor(splitFirstColor);
                splitHolder.layoutThree.setBackgroundColor(splitSecondColor);
                splitHolder.baseText.setText(new StringBuilder(DialogUtils.concat(splitBaseName, "\n", splitBaseHex)));
                splitHolder.firstText.setText(new StringBuilder(DialogUtils.concat(splitFirstName, "\n", splitFirstHex)));
                splitHolder.secondText.setText(new StringBuilder(DialogUtils.concat(splitSecondName, "\n", splitSecondHex)));
                splitHolder.baseText.setOnClickListener(new SplitComplementCopyListener(this, splitBaseName, splitBaseHex, 0));
                splitHolder.firstText.setOnClickListener(new SplitComplementCopyListener(this, splitFirstName, splitFirstHex, 1));
                splitHolder.secondText.setOnClickListener(new SplitComplementCopyListener(this, splitSecondName, splitSecondHex, 2));
                splitHolder.cardFirst.setOnClickListener(new SplitComplementShareSaveListener(splitHolder, this));
                splitHolder.cardSecond.setOnClickListener(new SplitComplementShareSaveListener(this, splitHolder));
                splitHolder.cardThird.setOnClickListener(new SplitComplementDeleteRenameListener(splitHolder, this, colorGroup));
                splitHolder.nameText.setOnClickListener(new SplitComplementDeleteRenameListener(this, colorGroup, splitHolder));
                splitHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim));
                return;
            case 4:
                // Swatch rows show no color areas, only the name, count, date and the image from
                // loadImage.
                ImagePaletteViewHolder imagePaletteViewHolder = (ImagePaletteViewHolder) viewHolder;
                final Swatch swatch = (Swatch) this.items.get(position);
                imagePaletteViewHolder.nameText.setText(swatch.getName());
                // The array from getSwatches() is turned into a list only to take its size; for
                // example, 5 entries give "5 colors".
                imagePaletteViewHolder.countText.setText(new StringBuilder(kotlin.collections.ArraysKt.toMutableList(swatch.getSwatches()).size() + " colors"));
                // This model's timestamp field is updatedAt, while the other models use createdAt.
                imagePaletteViewHolder.dateText.setText(DialogUtils.formatDate(swatch.getUpdatedAt(), new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(swatch.getUpdatedAt(), new SimpleDateFormat("hh:mm a", Locale.US)));
                // The bitmap is fetched anew through swatch.loadImage() each time the row is
                // bound.
                imagePaletteViewHolder.icon.setImageBitmap(swatch.loadImage());
                // openCard uses the general SharedClickListener with tag 6 and the Swatch, rather
                // than a swatch-specific class.
                imagePaletteViewHolder.openCard.setOnClickListener(new SharedClickListener(this, 6, swatch));
                // deleteCard and nameText tell their SwatchDeleteRenameListener instances apart by
                // argument order, as in the other branches.
                imagePaletteViewHolder.deleteCard.setOnClickListener(new SwatchDeleteRenameListener(imagePaletteViewHolder, this, swatch));
                imagePaletteViewHolder.nameText.setOnClickListener(new SwatchDeleteRenameListener(this, swatch, imagePaletteViewHolder));
                imagePaletteViewHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim));
                return;
            case 5:
                // Four colors, base, first, second and third, tagged 0 to 3 on the wallpaper cards
                // and the text1 to text4 copy listeners. layout1 to layout4 and text1 to text4
                // follow that same order.
                final TetradicViewHolder tetradicViewHolder = (TetradicViewHolder) viewHolder;
                final TetradicPalette tetradicPalette = (TetradicPalette) this.items.get(position);
                final String tetradicBaseName = tetradicPalette.base.name;
                final String tetradicBaseHex = tetradicPalette.base.hex;
                final int tetradicBaseColor = tetradicPalette.base.color;
                final String tetradicFirstName = tetradicPalette.first.name;
                final String tetradicFirstHex = tetradicPalette.first.hex;
                final int tetradicFirstColor = tetradicPalette.first.color;
                final String tetradicSecondName = tetradicPalette.second.name;
                final String tetradicSecondHex = tetradicPalette.second.hex;
                final int tetradicSecondColor = tetradicPalette.second.color;
                final String tetradicThirdName = tetradicPalette.third.name;
                final String tetradicThirdHex = tetradicPalette.third.hex;
                final int tetradicThirdColor = tetradicPalette.third.color;
                tetradicViewHolder.nameText.setText(tetradicPalette.name);
                tetradicViewHolder.dateText.setText(DialogUtils.formatDate(tetradicPalette.createdAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(tetradicPalette.createdAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                tetradicViewHolder.baseWallpaperCard.setOnClickListener(new TetradicWallpaperListener(this, tetradicBaseName, 0));
                tetradicViewHolder.firstWallpaperCard.setOnClickListener(new TetradicWallpaperListener(this, tetradicFirstName, 1));
                tetradicViewHolder.secondWallpaperCard.setOnClickListener(new TetradicWallpaperListener(this, tetradicSecondName, 2));
                tetradicViewHolder.thirdWallpaperCard.setOnClickListener(new TetradicWallpaperListener(this, tetradicThirdName, 3));
                tetradicViewHolder.layout1.setBackgroundColor(tetradicBaseColor);
                tetradicViewHolder.layout2.setBackgroundColor(tetradicFirstColor);
                tetradicViewHolder.layout3.setBackgroundColor(tetradicSecondColor);
                tetradicViewHolder.layout4.setBackgroundColor(tetradicThirdColor);
                tetradicViewHolder.text1.setText(new StringBuilder(DialogUtils.concat(tetradicBaseName, "\n", tetradicBaseHex)));
                tetradicViewHolder.text2.setText(new StringBuilder(DialogUtils.concat(tetradicFirstName, "\n", tetradicFirstHex)));
                tetradicViewHolder.text3.setText(new StringBuilder(DialogUtils.concat(tetradicSecondName, "\n", tetradicSecondHex)));
                tetradicViewHolder.text4.setText(new StringBuilder(DialogUtils.concat(tetradicThirdName, "\n", tetradicThirdHex)));
                tetradicViewHolder.text1.setOnClickListener(new TetradicCopyListener(this, tetradicBaseName, tetradicBaseHex, 0));
                tetradicViewHolder.text2.setOnClickListener(new TetradicCopyListener(this, tetradicFirstName, tetradicFirstHex, 1));
                tetradicViewHolder.text3.setOnClickListener(new TetradicCopyListener(this, tetradicSecondName, tetradicSecondHex, 2));
                tetradicViewHolder.text4.setOnClickListener(new TetradicCopyListener(this, tetradicThirdName, tetradicThirdHex, 3));
                tetradicViewHolder.shareCard.setOnClickListener(new TetradicShareSaveListener(tetradicViewHolder, this));
                tetradicViewHolder.saveCard.setOnClickListener(new TetradicShareSaveListener(this, tetradicViewHolder));
                tetradicViewHolder.deleteCard.setOnClickListener(new TetradicDeleteRenameListener(tetradicViewHolder, this, tetradicPalette));
                tetradicViewHolder.nameText.setOnClickListener(new TetradicDeleteRenameListener(this, tetradicPalette, tetradicViewHolder));
                tetradicViewHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim));
                return;
            default:
                // Reached for viewType 6. The three colors go onto colorRowTop, colorRowMiddle and
                // colorRowBottom in base, first, second order, with tags 0 to 2.
                final TriadicViewHolder triadicHolder = (TriadicViewHolder) viewHolder;
                final TriadicPalette triadicPalette = (TriadicPalette) this.items.get(position);
                final String triadicBaseName = triadicPalette.base.name;
                final String triadicBaseHex = triadicPalette.base.hex;
                final int triadicBaseColor = triadicPalette.base.color;
                final String triadicFirstName = triadicPalette.first.name;
                final String triadicFirstHex = triadicPalette.first.hex;
                final int triadicFirstColor = triadicPalette.first.color;
                final String triadicSecondName = triadicPalette.second.name;
                final String triadicSecondHex = triadicPalette.second.hex;
                final int triadicSecondColor = triadicPalette.second.color;
                triadicHolder.nameText.setText(triadicPalette.name);
                triadicHolder.dateText.setText(DialogUtils.formatDate(triadicPalette.createdAt, new SimpleDateFormat("dd MMM yyyy", Locale.US)) + ", " + DialogUtils.formatDate(triadicPalette.createdAt, new SimpleDateFormat("hh:mm a", Locale.US)));
                triadicHolder.baseWallpaperCard.setOnClickListener(new TriadicWallpaperListener(this, triadicBaseName, 0));
                triadicHolder.firstWallpaperCard.setOnClickListener(new TriadicWallpaperListener(this, triadicFirstName, 1));
                triadicHolder.secondWallpaperCard.setOnClickListener(new TriadicWallpaperListener(this, triadicSecondName, 2));
                triadicHolder.colorRowTop.setBackgroundColor(triadicBaseColor);
                triadicHolder.colorRowMiddle.setBackgroundColor(triadicFirstColor);
                triadicHolder.colorRowBottom.setBackgroundColor(triadicSecondColor);
                triadicHolder.baseText.setText(new StringBuilder(DialogUtils.concat(triadicBaseName, "\n", triadicBaseHex)));
                triadicHolder.firstText.setText(new StringBuilder(DialogUtils.concat(triadicFirstName, "\n", triadicFirstHex)));
                triadicHolder.secondText.setText(new StringBuilder(DialogUtils.concat(triadicSecondName, "\n", triadicSecondHex)));
                triadicHolder.baseText.setOnClickListener(new TriadicCopyListener(this, triadicBaseName, triadicBaseHex, 0));
                triadicHolder.firstText.setOnClickListener(new TriadicCopyListener(this, triadicFirstName, triadicFirstHex, 1));
                triadicHolder.secondText.setOnClickListener(new TriadicCopyListener(this, triadicSecondName, triadicSecondHex, 2));
                triadicHolder.shareCard.setOnClickListener(new TriadicShareSaveListener(triadicHolder, this));
                triadicHolder.saveCard.setOnClickListener(new TriadicShareSaveListener(this, triadicHolder));
                triadicHolder.deleteCard.setOnClickListener(new TriadicDeleteRenameListener(triadicHolder, this, triadicPalette));
                triadicHolder.nameText.setOnClickListener(new TriadicDeleteRenameListener(this, triadicPalette, triadicHolder));
                triadicHolder.itemView.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.splash_logo_anim));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypeIgnored) {
        // The framework's viewType argument is ignored. getItemViewType is not overridden, so that
        // argument is always 0, and this.viewType alone picks the layout and holder, giving every
        // row in one adapter the same kind.
        switch (this.viewType) {
            case 0:
                // Inflating with attachToRoot false takes the row's layout params from parent but
                // leaves attaching the row to RecyclerView.
                final View analogousRow = LayoutInflater.from(this.context).inflate(R.layout.item_saved_three_colors, parent, false);
                return new AnalogousViewHolder(analogousRow);
            case 1:
                final View complementRow = LayoutInflater.from(this.context).inflate(R.layout.item_saved_complement, parent, false);
                return new ComplementViewHolder(complementRow);
            case 2:
                final View solidRow = LayoutInflater.from(this.context).inflate(R.layout.item_saved_single, parent, false);
                return new GridViewHolder(solidRow);
            case 3:
                // Analogous, split-complement and triadic rows inflate the same
                // item_saved_three_colors layout but wrap it in different holder classes, so a
                // change to that layout affects all three.
                final View splitComplementRow = LayoutInflater.from(this.context).inflate(R.layout.item_saved_three_colors, parent, false);
                return new SplitComplementViewHolder(splitComplementRow);
            case 4:
                final View swatchRow = LayoutInflater.from(this.context).inflate(R.layout.item_saved_image_palette, parent, false);
                return new ImagePaletteViewHolder(swatchRow);
            case 5:
                final View tetradicRow = LayoutInflater.from(this.context).inflate(R.layout.item_saved_tetradic, parent, false);
                return new TetradicViewHolder(tetradicRow);
            default:
                // onBindViewHolder's default branch casts to TriadicViewHolder to match this
                // holder.
                final View triadicRow = LayoutInflater.from(this.context).inflate(R.layout.item_saved_three_colors, parent, false);
                return new TriadicViewHolder(triadicRow);
        }
    }
}
