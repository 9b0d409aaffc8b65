/*
 * Previews a two-color gradient full screen and offers a download. onCreate adjusts the window so
 * content can draw behind the system bars, before super.onCreate runs. It then reads the two
 * colors from the launching Intent and binds the views. The four direction previews and the
 * download button get WallpaperGradientClickListeners that differ by an integer code, and the
 * direction previews are hidden when both colors match. applyGradient then paints a left-to-right
 * gradient onto the root layout. WallpaperSaver objects serve both as the permission-result
 * callback and as the download button's insets listener.
 */
package com.blogspot.calvotro.colorpalette.activities;

import app.callbacks.WallpaperGradientClickListener;
import app.callbacks.WallpaperSaver;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.ViewCompat;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blogspot.calvotro.colorpalette.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Showcase gradient as wallpaper
 * <p>
 * Used to display gradient as wallpaper and allows for downloading
 */
@SuppressWarnings("unused")
public final class Wallpaper extends AppCompatActivity {


    public ImageView leftRightView, topBottomView, topLeftBottomRightView, topRightBottomLeftView, previewImage;
    public ConstraintLayout backgroundLayout;
    public CardView downloadButton;
    public GradientDrawable gradientDrawable;
    public ProgressBar progressBar;

    public String leftColor, rightColor;

    public final Wallpaper self = this;

    /**
     * Registered in a field initializer, during construction, because registerForActivityResult
     * must be called before the activity reaches STARTED. The launcher requests several
     * permissions at once.
     */
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    (ActivityResultCallback) new WallpaperSaver(this));

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // The window flags are set before super.onCreate and setContentView so the layout is
        // measured with them. API 27 to 29 match neither branch and get no change.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallpaper);

        // Either extra may be absent and read as null; applyGradient then uses color 0 for it.
        this.leftColor = getIntent().getStringExtra("left_color");
        this.rightColor = getIntent().getStringExtra("right_color");

        View view = findViewById(R.id.preview_left_right);
        // Each checkNotNullExpressionValue throws at once if the layout lacks the id, so a missing
        // view fails here rather than at first use.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        leftRightView = (ImageView) view;

        view = findViewById(R.id.preview_top_bottom);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        topBottomView = (ImageView) view;

        view = findViewById(R.id.wallpaper_layout);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        backgroundLayout = (ConstraintLayout) view;

        view = findViewById(R.id.download_wallpaper_button);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        downloadButton = (CardView) view;

        view = findViewById(R.id.download_progress_bar);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        progressBar = (ProgressBar) view;

        view = findViewById(R.id.preview_top_left_bottom_right);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        topLeftBottomRightView = (ImageView) view;

        view = findViewById(R.id.preview_top_right_bottom_left);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        topRightBottomLeftView = (ImageView) view;

        view = findViewById(R.id.preview_image);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        previewImage = (ImageView) view;


        leftRightView.setOnClickListener(new WallpaperGradientClickListener(this, 0));

        topBottomView.setOnClickListener(new WallpaperGradientClickListener(this, 1));

        downloadButton.setOnClickListener(new WallpaperGradientClickListener(this, 2));

        topLeftBottomRightView.setOnClickListener(new WallpaperGradientClickListener(this, 3));

        topRightBottomLeftView.setOnClickListener(new WallpaperGradientClickListener(this, 4));

        // areEqual also treats two nulls as equal, so missing extras hide the direction previews
        // too. INVISIBLE keeps their space in the layout.
        if (Intrinsics.areEqual(this.leftColor, this.rightColor)){
            leftRightView.setVisibility(View.INVISIBLE);
            topBottomView.setVisibility(View.INVISIBLE);
            topLeftBottomRightView.setVisibility(View.INVISIBLE);
            topRightBottomLeftView.setVisibility(View.INVISIBLE);
        }


        ViewCompat.setOnApplyWindowInsetsListener(downloadButton,
                new WallpaperSaver(this));

        applyGradient();

    }

    // used to draw default gradient
    public final void applyGradient() {
        // A null color becomes 0, a fully transparent int. A non-null string goes through
        // Color.parseColor, which throws IllegalArgumentException when it cannot parse it. For
        // example, "#FF0000" and "#0000FF" give {0xFFFF0000, 0xFF0000FF}.
        int leftColorInt = this.leftColor == null ? 0 : Color.parseColor(this.leftColor);
        int rightColorInt = this.rightColor == null ? 0 : Color.parseColor(this.rightColor);
        int[] colorsArray = new int[]{leftColorInt, rightColorInt };

        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

        // The drawable is kept in a field and set as the whole layout's background; a radius of 0
        // keeps the corners square.
        gradientDrawable = new GradientDrawable(orientation, colorsArray);
        gradientDrawable.setCornerRadius(0f);
        backgroundLayout.setBackground(gradientDrawable);
    }

    public static final int defaultValue = 0;

}
