package com.ac.englishtoodiatranslator.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Snapshots a view into a PNG in the app's cache folder (shared through the FileProvider's
 * cache-path) and shares it.
 */
public class ImageProccess {

    /**
     * The file the last successful storeImage wrote.
     */
    public static File pictureFile;

    /**
     * Draws the view at its laid-out size on white, so see-through parts do not come out
     * transparent.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as images/share_image.png under the cache folder, replacing the last one,
     * and sets pictureFile to it. Returns false when the file cannot be written.
     */
    public static boolean storeImage(Bitmap bitmap, Context context) {
        File folder = new File(context.getCacheDir(), "images");
        folder.mkdirs();
        File file = new File(folder, "share_image.png");
        boolean written;
        try (FileOutputStream out = new FileOutputStream(file)) {
            written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("ImageProccess", "storeImage: " + e.getMessage());
            return false;
        }
        if (written) {
            pictureFile = file;
        }
        return written;
    }

    /**
     * Shares a content:// Uri of a PNG through the chooser, letting the chosen app read it.
     */
    public static void share_Image(Uri uri, Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
}
