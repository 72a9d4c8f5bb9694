/*
 * Draws a round-capped arc of three quarters of a circle inside its bounds and, while started,
 * turns it by invalidating itself every frame. start stamps the time, and draw derives the angle
 * from the time elapsed since then, so the speed does not depend on the frame rate. stop puts the
 * arc back at angle zero.
 */
package loading;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Spinner drawable of the list's loading footer: an open ring that turns once a second while
 * started.
 */
public class ListCallback extends Drawable implements Animatable {
    private static final int SIZE = 48;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean running;
    private long startTime;

    public ListCallback() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(SIZE / 10f);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Insetting by the full stroke width keeps the stroke inside the bounds, since the stroke
        // is centered on the oval's edge.
        float inset = paint.getStrokeWidth();
        oval.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        // Milliseconds into the current second times 0.36 gives degrees, so the ring makes one
        // turn per second: 250 ms in gives 90 degrees.
        float angle = running ? (SystemClock.uptimeMillis() - startTime) % 1000 * 0.36f : 0;
        canvas.drawArc(oval, angle, 270, false, paint);
        // Invalidating from draw asks for the next frame, which keeps the ring turning until stop
        // clears running.
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        // A second start while running is ignored, so the ring does not jump back to zero.
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getIntrinsicWidth() {
        return SIZE;
    }

    @Override
    public int getIntrinsicHeight() {
        return SIZE;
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
