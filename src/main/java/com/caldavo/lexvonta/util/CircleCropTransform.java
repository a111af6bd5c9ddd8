/*
 * Crops Glide-loaded bitmaps to a centred circle. transform hands the source to cropCircle, which
 * cuts the largest centred square and takes a same-sized ARGB_8888 bitmap from the pool, creating
 * one if the pool has none. It then paints a circle filled with that square through a clamped
 * shader. The disk cache key, equals and hashCode all rest on one static identifier, so every
 * instance counts as the same transformation.
 */
package com.caldavo.lexvonta.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 图片变成圆形
 */
public class CircleCropTransform extends BitmapTransformation {
    private static final String idString = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled once by the static block below and fed to every disk cache key; if the encoding call
     * throws, it stays null.
     */
    private static byte[] idBytes;

    static {
        try {
            idBytes = idString.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // The side is the shorter dimension and the offsets centre it; a 300x200 source gives size
        // 200, x 50, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // The pool may hand back null, so a fresh bitmap of the same size and config is created
        // instead.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }


        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // A radius of half the side, centred at (r, r), makes the circle touch all four edges of
        // the square result.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return result;

    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The result is always a square whose side is the source's shorter dimension; it does not
        // depend on the requested output width and height.
        return cropCircle(pool, toTransform);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by type alone, matching the shared cache key, so Glide can reuse results
        // across instances.
        return o instanceof CircleCropTransform;
    }

    @Override
    public int hashCode() {
        return idString.hashCode();
    }
}
