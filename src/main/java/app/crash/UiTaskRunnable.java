/*
 * Draws a RecyclerView's full content into a bitmap, stacks it with a supplied bitmap, and then
 * takes one of two paths. Type 1 saves the result to the public Pictures folder. Type 2 writes a
 * PNG to app-private storage and starts a share intent. The four constructor objects are cast by
 * position into the view, the context, the source bitmap and the callback. The callback is invoked
 * directly after the file work, except on type 1's PDF path, which hands it to saveBitmapAsPdf
 * instead.
 */
package app.crash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.donate.PaletteCallback;
import app.saving.CompletedCallback;
import app.saving.ImageFormat;
import app.saving.PaletteUtilsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

// Runs one of several deferred tasks, selected by type.
public final class UiTaskRunnable implements Runnable {
   /**
    * Selects the task in run; the four object fields are cast to the types that task expects.
    */
   public final int type;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public UiTaskRunnable(Object first, Object second, Object third, Object fourth, int type) {
      this.type = type;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final void run() {
      try {
         // Only types 1 (download) and 2 (share) do anything; any other type is a no-op.
         switch (this.type) {
            case 1: {
               RecyclerView recyclerView = (RecyclerView) this.first;
               Context context = (Context) this.second;
               Bitmap bitmap = (Bitmap) this.third;
               PaletteCallback callback = (PaletteCallback) this.fourth;
               RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
               // Without a layout manager the scroll is skipped and drawing uses the current
               // scroll state.
               if (layoutManager != null) {
                  layoutManager.scrollToPosition(0);
               }

               // The width is measured exactly and the height unspecified, so getMeasuredHeight
               // reports the height the content asks for rather than the visible height, and the
               // bitmap below is sized from it.
               recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
               // ARGB_8888 takes 4 bytes per pixel, so a 1080×3000 measurement needs about 13 MB.
               // A zero width or measured height makes createBitmap throw, which run rethrows.
               Bitmap paletteBitmap = Bitmap.createBitmap(recyclerView.getWidth(), recyclerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(paletteBitmap);
               // The fill comes before the draw so transparent parts of the view show the app's
               // background color in the export.
               canvas.drawColor(PaletteUtilsKt.getBackgroundColor(context));
               recyclerView.draw(canvas);
               String formatName;
               // A null stored format falls back to "PNG". The string must name an ImageFormat
               // constant, or valueOf throws IllegalArgumentException, which run rethrows.
               if (PaletteUtilsKt.getExportFormat(context) == null) {
                  formatName = "PNG";
               } else {
                  formatName = PaletteUtilsKt.getExportFormat(context);
               }

               Bitmap.CompressFormat format;
               String extension;
               // Ordinal 3 exports a PDF instead of an image file.
               switch (ImageFormat.valueOf(formatName).ordinal()) {
                  // Ordinals are declaration positions in ImageFormat; any ordinal other than 1, 2
                  // or 3, including 0, gets PNG.
                  case 1:
                     format = Bitmap.CompressFormat.JPEG;
                     extension = ".jpeg";
                     break;
                  case 2:
                     // WEBP_LOSSLESS exists only from API 30; earlier releases use the plain WEBP
                     // format.
                     format = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP;
                     extension = ".webp";
                     break;
                  case 3:
                     // The PDF receives the stacked bitmap and the callback, and the method
                     // returns here, so the onCompleted call below is not reached on this path.
                     PaletteUtilsKt.saveBitmapAsPdf(context, PaletteUtilsKt.stackBitmaps(bitmap, paletteBitmap, context), callback);
                     return;
                  default:
                     format = Bitmap.CompressFormat.PNG;
                     extension = ".png";
               }

               // Locale.US keeps the digits ASCII on any device locale. The name is
               // "color_palette_" plus the yyyyMMdd_HHmmss time plus the extension.
               String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(System.currentTimeMillis());
               StringBuilder fileName = new StringBuilder("color_palette_");
               fileName.append(timestamp);
               fileName.append(extension);
               // The path is joined as a string, so the folder "Color Palette" sits directly under
               // the public Pictures directory.
               File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Color Palette/", fileName.toString());
               if (outputFile.getParentFile() != null) {
                  File parent = outputFile.getParentFile();
                  // The folder is created unless that path is a regular file. The result of mkdirs
                  // is ignored, so a failure only surfaces when the stream below throws and the
                  // catch logs it.
                  if (!parent.isFile()) {
                     File parentDir = outputFile.getParentFile();
                     parentDir.mkdirs();
                  }
               }

               try (FileOutputStream stream = new FileOutputStream(outputFile)) {
                  Bitmap stacked = PaletteUtilsKt.stackBitmaps(bitmap, paletteBitmap, context);
                  // Quality 100 is ignored by lossless PNG and means maximum quality for JPEG and
                  // WEBP.
                  stacked.compress(format, 100, stream);
                  stream.flush();
                  stream.close();
                  // The MIME type is "image/" plus the extension without its dot, so ".jpeg" gives
                  // image/jpeg. The scan makes the new file visible to media apps.
                  MediaScannerConnection.scanFile(context, new String[]{outputFile.getPath()}, new String[]{"image/" + extension.substring(1)}, null);
               } catch (Exception e) {
                  String message = e.getMessage();
                  StringBuilder logMessage = new StringBuilder("downloadPalette: ");
                  logMessage.append(message);
                  Log.e("Error", logMessage.toString());
               }

               // Reached after either a successful save or a logged failure, so the caller is
               // notified either way.
               callback.onCompleted();
               return;
            }
            case 2: {
               RecyclerView recyclerView = (RecyclerView) this.first;
               Context context = (Context) this.second;
               Bitmap bitmap = (Bitmap) this.third;
               CompletedCallback callback = (CompletedCallback) this.fourth;
               RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
               if (layoutManager != null) {
                  layoutManager.scrollToPosition(0);
               }

               recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
               Bitmap paletteBitmap = Bitmap.createBitmap(recyclerView.getWidth(), recyclerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(paletteBitmap);
               canvas.drawColor(PaletteUtilsKt.getBackgroundColor(context));
               recyclerView.draw(canvas);

               Uri uri;
               try {
                  // The PNG goes under files/images. getUriForFile throws if the provider with
                  // authority packageName + ".provider" does not cover that folder, and the catch
                  // then leaves uri null.
                  File imagesDir = new File(context.getFilesDir(), "images");
                  imagesDir.mkdirs();
                  StringBuilder fileName = new StringBuilder("color_palette_");
                  // A millisecond timestamp keeps successive share files from overwriting each
                  // other.
                  fileName.append(System.currentTimeMillis());
                  fileName.append(".png");
                  File outputFile = new File(imagesDir, fileName.toString());
                  FileOutputStream stream = new FileOutputStream(outputFile);
                  Bitmap stacked = PaletteUtilsKt.stackBitmaps(bitmap, paletteBitmap, context);
                  stacked.compress(Bitmap.CompressFormat.PNG, 100, stream);
                  stream.flush();
                  stream.close();
                  uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".provider", outputFile);
               } catch (Exception e) {
                  StringBuilder logMessage = new StringBuilder("sharePalette: ");
                  logMessage.append(e.getMessage());
                  Log.e("Helpers", logMessage.toString());
                  uri = null;
               }

               // The callback runs before any share intent, whether or not saving succeeded. A
               // null uri ends the task without sending anything.
               callback.onCompleted();
               if (uri == null) {
                  break;
               }
               Intent intent = new Intent("android.intent.action.SEND");
               intent.putExtra("android.intent.extra.STREAM", uri);
               // The flag grants the receiving app read access to the content URI.
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               intent.setType("image/png");
               context.startActivity(intent);
               break;
            }
         }
      } catch (Throwable thrown) {
         // Any Throwable from either task, checked or not, propagates unchanged. sneakyThrow never
         // returns normally, so this throw is only there so the method compiles.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
      // throwable is thrown as-is.
      throw (T) thrown;
   }
}
