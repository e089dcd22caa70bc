// Stand-in for hjq TitleBar com.hjq.bar (not served): the "<" back arrow the bar styles draw, as the
// library's own arrow images are not in this build.
package com.hjq.bar.style;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

class BackArrowDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    BackArrowDrawable(int color) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        size = (int) (20 * density);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        path.moveTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.2f);
        path.lineTo(b.left + b.width() * 0.3f, b.centerY());
        path.lineTo(b.left + b.width() * 0.65f, b.top + b.height() * 0.8f);
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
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
