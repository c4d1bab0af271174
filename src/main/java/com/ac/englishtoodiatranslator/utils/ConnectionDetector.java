/*
 * Reads one named asset file into a single UTF-8 string through one static call.
 */
package com.ac.englishtoodiatranslator.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ConnectionDetector {

    /**
     * The whole asset as UTF-8 text, or null when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        // try-with-resources closes the stream on success and on error.
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1; for example, a 10,000-byte asset
            // takes reads of 4096, 4096 and 1808.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = is.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding only after all the bytes are in keeps a multi-byte character from being
            // split across chunks.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("ConnectionDetector", "loadJSONFromAsset: " + e.getMessage());
            return null;
        }
    }
}
