/*
 * Renders a RecyclerView's whole measured content into one bitmap and then either saves it to the
 * public Pictures folder or shares it through a content URI. The class is a Runnable, and its kind
 * picks which of the two it does. Both branches scroll to the top, measure the list with its width
 * fixed and its height unbounded, fill a background color from PaletteUtilsKt and draw the list.
 * The bitmap then passes through PaletteUtilsKt.stackBitmaps before it is written. The three
 * untyped fields carry the view, the Context and a completion callback, and each branch casts
 * them.
 */
package app.saving;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import app.donate.PaletteCallback;
import app.util.DialogUtils;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run: 0 saves and 1 shares. Any other value falls through the switch,
     * and run returns without doing anything.
     */
    public final int kind;
    /**
     * Cast to RecyclerView in both branches, so a value of another type makes run throw
     * ClassCastException.
     */
    public final Object first;
    /**
     * Cast to Context and used for preferences, storage paths, media scanning, FileProvider and
     * starting the share intent.
     */
    public final Object second;
    /**
     * Cast to PaletteCallback when kind is 0 and to CompletedCallback when kind is 1, so it must
     * match kind.
     */
    public final Object third;

    /**
     * kind 0 downloads the rendered list, kind 1 shares it.
     */
    public BackgroundTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RecyclerView recyclerView = (RecyclerView) this.first;
                Context context = (Context) this.second;
                PaletteCallback paletteCallback = (PaletteCallback) this.third;
                // Both the layout manager and the scroll are skipped when the list has none, and
                // the list is then drawn as it stands.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
                // Exact width with unspecified height, so
                // the height is not bounded by the parent.
                recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Uses the current laid-out width and the unbounded measured height. If either is
                // zero, Bitmap.createBitmap throws IllegalArgumentException out of run.
                Bitmap bitmap = Bitmap.createBitmap(recyclerView.getWidth(), recyclerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(PaletteUtilsKt.getBackgroundColor(context));
                recyclerView.draw(canvas);
                String formatName;
                // A missing format preference defaults to PNG. Otherwise the stored name must
                // match an ImageFormat constant exactly, or valueOf throws
                // IllegalArgumentException, which is not caught here.
                if (PaletteUtilsKt.getExportFormat(context) == null) {
                    formatName = "PNG";
                } else {
                    formatName = PaletteUtilsKt.getExportFormat(context);
                }
                String extension;
                Bitmap.CompressFormat compressFormat;
                // Ordinals follow ImageFormat's declaration order (PNG 0, JPEG 1, WEBP 2, PDF 3),
                // so reordering that enum changes the branch a stored name reaches.
                switch (ImageFormat.valueOf(formatName).ordinal()) {
                    case 0: {
                        extension = ".png";
                        compressFormat = Bitmap.CompressFormat.PNG;
                        break;
                    }
                    case 1: {
                        extension = ".jpeg";
                        compressFormat = Bitmap.CompressFormat.JPEG;
                        break;
                    }
                    case 2: {
                        extension = ".webp";
                        // API level 30 (R) and above get WEBP_LOSSLESS. Earlier releases only
                        // offer the plain WEBP constant.
                        compressFormat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Bitmap.CompressFormat.WEBP_LOSSLESS
                                : Bitmap.CompressFormat.WEBP;
                        break;
                    }
                    case 3: {
                        // For PDF the bitmap and callback go to saveBitmapAsPdf and the method
                        // returns at once. It writes no image file and does not call onCompleted
                        // itself.
                        PaletteUtilsKt.saveBitmapAsPdf(context, PaletteUtilsKt.stackBitmaps(null, bitmap, context), paletteCallback);
                        return;
                    }
                    default: {
                        // Reached only if ImageFormat has a constant with no case above.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                // Locale.US keeps the pattern's digits independent of the device locale. The stamp
                // is an eight-digit date, an underscore and a six-digit 24-hour time, so two saves
                // in the same second get the same name and the second overwrites the first.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                        .format(Long.valueOf(System.currentTimeMillis()));
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + "/Color Palette/");
                File file = new File(directory, DialogUtils.concat("color_palette_", timeStamp, extension));
                // Creates the folder when it is missing. If that fails, opening the stream throws
                // and the catch below logs it.
                if (file.getParentFile() != null && !file.getParentFile().isFile()) {
                    file.getParentFile().mkdirs();
                }
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    // Quality 100 is the top of the 0–100 range. PNG and lossless WebP ignore it
                    // because they are lossless.
                    PaletteUtilsKt.stackBitmaps(null, bitmap, context).compress(compressFormat, 100, stream);
                    stream.flush();
                    // The try-with-resources closes the stream again on exit, and a second close
                    // of a FileOutputStream has no effect.
                    stream.close();
                    // The MIME type is the extension without its dot, so ".jpeg" gives
                    // "image/jpeg" and ".webp" gives "image/webp". Scanning lets gallery apps list
                    // the new file.
                    MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/" + extension.substring(1)},
                            null);
                } catch (Exception exception) {
                    // Failures are only logged and the caller is never told.
                    Log.e("Error", "downloadPalette: " + exception.getMessage());
                }
                // Runs after both a successful save and a logged failure, so the callback cannot
                // tell the two apart.
                paletteCallback.onCompleted();
                return;
            }
            case 1: {
                RecyclerView recyclerView = (RecyclerView) this.first;
                Context context = (Context) this.second;
                CompletedCallback completedCallback = (CompletedCallback) this.third;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPosition(0);
                }
                recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                Bitmap bitmap = Bitmap.createBitmap(recyclerView.getWidth(), recyclerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(PaletteUtilsKt.getBackgroundColor(context));
                recyclerView.draw(canvas);
                Uri uri = null;
                try {
                    // Writes into app-private storage under files/images. The FileProvider's path
                    // configuration must cover that folder; otherwise getUriForFile throws, the
                    // catch logs it and uri stays null.
                    File directory = new File(context.getFilesDir(), "images");
                    directory.mkdirs();
                    // A millisecond timestamp gives each share its own file, and earlier files are
                    // not deleted here.
                    File file = new File(directory, "color_palette_" + System.currentTimeMillis() + ".png");
                    FileOutputStream stream = new FileOutputStream(file);
                    PaletteUtilsKt.stackBitmaps(null, bitmap, context).compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                    stream.close();
                    // The authority is the package name plus ".provider" and must equal the
                    // authority declared for the FileProvider in the manifest.
                    uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".provider", file);
                } catch (Exception exception) {
                    Log.e("Helpers", "shareCustomPalette: " + exception.getMessage());
                }
                // Runs before the share sheet opens, even after a failure. In that case uri stays
                // null and no share sheet opens.
                completedCallback.onCompleted();
                if (uri == null) {
                    return;
                }
                // ACTION_SEND with EXTRA_STREAM carries a single image, and the type set below
                // limits the targets to apps that accept PNG.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The read grant lets the receiving app open the
                // content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/png");
                context.startActivity(intent);
                return;
            }
        }
    }
}
