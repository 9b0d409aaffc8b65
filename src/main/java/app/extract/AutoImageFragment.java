/*
 * Shows an image chosen by the user and gives the loaded result to an ExtractCallback that holds
 * this fragment. The constructor registers two activity-result launchers, each wrapping an
 * ImageResultCallback for this fragment, told apart by mode 0 or 1. onCreateView() inflates the
 * layout, resets the color list, stores the views and wires AutoImageClickListener modes 0, 1 and
 * 2 to the image, the URL card and the sheet button. loadScaledImage() reads autoImage, so it
 * works only after onCreateView() has run.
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
import app.palette.models.ColorCode;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Tab that loads an image scaled down and passes the result to ExtractCallback. The context comes
 * from onAttach() and the views from onCreateView().
 */
public final class AutoImageFragment extends androidx.fragment.app.Fragment {

    /**
     * Null until onAttach() stores the host context.
     */
    public Context context;
    public final ActivityResultLauncher<android.content.Intent> pickerLauncher;
    public final ActivityResultLauncher<String[]> cropLauncher;
    public String url = "";
    public Bitmap bitmap;
    public TextView infoText;
    public ArrayList<ColorCode> colorList;

    public Dialog urlDialog;
    public CardView urlDg;
    public RecyclerView rv;
    public ImageView autoImage;
    public CardView sheetBtn;

    public AutoImageFragment() {
        super();
        // Registering in the constructor meets the AndroidX rule that launchers be registered
        // before the fragment is created; registering at a later lifecycle step throws
        // IllegalStateException. Both launchers use the same callback class, and only the mode
        // argument differs.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new ImageResultCallback(this, 0));
        // This launcher uses the multiple-permissions contract, so its callback receives a map of
        // permission names to grant results, not an activity result.
        cropLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (ActivityResultCallback) new ImageResultCallback(this, 1));
    }

    /**
     * Loads uri into autoImage with scale-down options set. It throws when autoImage has not been
     * created.
     */
    public void loadScaledImage(Uri uri) {
        Picasso imageLoader0 = Picasso.get();
        // getClass() acts only as a null check here: it throws NullPointerException if
        // Picasso.get() returned null.
        imageLoader0.getClass();

        RequestCreator request0 = imageLoader0.load(uri);
        // Scaling down needs a target size
        request0.resize(1024, 1024);
        // With onlyScaleDown, an image already inside the 1024 box keeps its size and only larger
        // ones shrink. centerInside keeps the aspect ratio, so a 4000x3000 photo becomes 1024x768
        // and a 600x400 one stays 600x400.
        request0.onlyScaleDown();

        request0.centerInside();

        ImageView image0 = autoImage;
        if (image0 != null) {
            // The picture already shown stays visible while the new one loads, so the view does
            // not go blank between picks.
            request0.placeholder(image0.getDrawable());

            // autoImage is read again before into(). Either null branch ends in the same
            // UninitializedPropertyAccessException.
            image0 = autoImage;
            if (image0 != null) {
                request0.into(image0, new ExtractCallback(this));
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_auto_image, container, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflate(...)");

        // Each new view gets a fresh list, so colors held by an earlier view are dropped when the
        // view is rebuilt.
        colorList = new ArrayList<>();
        View recyclerViewFound = rootView.findViewById(R.id.auto_rv);
        // Each lookup throws NullPointerException if the id is missing from the layout, so every
        // id used here must exist in fragment_auto_image.
        Intrinsics.checkNotNullExpressionValue(recyclerViewFound, "findViewById(...)");
        rv = (RecyclerView) recyclerViewFound;

        View urlFound = rootView.findViewById(R.id.url_card);
        Intrinsics.checkNotNullExpressionValue(urlFound, "findViewById(...)");
        urlDg = (CardView) urlFound;

        View titleFound = rootView.findViewById(R.id.auto_info);
        Intrinsics.checkNotNullExpressionValue(titleFound, "findViewById(...)");
        infoText = (TextView) titleFound;

        View sheetFound = rootView.findViewById(R.id.sheet_btn);
        Intrinsics.checkNotNullExpressionValue(sheetFound, "findViewById(...)");
        sheetBtn = (CardView) sheetFound;

        View imageFound = rootView.findViewById(R.id.auto_image);
        Intrinsics.checkNotNullExpressionValue(imageFound, "findViewById(...)");
        autoImage = (ImageView) imageFound;

        // Mode 0 tells the shared listener that the image itself was tapped. The URL card and
        // sheet button below use modes 1 and 2.
        autoImage.setOnClickListener(
                new AutoImageClickListener(
                        this, 0)
        );
        CardView urlDgTemp = urlDg;

        if (urlDgTemp != null) {
            urlDgTemp.setOnClickListener(
                    new AutoImageClickListener(this, 1)
            );
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("urlDg");
            throw null;
        }

        CardView sheetBtnTemp = sheetBtn;

        if (sheetBtnTemp != null) {
            sheetBtnTemp.setOnClickListener(
                    new AutoImageClickListener(this, 2)
            );
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sheetBtn");
            throw null;
        }

        return rootView;
    }
}
