/*
 * Opens the Wallpaper screen with two colour strings as extras. It checks the background gradient,
 * the preview buttons that change the gradient's orientation, and the download both when the image
 * permission is granted and when it is denied. Native graphics mode makes bitmaps and drawables
 * real instead of shadowed.
 */
package com.blogspot.calvotro.colorpalette;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.blogspot.calvotro.colorpalette.activities.Wallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Issue 10: the Wallpaper screen, its gradient previews and its download. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    private Wallpaper start(String left, String right) {
        // The colours are passed as #RRGGBB strings under the keys left_color and right_color.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Wallpaper.class)
                .putExtra("left_color", left).putExtra("right_color", right);
        Wallpaper activity = Robolectric.buildActivity(Wallpaper.class, intent).setup().get();
        // Idles so anything the screen posted during setup runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static GradientDrawable background(Wallpaper activity) {
        // The layout's background is cast to GradientDrawable, so any other background type throws
        // ClassCastException here.
        return (GradientDrawable) activity.findViewById(R.id.wallpaper_layout).getBackground();
    }

    @Test
    public void previewsSwitchTheGradient() {
        Wallpaper activity = start("#FF0000", "#0000FF");
        // The gradient starts left to right, and #FF0000 and #0000FF parse to Color.RED and
        // Color.BLUE, in that order.
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, background(activity).getOrientation());
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, background(activity).getColors());

        activity.findViewById(R.id.preview_top_bottom).performClick();
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, background(activity).getOrientation());
        activity.findViewById(R.id.preview_top_left_bottom_right).performClick();
        assertEquals(GradientDrawable.Orientation.TL_BR, background(activity).getOrientation());
        activity.findViewById(R.id.preview_top_right_bottom_left).performClick();
        assertEquals(GradientDrawable.Orientation.TR_BL, background(activity).getOrientation());
        // The last click returns to left-right, showing that a preview can restore the first
        // orientation.
        activity.findViewById(R.id.preview_left_right).performClick();
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, background(activity).getOrientation());
    }

    @Test
    public void equalColoursHideThePreviews() {
        // With both colours #2979FF, the previews are INVISIBLE, not GONE, so they keep their
        // space in the layout.
        Wallpaper activity = start("#2979FF", "#2979FF");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.preview_left_right).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.preview_top_right_bottom_left).getVisibility());
    }

    @Test
    public void downloadSavesThePicture() {
        // The permission is granted before start, so clicking download saves without a permission
        // request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Wallpaper activity = start("#FF0000", "#0000FF");
        activity.findViewById(R.id.download_wallpaper_button).performClick();
        // A single idle is enough here, unlike the share sheet's download, which must be awaited.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Image Saved.", ShadowToast.getTextOfLatestToast());
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Color Palette/Wallpapers").listFiles();
        assertEquals(1, files.length);
        // A PNG named with 8 digits, an underscore and 6 digits, under Pictures/Color
        // Palette/Wallpapers.
        assertTrue(files[0].getName().matches("color_palette_\\d{8}_\\d{6}\\.png"));
        assertTrue(files[0].length() > 0);
        // After saving, the preview image is shown again and the progress bar is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.preview_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.download_progress_bar).getVisibility());
    }

    @Test
    public void deniedPermissionIsReported() {
        Wallpaper activity = start("#FF0000", "#0000FF");
        // No permission was granted, so the click requests one and leaves the progress bar showing
        // until the answer arrives.
        activity.findViewById(R.id.download_wallpaper_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_progress_bar).getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The denial is handed straight to the activity with the request's own code and
        // permissions, as the system would do.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Permission required to download image!", ShadowToast.getTextOfLatestToast());
        // A denial also hides the progress bar.
        assertEquals(View.GONE, activity.findViewById(R.id.download_progress_bar).getVisibility());
    }
}
