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
 * Works like AutoImageFragment but adds a third launcher and loads through PaletteCallbacks. The
 * context comes from r() and the views from t().
 */
public final class AutoImageListFragment extends androidx.fragment.app.r_2 {
    public Context context;
    public String url = "";
    public Bitmap bitmap;
    public final androidx.fragment.app.o_2 pickerLauncher;
    public final androidx.fragment.app.o_2 cropLauncher;
    public final androidx.fragment.app.o_2 saveLauncher;
    public ArrayList list;
    public TextView titleText;
    public Dialog dialog;
    public ImageView autoImage;
    public RecyclerView recyclerView;
    public CardView urlDialog;
    public CardView sheetButton;

    public AutoImageListFragment() {
        super();
        // SwatchResultCallback indices 0, 1 and 2 belong to the picker, crop and save launchers.
        pickerLauncher = (androidx.fragment.app.o_2) F(new SwatchResultCallback(this, 0), new C_2(1));
        cropLauncher = (androidx.fragment.app.o_2) F(new SwatchResultCallback(this, 1), new C_2(1));
        saveLauncher = (androidx.fragment.app.o_2) F(new SwatchResultCallback(this, 2), new C_2(2));
    }

    /**
     * It throws IllegalStateException when both c and b are 0 after a(), and it also throws if
     * autoImage has not been created.
     */
    public void loadScaledImage(Uri uri) {
        z_2 imageLoader = z_2.d();
        imageLoader.getClass();

        F_2 request = new F_2(imageLoader, uri);
        D_2 reqOp = request.b;
        reqOp.a();

        // Scaling down needs a target size
        if (reqOp.c == 0 && reqOp.b == 0) {
            throw new IllegalStateException("onlyScaleDown can not be applied without resize");
        }

        reqOp.e = true;
        reqOp.d = true;

        ImageView image = autoImage;

        if (image != null) {
            // The current drawable is passed along before the load starts, the same as in the
            // other image tabs.
            request.c = image.getDrawable();

            image = autoImage;
            if (image != null) {
                request.a(image, new PaletteCallbacks(this));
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
        View rootView = inflater.inflate(2131558586, container, false);
        Intrinsics.checkNotNullExpressionValue(rootView, "inflate(...)");
        this.list = new ArrayList<>();

        View found = rootView.findViewById(2131362278);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.recyclerView = (RecyclerView) found;

        found = rootView.findViewById(2131362247);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.urlDialog = (CardView) found;

        found = rootView.findViewById(2131362277);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.titleText = (TextView) found;

        found = rootView.findViewById(2131362279);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.sheetButton = (CardView) found;

        found = rootView.findViewById(2131362276);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.autoImage = (ImageView) found;

        // SwatchClickListener indices: 0 is the image, 1 the URL card and 2 the sheet button.
        this.autoImage.setOnClickListener(
                new SwatchClickListener(this, 0)
        );

        CardView urlDg = this.urlDialog;
        if (urlDg != null) {
            urlDg.setOnClickListener(
                    new SwatchClickListener(this, 1)
            );

            CardView sheetBtn = this.sheetButton;
            if (sheetBtn != null) {
                sheetBtn.setOnClickListener(
                        new SwatchClickListener(this, 2)
                );
                return rootView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sheetBtn");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("urlDg");
        throw null;
    }
}
