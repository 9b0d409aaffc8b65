/*
 * Builds a swatch tab around one image: onCreateView() inflates the layout, stores its views and
 * routes clicks on the image, URL card and sheet button to SwatchClickListener by index. Three
 * result launchers, registered once per instance, report to SwatchResultCallback with their own
 * index. loadScaledImage() fetches a uri through Picasso into autoImage and hands completion to
 * PaletteCallbacks, so it can only run after onCreateView() has stored autoImage. The fields are
 * public and shared with those listener and callback classes, which read and write them.
 */
package app.extract;

import com.blogspot.calvotro.colorpalette.R;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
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
import app.palette.models.ColorSwatch;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Works like AutoImageFragment but adds a third launcher and loads through PaletteCallbacks. The
 * context comes from onAttach() and the views from onCreateView().
 */
public final class AutoImageListFragment extends androidx.fragment.app.Fragment {
    public Context context;
    public String url = "";
    public Bitmap bitmap;
    /**
     * Launched with an array of permission names; the grant map it returns goes to
     * SwatchResultCallback index 0.
     */
    public final ActivityResultLauncher<String[]> pickerLauncher;
    public final ActivityResultLauncher<String[]> cropLauncher;
    /**
     * Unlike the other two, this launcher takes an Intent and returns the started activity's
     * result.
     */
    public final ActivityResultLauncher<android.content.Intent> saveLauncher;
    /**
     * Replaced by a new empty list on every onCreateView(), so entries from an earlier view are
     * dropped.
     */
    public ArrayList<ColorSwatch> colorList;
    public TextView infoText;
    public Dialog urlDialog;
    public ImageView autoImage;
    public RecyclerView rv;
    public CardView urlDg;
    public CardView sheetBtn;

    public AutoImageListFragment() {
        super();
        // SwatchResultCallback indices 0, 1 and 2 belong to the picker, crop and save launchers.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (ActivityResultCallback) new SwatchResultCallback(this, 0));
        // Registering in the constructor meets the rule that launchers be registered before the
        // fragment is created; registering later throws.
        cropLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (ActivityResultCallback) new SwatchResultCallback(this, 1));
        saveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new SwatchResultCallback(this, 2));
    }

    /**
     * It throws if autoImage has not been created.
     */
    public void loadScaledImage(Uri uri) {
        Picasso imageLoader = Picasso.get();
        imageLoader.getClass();

        RequestCreator request = imageLoader.load(uri);
        // Scaling down needs a target size
        request.resize(1024, 1024);
        request.onlyScaleDown();
        request.centerInside();

        ImageView image = autoImage;

        if (image != null) {
            // The current drawable is passed along before the load starts, the same as in the
            // other image tabs.
            request.placeholder(image.getDrawable());

            image = autoImage;
            if (image != null) {
                // The request is asynchronous; PaletteCallbacks is called once loading succeeds or
                // fails.
                request.into(image, new PaletteCallbacks(this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("autoImage");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("autoImage");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_auto_image_list, container, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflate(...)");
        this.colorList = new ArrayList<>();

        View found = rootView.findViewById(R.id.swatch_rv);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        // Each lookup is checked before the cast, so a missing id fails here instead of later on a
        // null field.
        this.rv = (RecyclerView) found;

        found = rootView.findViewById(R.id.url_card);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.urlDg = (CardView) found;

        found = rootView.findViewById(R.id.swatch_info);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.infoText = (TextView) found;

        found = rootView.findViewById(R.id.swatch_sheet_btn);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.sheetBtn = (CardView) found;

        found = rootView.findViewById(R.id.swatch_image);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.autoImage = (ImageView) found;

        // SwatchClickListener indices: 0 is the image, 1 the URL card and 2 the sheet button.
        this.autoImage.setOnClickListener(
                new SwatchClickListener(this, 0)
        );

        // The local copy shadows the field; the null checks below then guard each listener
        // assignment.
        CardView urlDg = this.urlDg;
        if (urlDg != null) {
            urlDg.setOnClickListener(
                    new SwatchClickListener(this, 1)
            );

            CardView sheetBtn = this.sheetBtn;
            if (sheetBtn != null) {
                sheetBtn.setOnClickListener(
                        new SwatchClickListener(this, 2)
                );
                // The view is returned only after all three click listeners are set.
                return rootView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sheetBtn");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("urlDg");
        throw null;
    }
}
