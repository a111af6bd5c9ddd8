package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.util.SmartUtil;

/** Stand-in for SmartRefreshLayout's ProgressDrawable (not served), written from the app's calls: a ring of twelve fading spokes, turned by its view while loading. */
public class ProgressDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressDrawable() {
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float r = Math.min(b.width(), b.height()) / 2f;
        int alpha = paint.getAlpha();
        paint.setStrokeWidth(r / 6);
        canvas.save();
        canvas.translate(b.exactCenterX(), b.exactCenterY());
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(alpha * (i + 1) / 12);
            canvas.drawLine(0, -r / 2, 0, -r + r / 6, paint);
            canvas.rotate(30);
        }
        canvas.restore();
        paint.setAlpha(alpha);
    }

    @Override
    public int getIntrinsicWidth() {
        return SmartUtil.dp2px(20);
    }

    @Override
    public int getIntrinsicHeight() {
        return SmartUtil.dp2px(20);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
