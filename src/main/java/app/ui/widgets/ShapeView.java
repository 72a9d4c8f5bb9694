/*
 * Draws a pill or circle, with the fill first and a thin border over it, both kept inside the
 * view's bounds. Each colour setter redraws at once, and the border width is fixed in the
 * constructor at one density-independent pixel.
 */
package app.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round-cornered shape filled with one colour and outlined with another (the marker of a
 * comment tag). Both colours are colour values, not resource ids.
 */
public class ShapeView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Density is pixels per dp, so a density of 2 gives a 2-pixel stroke.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so pulling the rectangle in by half the width keeps the
        // whole border inside the view.
        float inset = borderPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Half the shorter side rounds the short ends fully: a 40 by 20 view with a 2-pixel stroke
        // gives bounds of 38 by 18 and a radius of 9.
        float radius = Math.min(bounds.width(), bounds.height()) / 2;
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        // Drawn after the fill so the border lies on top of it.
        canvas.drawRoundRect(bounds, radius, radius, borderPaint);
    }
}
