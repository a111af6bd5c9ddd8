/*
 * Glide bitmap transformation that crops an image to a centred square and paints it as an
 * antialiased circle. transform hands each bitmap to cropCircle. The disk cache key, equals and
 * hashCode all derive from one fixed id, so every instance counts as the same transformation and
 * Glide can share their cached results.
 */
package com.caldavo.lexvonta.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCrop extends BitmapTransformation {
    private static final String transformId = StringResolver.decode(new byte[]{}, new byte[]{});
    /**
     * Filled once by the static block; if the encoding throws, it stays null.
     */
    private static byte[] idBytes;

    static {
        try {
            idBytes = transformId.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 圆形裁剪
     *
     * @param pool   图片缓存池
     * @param source 原始图片
     * @return 裁剪成圆形的图片
     */
    private static Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // The square's side is the shorter edge, centred along the longer one: a 200x100 source
        // gives size 100 and a crop starting at x 50, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap temp = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);

        // A pooled ARGB_8888 bitmap of that size is reused when the pool has one; otherwise a new
        // one is allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(temp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Drawing a circle of radius size/2 at the centre with the bitmap shader paints only the
        // disc, for example radius 50 for size 100, and leaves the corners undrawn.
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@androidx.annotation.NonNull MessageDigest messageDigest) {

        messageDigest.update(idBytes);
    }

    @Override
    protected Bitmap transform(@androidx.annotation.NonNull BitmapPool pool,
                               @androidx.annotation.NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output side is the source's shorter edge; outWidth and outHeight do not affect it.
        return cropCircle(pool, toTransform);
    }

    @Override
    public boolean equals(Object o) {
        // Any CircleCrop equals any other, which is consistent with hashCode and the cache key,
        // since both depend only on the fixed id.
        return o instanceof CircleCrop;
    }

    @Override
    public int hashCode() {
        return transformId.hashCode();
    }
}
