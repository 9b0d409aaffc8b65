/*
 * Saves a bitmap as a PNG in the app's private cp_images directory, records where it went on the
 * swatch, and adds the swatch's JSON to the set passed in, which is stored under the swatches key
 * together with its size. The bitmap is encoded to Base64 and decoded back; the decoded bitmap is
 * written if decoding worked, the original otherwise. Errors while writing or closing are only
 * logged, so the swatch entry is stored even if the image file was not written.
 */
package app.saving;

import kotlin.ResultKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import app.palette.models.Swatch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashSet;

public final class SwatchImageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Context context;
    public final Swatch swatch;
    public final HashSet swatchSet;

    public SwatchImageSaver(Bitmap bitmap, Context context, Swatch swatch, HashSet hashSet, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.context = context;
        this.swatch = swatch;
        this.swatchSet = hashSet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SwatchImageSaver(this.bitmap, this.context, this.swatch, this.swatchSet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SwatchImageSaver swatchImageSaver = (SwatchImageSaver) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        swatchImageSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        String encoded = PaletteUtilsKt.bitmapToBase64(bitmap);
        Bitmap decoded;
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            Log.e("Helpers", "stringToBitMap: Failed to convert string to bitmap!");
            decoded = null;
        }
        // The file name is the current time in milliseconds with .png, so saves within one
        // millisecond write the same file and the later one overwrites the earlier.
        String fileName = new Date().getTime() + ".png";
        Context context = this.context;
        // getDir creates the directory if needed; Android names it with an app_ prefix.
        File filesDir = context.getDir("cp_images", Context.MODE_PRIVATE);
        File file = new File(filesDir, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            if (decoded != null) {
                // PNG compression is lossless, so the quality value 100 has no effect.
                decoded.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            }
        } catch (Exception e2) {
            Log.d("Utils", "failed to save the image because " + e2);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception closeFailure) {
                    Log.d("Utils", "saveImage: failed to close FileOutputStream..!");
                }
            }
        }
        String absolutePath = filesDir.getAbsolutePath();
        Swatch swatch = this.swatch;
        // The directory in path and the file name in identifier together give the image's
        // location.
        swatch.setPath(absolutePath);
        swatch.setIdentifier(fileName);
        String json = new com.google.gson.Gson().toJson(swatch);
        HashSet hashSet = this.swatchSet;
        hashSet.add(json);
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The stored count is the set size after adding; an identical JSON string already in the
        // set leaves both the set and the count unchanged.
        editor.putStringSet("com.example.colorpalette.swatches", hashSet).putInt("com.example.colorpalette.swatches_count", hashSet.size());
        // apply changes the in-memory preferences immediately and writes to disk asynchronously,
        // with no error reported back.
        editor.apply();
        return Unit.INSTANCE;
    }
}
