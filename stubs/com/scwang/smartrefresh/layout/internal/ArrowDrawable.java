package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.util.SmartUtil;

/** Stand-in for SmartRefreshLayout's ArrowDrawable (not served), written from the app's calls: a downward arrow in one colour. */
public class ArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height(), line = Math.max(1, w / 10);
        path.reset();
        path.addRect(b.left + w / 2 - line / 2, b.top, b.left + w / 2 + line / 2, b.bottom - line, Path.Direction.CW);
        path.moveTo(b.left + w / 2, b.bottom);
        path.lineTo(b.left + w / 6, b.top + h / 2);
        path.lineTo(b.left + w * 5 / 6, b.top + h / 2);
        path.close();
        canvas.drawPath(path, paint);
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
