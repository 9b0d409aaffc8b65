/*
 * Writes a bitmap as a PNG into the app's private cp_images directory, stores the file's location
 * on the palette, and adds the palette's JSON to a caller-supplied set saved under the palettes
 * key along with its size. The bitmap is first round-tripped through Base64; the decoded copy is
 * written when decoding succeeds, and the original otherwise. Write and close errors are only
 * logged, so the palette entry is saved even when no image file was written.
 */
package app.saving;

import kotlin.ResultKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import app.palette.models.Palette;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashSet;

public final class PaletteImageSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Context context;
    public final Palette palette;
    public final HashSet paletteSet;

    public PaletteImageSaver(Bitmap bitmap, Context context, Palette palette, HashSet hashSet, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.context = context;
        this.palette = palette;
        this.paletteSet = hashSet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaletteImageSaver(this.bitmap, this.context, this.palette, this.paletteSet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaletteImageSaver paletteImageSaver = (PaletteImageSaver) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        paletteImageSaver.invokeSuspend(unit);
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
        // The name is the time in milliseconds plus .png, so two saves in the same millisecond
        // share a file and the later write replaces the earlier.
        String fileName = new Date().getTime() + ".png";
        Context context = this.context;
        // getDir creates the directory when absent; Android stores it with an app_ prefix.
        File filesDir = context.getDir("cp_images", Context.MODE_PRIVATE);
        File file = new File(filesDir, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            if (decoded != null) {
                // PNG is lossless, so compress ignores the quality value 100.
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
        Palette palette = this.palette;
        // Directory plus identifier locate the image: path holds the directory, identifier the
        // file name.
        palette.setPath(absolutePath);
        palette.setIdentifier(fileName);
        String json = new com.google.gson.Gson().toJson(palette);
        HashSet hashSet = this.paletteSet;
        hashSet.add(json);
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The count equals the set size after adding; if identical JSON was already present, add
        // changes nothing and the count stays the same.
        editor.putStringSet("com.example.colorpalette.palettes", hashSet).putInt("com.example.colorpalette.palettes_count", hashSet.size());
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting errors.
        editor.apply();
        return Unit.INSTANCE;
    }
}
