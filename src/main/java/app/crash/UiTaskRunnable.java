package app.crash;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.a1_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.y1;
import com.applovin.impl.z1_2;
import com.applovin.sdk.AppLovinAd;

import app.common.CommonUtils;
import app.delivery.EventBackend;
import app.donate.PaletteCallback;
import app.events.ScheduleCallback;
import app.metadata.UserMetadata;
import app.palette2.CompletedCallback;
import app.palette2.ImageFormat;
import app.palette2.PaletteUtilsKt;
import app.runtime.TransportBackend;
import app.scheduling.TransportScheduler;
import app.storage.EventStore;
import app.sync.SyncGuard;
import app.tasks.SchedulerTask;
import app.transport.TransportEvent;
import app.transport.TransportTarget;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

// Runs one of several deferred tasks, selected by type.
public final class UiTaskRunnable implements Runnable {
   /**
    * The slots are untyped. Each case in run() casts them to its own types, so every constructor
    * must fill them in the order its case reads them.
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

   /**
    * Type 12 stores sdk in first and source in second, matching the argument order of
    * ImageViewUtils.e in run().
    */
   public UiTaskRunnable(String source, com.applovin.impl.sdk.k_2 sdk, ImageView imageView, Uri uri) {
      this.type = 12;
      this.second = source;
      this.first = sdk;
      this.third = imageView;
      this.fourth = uri;
   }

   /**
    * Type 4 stores the controller in third and the activity in fourth, as case 4 reads them.
    */
   public UiTaskRunnable(a1_2 owner, com.applovin.impl.adview.a_2 adViewController, Activity activity, String value) {
      this.type = 4;
      this.first = owner;
      this.third = adViewController;
      this.fourth = activity;
      this.second = value;
   }

   /**
    * Type 6 stores the item in third and the name in second, as case 6 reads them.
    */
   public UiTaskRunnable(com.applovin.impl.i owner, com.applovin.impl.i.b_2 item, String name, String value) {
      this.type = 6;
      this.first = owner;
      this.third = item;
      this.second = name;
      this.fourth = value;
   }

   @Override
   public final void run() {
      try {
         // Any type not listed, including negative values, falls to the default branch.
         switch (this.type) {
            case 0: {
               UserMetadata metadata = (UserMetadata) this.first;
               String sessionId = (String) this.second;
               Map keys = (Map) this.third;
               List rollouts = (List) this.fourth;
               MetadataStore store = (MetadataStore) metadata.metadataStore;
               AtomicMarkableReference userIdReference = (AtomicMarkableReference) metadata.userId;
               // The user-data file is written only when a user ID is set.
               if (userIdReference.getReference() != null) {
                  String userId = (String) userIdReference.getReference();
                  File file = store.fileStore.getSessionFile(sessionId, "user-data");
                  BufferedWriter writer = null;
                  try {
                     JSONObject object = new MetadataJson();
                     object.put("userId", userId);
                     String json = object.toString();
                     writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), MetadataStore.CHARSET));
                     writer.write(json);
                     writer.flush();
                  } catch (Exception e) {
                     Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                  } finally {
                     CommonUtils.closeOrLog(writer, "Failed to close user metadata file.");
                  }
               }

               // Empty keys or rollouts leave their files unwritten.
               if (!keys.isEmpty()) {
                  store.writeKeyData(sessionId, keys, false);
               }

               if (!rollouts.isEmpty()) {
                  store.writeRolloutState(sessionId, rollouts);
               }
               return;
            }
            case 1: {
               RecyclerView recyclerView = (RecyclerView) this.first;
               Context context = (Context) this.second;
               Bitmap bitmap = (Bitmap) this.third;
               PaletteCallback callback = (PaletteCallback) this.fourth;
               RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
               if (layoutManager != null) {
                  layoutManager.p0(0);
               }

               // Width is measured exactly and height is unspecified, so the measured height
               // covers every row and the whole list is drawn.
               recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
               Bitmap paletteBitmap = Bitmap.createBitmap(recyclerView.getWidth(), recyclerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(paletteBitmap);
               // A new ARGB_8888 bitmap is transparent, so the background is painted before the
               // list.
               canvas.drawColor(PaletteUtilsKt.getBackgroundColor(context));
               recyclerView.draw(canvas);
               String formatName;
               // A missing export format falls back to PNG.
               if (PaletteUtilsKt.getExportFormat(context) == null) {
                  formatName = "PNG";
               } else {
                  formatName = PaletteUtilsKt.getExportFormat(context);
               }

               Bitmap.CompressFormat format;
               String extension;
               // Ordinal 3 exports a PDF instead of an image file.
               switch (ImageFormat.valueOf(formatName).ordinal()) {
                  case 1:
                     format = Bitmap.CompressFormat.JPEG;
                     extension = ".jpeg";
                     break;
                  case 2:
                     // WEBP_LOSSLESS exists only from API 30. Older devices use the plain WEBP
                     // constant.
                     format = Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP;
                     extension = ".webp";
                     break;
                  case 3:
                     PaletteUtilsKt.saveBitmapAsPdf(context, PaletteUtilsKt.stackBitmaps(bitmap, paletteBitmap, context), callback);
                     return;
                  // Ordinal 0 and any other ordinal export PNG.
                  default:
                     format = Bitmap.CompressFormat.PNG;
                     extension = ".png";
               }

               // Locale.US keeps the date digits ASCII in the file name. The pattern is
               // yyyyMMdd_HHmmss.
               String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(System.currentTimeMillis());
               StringBuilder fileName = new StringBuilder("color_palette_");
               fileName.append(timestamp);
               fileName.append(extension);
               File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Color Palette/", fileName.toString());
               // Creates the folder unless its path is already taken by a regular file.
               if (outputFile.getParentFile() != null) {
                  File parent = outputFile.getParentFile();
                  if (!parent.isFile()) {
                     File parentDir = outputFile.getParentFile();
                     parentDir.mkdirs();
                  }
               }

               try {
                  FileOutputStream stream = new FileOutputStream(outputFile);
                  // The saved image is the source bitmap stacked with the rendered list.
                  Bitmap stacked = PaletteUtilsKt.stackBitmaps(bitmap, paletteBitmap, context);
                  // Quality 100 applies to JPEG and WEBP. PNG ignores it.
                  stacked.compress(format, 100, stream);
                  stream.flush();
                  stream.close();
                  MediaScannerConnection.scanFile(context, new String[]{outputFile.getPath()}, new String[]{"image/jpeg"}, null);
               } catch (Exception e) {
                  String message = e.getMessage();
                  StringBuilder logMessage = new StringBuilder("downloadPalette: ");
                  logMessage.append(message);
                  Log.e("Error", logMessage.toString());
               }

               // Called whether or not saving succeeded. The PDF branch hands the callback on
               // instead.
               callback.onComplete();
               return;
            }
            case 2: {
               RecyclerView recyclerView = (RecyclerView) this.first;
               Context context = (Context) this.second;
               Bitmap bitmap = (Bitmap) this.third;
               CompletedCallback callback = (CompletedCallback) this.fourth;
               RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
               if (layoutManager != null) {
                  layoutManager.p0(0);
               }

               // Same full-height rendering as the download case.
               recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
               Bitmap paletteBitmap = Bitmap.createBitmap(recyclerView.getWidth(), recyclerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
               Canvas canvas = new Canvas(paletteBitmap);
               canvas.drawColor(PaletteUtilsKt.getBackgroundColor(context));
               recyclerView.draw(canvas);

               Uri uri;
               try {
                  File imagesDir = new File(context.getFilesDir(), "images");
                  imagesDir.mkdirs();
                  StringBuilder fileName = new StringBuilder("color_palette_");
                  // Millisecond timestamps give each shared file its own name.
                  fileName.append(System.currentTimeMillis());
                  fileName.append(".png");
                  File outputFile = new File(imagesDir, fileName.toString());
                  FileOutputStream stream = new FileOutputStream(outputFile);
                  Bitmap stacked = PaletteUtilsKt.stackBitmaps(bitmap, paletteBitmap, context);
                  stacked.compress(Bitmap.CompressFormat.PNG, 100, stream);
                  stream.flush();
                  stream.close();
                  // The authority must match a FileProvider declared with the package name plus
                  // ".provider".
                  uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".provider", outputFile);
               } catch (Exception e) {
                  StringBuilder logMessage = new StringBuilder("sharePalette: ");
                  logMessage.append(e.getMessage());
                  Log.e("Helpers", logMessage.toString());
                  uri = null;
               }

               // The callback runs before the share sheet is started.
               callback.onComplete();
               Intent intent = new Intent("android.intent.action.SEND");
               intent.putExtra("android.intent.extra.STREAM", uri);
               // Flag 1 grants the receiving app read access to the content URI.
               intent.addFlags(1);
               intent.setType("image/png");
               context.startActivity(intent);
               break;
            }
            case 3: {
               TransportScheduler scheduler = (TransportScheduler) this.first;
               TransportTarget target = (TransportTarget) this.second;
               String backendName = target.backendName;
               ScheduleCallback callback = (ScheduleCallback) this.third;
               TransportEvent event = (TransportEvent) this.fourth;
               Logger logger = TransportScheduler.LOGGER;
               try {
                  // Each event goes to the backend named by its target.
                  TransportBackend backend = scheduler.backendRegistry.get(backendName);
                  if (backend == null) {
                     StringBuilder builder = new StringBuilder("Transport backend '");
                     builder.append(backendName);
                     builder.append("' is not registered");
                     String message = builder.toString();
                     logger.warning(message);
                     // An unregistered backend is reported to the callback rather than thrown.
                     callback.onScheduled(new IllegalArgumentException(message));
                  } else {
                     TransportEvent decorated = ((EventBackend) backend).decorate(event);
                     SyncGuard guard = scheduler.guard;
                     SchedulerTask task = new SchedulerTask(scheduler, target, decorated, 1);
                     // Stores the event while holding the guard.
                     ((EventStore) guard).runLocked(task);
                     // Null signals success, and it is sent only after the store call returns.
                     callback.onScheduled(null);
                  }
               } catch (Exception e) {
                  StringBuilder logMessage = new StringBuilder("Error scheduling event ");
                  logMessage.append(e.getMessage());
                  logger.warning(logMessage.toString());
                  // Any failure from decorating or storing reaches the callback as the error.
                  callback.onScheduled(e);
               }
               return;
            }
            case 4:
               a1_2.b(
                  (a1_2) this.first, (com.applovin.impl.adview.a_2) this.third, (Activity) this.fourth, (String) this.second
               );
               return;
            case 5:
               h2_2.e((h2_2) this.first, (Activity) this.third, (AppLovinFullscreenAdViewObserver) this.fourth, (ViewGroup) this.second);
               return;
            case 6:
               com.applovin.impl.i.a((com.applovin.impl.i) this.first, (com.applovin.impl.i.b_2) this.third, (String) this.second, (String) this.fourth);
               return;
            case 7:
               l2_2.r(
                  (AppLovinAdViewEventListener) this.first, (AppLovinAd) this.second, (AppLovinAdView) this.third, (AppLovinAdViewDisplayErrorCode) this.fourth
               );
               return;
            case 8:
               MaxFullscreenAdImpl.g(
                  (MaxFullscreenAdImpl) this.first, (Activity) this.second, (Context) this.third, (com.applovin.impl.h_2) this.fourth
               );
               return;
            case 9:
               MaxFullscreenAdImpl.d(
                  (MaxFullscreenAdImpl) this.first, (String) this.second, (String) this.third, (Activity) this.fourth
               );
               return;
            case 10:
               EventServiceImpl.b(
                  (EventServiceImpl) this.first, (String) this.second, (Map) this.third, (Map) this.fourth
               );
               return;
            case 11:
               com.applovin.impl.sdk.c_2.b((com.applovin.impl.sdk.c_2) this.first, (File) this.second,
                  (com.applovin.impl.sdk.c_2.c_3) this.third, (com.applovin.impl.sdk.c_2.a_2) this.fourth);
               return;
            case 12:
               ImageViewUtils.e((String) this.second, (com.applovin.impl.sdk.k_2) this.first, (ImageView) this.third, (Uri) this.fourth);
               return;
            default:
               z1_2.a((z1_2) this.first, (String) this.second, (y1) this.third, (JSONObject) this.fourth);
         }
      } catch (Throwable thrown) {
         // The inferred type is unchecked, so checked exceptions pass out of run() unchanged. The
         // throw keeps the compiler satisfied, and it is never reached.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
