package app.colorpicker2;

import kotlin.jvm.internal.Intrinsics;
import A3.D_2;
import A3.F_2;
import A3.z_2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.C_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Tab that loads an image scaled down and passes the result to ExtractCallback. The context comes
 * from r() and the views from t().
 */
public final class AutoImageFragment extends androidx.fragment.app.r_2 {

    public Context context;
    public final androidx.fragment.app.o_2 pickerLauncher;
    public final androidx.fragment.app.o_2 cropLauncher;
    /**
     * url starts as an empty string, not null.
     */
    public String url = "";
    public Bitmap bitmap;
    public TextView titleText;
    public ArrayList list;

    public Dialog dialog;
    public CardView urlDialog;
    public RecyclerView recyclerView;
    public ImageView autoImage;
    public CardView sheetButton;

    public AutoImageFragment() {
        super();
        // Two launchers are built in the constructor. ImageResultCallback index 0 and 1 tell them
        // apart.
        pickerLauncher = (androidx.fragment.app.o_2) F(new ImageResultCallback(this, 0), new C_2(2));
        cropLauncher = (androidx.fragment.app.o_2) F(new ImageResultCallback(this, 1), new C_2(1));
    }

    /**
     * Loads uri into autoImage with scale-down options set. It throws IllegalStateException when
     * both c and b are 0 after a(), and it also throws when autoImage has not been created.
     */
    public void loadScaledImage(Uri uri) {
        z_2 imageLoader0 = z_2.d();
        imageLoader0.getClass();

        F_2 request0 = new F_2(imageLoader0, uri);
        D_2 option0 = request0.b;
        option0.a();

        // Scaling down needs a target size
        if (option0.c == 0 && option0.b == 0) {
            throw new IllegalStateException("onlyScaleDown can not be applied without resize");
        }
        option0.e = true;

        option0.d = true;

        ImageView image0 = autoImage;
        if (image0 != null) {
            // The current drawable is handed to the request, the same as in ImageColorFragment,
            // where it keeps the old picture showing while the new one loads.
            request0.c = image0.getDrawable();

            image0 = autoImage;
            if (image0 != null) {
                request0.a(image0, new ExtractCallback(this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("autoImage");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("autoImage");
        throw null;
    }

    @Override
    public void r(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.r(context);
        this.context = context;
    }

    @Override
    public View t(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(2131558558, container, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflate(...)");

        list = new ArrayList<>();
        View recyclerViewFound = rootView.findViewById(2131362147);
        Intrinsics.checkNotNullExpressionValue(recyclerViewFound, "findViewById(...)");
        recyclerView = (RecyclerView) recyclerViewFound;

        View urlFound = rootView.findViewById(2131362247);
        Intrinsics.checkNotNullExpressionValue(urlFound, "findViewById(...)");
        urlDialog = (CardView) urlFound;

        View titleFound = rootView.findViewById(2131362254);
        Intrinsics.checkNotNullExpressionValue(titleFound, "findViewById(...)");
        titleText = (TextView) titleFound;

        View sheetFound = rootView.findViewById(2131362593);
        Intrinsics.checkNotNullExpressionValue(sheetFound, "findViewById(...)");
        sheetButton = (CardView) sheetFound;

        View imageFound = rootView.findViewById(2131361928);
        Intrinsics.checkNotNullExpressionValue(imageFound, "findViewById(...)");
        autoImage = (ImageView) imageFound;

        // Click indices for AutoImageClickListener: 0 is the image, 1 the URL card and 2 the sheet
        // button.
        autoImage.setOnClickListener(
                new AutoImageClickListener(
                        this, 0)
        );
        CardView urlDgTemp = urlDialog;

        if (urlDgTemp != null) {
            urlDgTemp.setOnClickListener(
                    new AutoImageClickListener(this, 1)
            );
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("urlDg");
            throw null;
        }

        CardView sheetBtnTemp = sheetButton;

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
