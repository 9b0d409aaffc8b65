/*
 * Shows one image, holds colors taken from it in a grid, and opens a dialog where a finger picks
 * single pixels. onCreateView() resets the list, finds the views and the host activity's
 * ViewPager2, and builds a 3-column grid with a ListColorAdapter. It also wires
 * PaletteClickListener modes 1 to 4 to the image, link button, FAB and export button; the dialog's
 * action button uses mode 0. The picked color lives in the color field. showImageDialog() seeds it
 * from the bitmap, ColorPickTouchListener overwrites it on each drag, and updateColorViews()
 * paints it onto the dialog's card, labels and cursor. The source field decides whether the dialog
 * shows the bitmap or imageUri.
 */
package app.extract;

import com.blogspot.calvotro.colorpalette.R;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.palette.ui.ListColorAdapter;

import android.view.Window;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blogspot.calvotro.colorpalette.activities.ExtractColors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callbacks.DialogDismissListener;
import app.util.DialogUtils;
import app.palette.models.ColorCode;
import app.saving.ImageSource;

import java.util.ArrayList;

/**
 * Tab that shows a chosen image, lists colors taken from it, and opens a dialog for picking single
 * pixels. Its fields are filled by onAttach() and onCreateView(), and most methods throw if called before those run.
 */
public final class ImageColorFragment extends androidx.fragment.app.Fragment {
    /**
     * Set in onAttach(). onCreateView() casts it to ExtractColors to reach the activity's pager.
     */
    public Context context;

    public RecyclerView rv;

    public ArrayList<ColorCode> list;
    /**
     * Both launchers report to ImagePickerCallback instances for this fragment, with modes 0 and
     * 1.
     */
    public final ActivityResultLauncher<android.content.Intent> pickerLauncher;
    public final ActivityResultLauncher<String[]> cropLauncher;

    public ListColorAdapter adapter;
    /**
     * The host activity's pager, found in onCreateView(). ColorPickTouchListener switches its
     * swiping off during a drag and back on afterwards.
     */
    public ViewPager2 pager;

    public ImageView image;
    public FloatingActionButton fab;
    /**
     * Loaded into the image view by loadImage(), and shown in the dialog for every source other
     * than URL.
     */
    public Uri imageUri;
    /**
     * showImageDialog() needs this for every source. It supplies the URL image and the first
     * sampled pixel, so a null bitmap makes the dialog throw.
     */
    public Bitmap bitmap;
    public Dialog urlDialog;
    /**
     * Must be set before showImageDialog(), which throws while it is null.
     */
    public ImageSource source;
    public TextView infoText;

    /**
     * The current pick, shared by the dialog, ColorPickTouchListener and updateColorViews().
     */
    public ColorCode color;
    public CardView imageLinkButton;
    public CardView exportSheetBtn;
    public String captureName;

    public ImageColorFragment() {
        super();
        // Registered in the constructor because AndroidX requires launchers to be registered
        // before the fragment is created.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new ImagePickerCallback(this, 0));
        cropLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (ActivityResultCallback) new ImagePickerCallback(this, 1));
    }

    public void loadImage() {

        Picasso loader = Picasso.get();
        Uri uri = imageUri;
        // getClass() serves only as a null check on the loader.
        loader.getClass();
        // Unlike AutoImageFragment.loadScaledImage(), this request sets no resize or 1024 limit.
        RequestCreator request = loader.load(uri);

        ImageView image = this.image;
        if (image != null) {
            // Keep the current picture as placeholder while the new one loads
            request.placeholder(image.getDrawable());

            ImageView target = this.image;
            if (target != null) {
                // Picasso notifies ImageLoadCallback, which holds this fragment, when the load
                // succeeds or fails.
                request.into(target, new ImageLoadCallback(this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("image");
        throw null;
    }

    public void showImageDialog() {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Dialog dialog = new Dialog(context);
        DialogUtils.windowAttributes(dialog).windowAnimations = R.style.DialogAnimation;
        android.widget.ImageView biggerImage = (android.widget.ImageView) DialogUtils.setUpDialog(dialog, R.drawable.dialog_background, Window.FEATURE_NO_TITLE, R.layout.dialog_pick_color, R.id.pick_image);
        android.widget.ImageView cursorView = dialog.findViewById(R.id.pick_cursor);
        CardView closeBtn = dialog.findViewById(R.id.pick_close);
        CardView colorCard = dialog.findViewById(R.id.pick_color_card);
        TextView hexText = dialog.findViewById(R.id.pick_hex);
        TextView rgbText = dialog.findViewById(R.id.pick_rgb);
        TextView actionButton = dialog.findViewById(R.id.pick_action);
        closeBtn.setOnClickListener(new DialogDismissListener(dialog, 2));

        // Tapping either label copies its current text to the clipboard.
        hexText.setOnClickListener(new CopyTextClickListener(this, hexText, 0));
        rgbText.setOnClickListener(new CopyTextClickListener(this, rgbText, 1));
        // The touch listener receives this dialog's card and labels, so each drag refreshes them
        // through updateColorViews().
        biggerImage.setOnTouchListener(new ColorPickTouchListener(biggerImage, cursorView, this, colorCard, hexText, rgbText));
        // Mode 0 is the dialog's action. The fragment's own controls use modes 1 to 4.
        actionButton.setOnClickListener(
                new PaletteClickListener(this, 0)
                );
        ImageSource source = this.source;
        if (source == null) {
            Intrinsics.throwUninitializedPropertyAccessException("source");
            throw null;
        }
        // A URL image exists only as the bitmap field, while every other source is shown from
        // imageUri.
        if (source == ImageSource.URL) {
            biggerImage.setImageBitmap(bitmap);
        } else
            biggerImage.setImageURI(imageUri);
        FloatingActionButton fabButton = fab;
        if (fabButton != null) {
            // The FAB is made visible once the dialog's views and listeners are in place.
            fabButton.setVisibility(android.view.View.VISIBLE);

            // Initial color is the pixel at the cursor's screen position
            int[] location = new int[2];
            // The cursor's screen coordinates are used directly as bitmap coordinates, with no
            // scaling. getPixel throws IllegalArgumentException when either one falls outside the
            // bitmap, for example x = 1200 on a 1024-wide bitmap, and nothing here catches it.
            cursorView.getLocationOnScreen(location);
            Bitmap sourceBitmap = bitmap;
            // Throws NullPointerException if bitmap was never set, even when the dialog shows
            // imageUri.
            Intrinsics.checkNotNull(sourceBitmap);
            int pixel = sourceBitmap.getPixel(location[0], location[1]);
            // Color.rgb rebuilds the pixel fully opaque, so any alpha in the bitmap is dropped.
            ColorCode pickedColor = new ColorCode(Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel)));
            color = pickedColor;
            CardView card = colorCard;
            Intrinsics.checkNotNull(card);
            updateColorViews(card, hexText, rgbText, cursorView);

            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fab");
        throw null;
    }

    /**
     * Reads color afresh before each use and throws UninitializedPropertyAccessException if it is
     * null, so color must be set before this is called. imageView is the cursor, which gets a
     * contrasting tint.
     */
    public void updateColorViews(CardView colorCard, TextView hexText, TextView rgbText, android.widget.ImageView imageView) {
        ColorCode color = this.color;
        if (color != null) {
            colorCard.setCardBackgroundColor(color.color);
            color = this.color;
            if (color != null) {
                hexText.setText(color.name);
                color = this.color;
                if (color != null) {
                    rgbText.setText(color.hex);
                    ColorCode color_ = this.color;
                    if (color_ != null) {
                        int colorint = color_.color;

                        // Perceived brightness decides between a dark and a light cursor
                        int sum = Color.red(colorint) * 299 + Color.green(colorint) * 587 + Color.blue(colorint) * 114;
                        // Integer division by the weight total of 1000 keeps the result between 0
                        // and 255. Pure red gives 255*299/1000 = 76, so it gets a white cursor and
                        // light text. Mid grey 128 gives 128, so it gets a black cursor and dark
                        // text.
                        int sumAdjusted = sum / 1000;

                        if (sumAdjusted > 125) {
                            // Color.BLACK is 0xFF000000 and Color.WHITE is 0xFFFFFFFF.
                            imageView.setColorFilter(Color.BLACK);
                        } else {
                            imageView.setColorFilter(Color.WHITE);
                        }

                        // The cursor cutoff is 125 but the text cutoff is 119, so brightness from
                        // 120 to 125 gets dark text with a white cursor; grey 122, for example,
                        // gives 122.
                        color_ = this.color;
                        if (color_ != null) {
                            // Dark text on colours brighter than #777777 (brightness 119).
                            if (sumAdjusted > 119) {
                                rgbText.setTextColor(Color.parseColor("#212121"));
                                hexText.setTextColor(Color.parseColor("#212121"));
                            } else {
                                rgbText.setTextColor(Color.parseColor("#EEEEEE"));
                                hexText.setTextColor(Color.parseColor("#EEEEEE"));
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("color");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("color");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("color");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("color");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("color");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Stored for later use; onCreateView() and showImageDialog() throw while it is missing.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_image_color, container, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflate(...)");

        // Each view creation starts with a new empty list, and the adapter below holds this same
        // object.
        list = new ArrayList<>();

        View recyclerFound = rootView.findViewById(R.id.manual_rv);
        Intrinsics.checkNotNullExpressionValue(recyclerFound, "findViewById(...)");
        this.rv = (RecyclerView) recyclerFound;
        View fabFound = rootView.findViewById(R.id.manual_fab);
        Intrinsics.checkNotNullExpressionValue(fabFound, "findViewById(...)");
        this.fab = (FloatingActionButton) fabFound;
        View sheetFound = rootView.findViewById(R.id.manual_sheet_btn);
        Intrinsics.checkNotNullExpressionValue(sheetFound, "findViewById(...)");
        this.exportSheetBtn = (CardView) sheetFound;

        Context ctx = this.context;
        if (ctx != null) {
            // The host must be an ExtractColors activity, or the cast throws ClassCastException.
            // Its layout must already contain vpExtract, or the check below throws
            // NullPointerException.
            View found = ((ExtractColors) ctx).findViewById(R.id.vpExtract);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
            this.pager = (ViewPager2) found;

            found = rootView.findViewById(R.id.manual_image);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
            this.image = (android.widget.ImageView) found;
            found = rootView.findViewById(R.id.manual_link_btn);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
            imageLinkButton = (CardView) found;

            found = rootView.findViewById(R.id.manual_info);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
            this.infoText = (TextView) found;

            RecyclerView rv = this.rv;
            if (rv != null) {

                if (this.context != null) {
                    // Always 3 columns, with no change for landscape.
                    GridLayoutManager layoutManager = new GridLayoutManager(this.context, 3);
                    rv.setLayoutManager(layoutManager);

                    ctx = this.context;
                    if (ctx != null) {
                        ArrayList colorList = this.list;
                        if (colorList != null) {
                            // The adapter gets its own ImageLoadCallback bound to this fragment,
                            // separate from the one loadImage() creates.
                            ImageLoadCallback callback = new ImageLoadCallback(this);
                            ListColorAdapter newAdapter = new ListColorAdapter(ctx, colorList, false, callback);
                            adapter = newAdapter;
                            RecyclerView adapterTarget = this.rv;
                            if (adapterTarget != null) {
                                adapterTarget.setAdapter(newAdapter);

                                View target = this.image;
                                if (target != null) {
                                    // Modes 1 to 4 tell the shared listener which control was
                                    // tapped: the image, the link button, the FAB or the export
                                    // sheet button.
                                    target.setOnClickListener(
                                            new PaletteClickListener(this, 1)
                                            );
                                    target = this.imageLinkButton;
                                    if (target != null) {
                                        target.setOnClickListener(
                                                new PaletteClickListener(this, 2)
                                        );
                                        target = this.fab;
                                        if (target != null) {
                                            target.setOnClickListener(
                                                    new PaletteClickListener(this, 3)
                                            );
                                            target = this.exportSheetBtn;
                                            if (target != null) {
                                                target.setOnClickListener(
                                                        new PaletteClickListener(this, 4)
                                                );
                                                // Reached only when every view and field above was
                                                // found; any missing one throws with its name
                                                // instead.
                                                return rootView;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("exportSheetBtn");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("fab");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("imageLinkBtn");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("image");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("rv");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("list");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }
}
