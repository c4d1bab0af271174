/*
 * Glide bitmap transformation that blurs each image with RenderScript's intrinsic blur at a fixed
 * radius of 10. The constructor creates one RenderScript context that every transform call on the
 * instance reuses. The disk cache key is a fixed string, so Glide treats all instances as the same
 * transformation when caching.
 */
package com.ac.englishtoodiatranslator.customads;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    /**
     * Shared by all transform calls on this instance; each call frees only its own allocations and
     * script.
     */
    private RenderScript rs;

    public BlurTransformation(Context context) {
        super();

        rs = RenderScript.create(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The mutable ARGB_8888 copy gives the four-byte pixel layout that U8_4 expects and leaves
        // the pooled input bitmap untouched; outWidth and outHeight are not read, so the result
        // keeps the source size.
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);

        // Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(
                rs,
                blurredBitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
        );
        // Typed from the input, so the output has the same dimensions and element layout.
        Allocation output = Allocation.createTyped(rs, input.getType());

        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);

        // Set the blur radius
        script.setRadius(10);

        // Start the ScriptIntrinisicBlur
        script.forEach(output);

        // Copy the output to the blurred bitmap
        output.copyTo(blurredBitmap);
        // Freed after copyTo so native memory is released on every call, while the RenderScript
        // context stays open for the next one.
        input.destroy();
        output.destroy();
        script.destroy();

        return blurredBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Equal keys mean cached results are interchangeable; the radius is not part of the key,
        // so changing the radius needs a new string here or older cached blurs get reused.
        messageDigest.update("blur transformation".getBytes());
    }
}
