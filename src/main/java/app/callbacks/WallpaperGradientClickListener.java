/*
 * Click handler for the wallpaper screen whose action depends on kind. Kinds 1 and 3, and any
 * value outside 0 to 3, rebuild a two-color linear gradient from the screen's leftColor and
 * rightColor strings. They differ only in direction, store the result on the Wallpaper and set it
 * as the background layout. Kind 0 delegates to applyGradient, and kind 2 starts the download
 * path.
 */
package app.callbacks;

import app.saving.PaletteUtilsKt;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.blogspot.calvotro.colorpalette.activities.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperGradientClickListener implements View.OnClickListener {
    /**
     * 0 applies the gradient, 1 draws top to bottom, 2 downloads, 3 draws top-left to
     * bottom-right, and every other value draws top-right to bottom-left.
     */
    public final int kind;
    public final Wallpaper wallpaper;

    public WallpaperGradientClickListener(Wallpaper wallpaper, int kind) {
        this.kind = kind;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Wallpaper wallpaper = this.wallpaper;
        switch (kind) {
            case 0: {
                // Delegates fully; no drawable is built on this path.
                wallpaper.applyGradient();
                return;
            }
            case 1: {
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                // Both colors are read at click time, so the current field values are used, not
                // those from when the listener was made.
                String leftColor = wallpaper.leftColor;
                int endColor = 0;
                // parseColor accepts forms such as "#RRGGBB", e.g. "#FF0000" gives 0xFFFF0000, and
                // throws IllegalArgumentException for strings it cannot read. A null color becomes
                // 0, fully transparent, so that end fades to nothing.
                int startColor = leftColor != null ? Color.parseColor(leftColor) : 0;
                String rightColor = wallpaper.rightColor;
                if (rightColor != null) {
                    endColor = Color.parseColor(rightColor);
                }
                // Array order sets the direction: startColor is drawn at the top of TOP_BOTTOM and
                // endColor at the bottom.
                GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
                // gradientDrawable is stored before it is set as the background, so it always matches the
                // gradient on screen.
                wallpaper.gradientDrawable = gradientDrawable;
                // A zero radius keeps square corners, so the gradient fills the layout edge to
                // edge.
                gradientDrawable.setCornerRadius(0.0f);
                View background = wallpaper.backgroundLayout;
                if (background != null) {
                    // A missing backgroundLayout throws an uninitialized-property error after the
                    // new drawable has already been stored.
                    GradientDrawable current = wallpaper.gradientDrawable;
                    if (current != null) {
                        background.setBackground(current);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gd");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("background");
                    throw null;
                }
            }
            case 2: {
                // The download is prepared first. Then the icon is hidden, the progress
                // bar is shown, and the permission request is launched through
                // resultLauncher.
                PaletteUtilsKt.showInterstitialAd(wallpaper.self);
                ImageView imageView = wallpaper.previewImage;
                // The icon is hidden and the progress bar shown before launching, and this path
                // does not restore them; if either view is unbound, it throws before the launch.
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    View progress = wallpaper.progressBar;
                    if (progress != null) {
                        progress.setVisibility(View.VISIBLE);
                        wallpaper.resultLauncher.launch(PaletteUtilsKt.getStoragePermissions());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("downloadBtnPb");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("downloadBtnIcon");
                throw null;
            }
            // Same steps as kind 1, with a diagonal from top-left to bottom-right.
            case 3: {
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
                String leftColor = wallpaper.leftColor;
                int endColor = 0;
                int startColor = leftColor != null ? Color.parseColor(leftColor) : 0;
                String rightColor = wallpaper.rightColor;
                if (rightColor != null) {
                    endColor = Color.parseColor(rightColor);
                }
                GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
                // Each click replaces the stored drawable with a new one rather than reorienting
                // the old one.
                wallpaper.gradientDrawable = gradientDrawable;
                gradientDrawable.setCornerRadius(0.0f);
                View background = wallpaper.backgroundLayout;
                if (background != null) {
                    GradientDrawable current = wallpaper.gradientDrawable;
                    if (current != null) {
                        background.setBackground(current);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gd");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("background");
                    throw null;
                }
            }
            // Any kind other than 0 to 3, including negatives, lands here and draws the top-right
            // to bottom-left diagonal.
            default: {
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TR_BL;
                String leftColor = wallpaper.leftColor;
                int endColor = 0;
                int startColor = leftColor != null ? Color.parseColor(leftColor) : 0;
                String rightColor = wallpaper.rightColor;
                if (rightColor != null) {
                    endColor = Color.parseColor(rightColor);
                }
                GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
                wallpaper.gradientDrawable = gradientDrawable;
                gradientDrawable.setCornerRadius(0.0f);
                View background = wallpaper.backgroundLayout;
                if (background != null) {
                    GradientDrawable current = wallpaper.gradientDrawable;
                    if (current != null) {
                        background.setBackground(current);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gd");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("background");
                    throw null;
                }
            }
        }
    }
}
