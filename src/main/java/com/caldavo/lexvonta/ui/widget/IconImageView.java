package com.caldavo.lexvonta.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view whose icon is set by the app's icon number; the icon art is not in this tree, so each number shows a placeholder of icon size:
 * one solid shape (circle, square, triangle or diamond) in a saturated colour of its own, both taken from the number. */
public class IconImageView extends AppCompatImageView {

    public IconImageView(Context context) {
        super(context);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyImageDrawable(int icon) {
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        Path path = new Path();
        if (icon % 4 == 0) {
            path.addCircle(12, 12, 12, Path.Direction.CW);
        } else if (icon % 4 == 1) {
            path.addRect(2, 2, 22, 22, Path.Direction.CW);
        } else if (icon % 4 == 2) {
            path.moveTo(12, 0);
            path.lineTo(24, 24);
            path.lineTo(0, 24);
        } else {
            path.moveTo(12, 0);
            path.lineTo(24, 12);
            path.lineTo(12, 24);
            path.lineTo(0, 12);
        }
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 24, 24));
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        drawable.getPaint().setColor(Color.HSVToColor(new float[]{icon * 137.5f % 360, 0.9f, 0.8f}));
        setImageDrawable(drawable);
    }
}
