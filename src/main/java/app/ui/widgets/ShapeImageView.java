/*
 * Draws its drawable clipped to a rounded rectangle or a circle, with an optional stroked border.
 * On every draw it turns the drawable into a bitmap and composites it through a white mask in an
 * offscreen layer. Shape, radius, border, aspect ratio and corner flags come from XML attributes
 * at construction, or from setters that call invalidate. The mask and the circle read viewWidth
 * and viewHeight, which onSizeChanged caches. An aspect ratio above zero makes the height follow
 * the width.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.heelsonline.pumps.R;

import util.DensityUtils;

public class ShapeImageView extends AppCompatImageView {

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private Paint    maskPaint;
    private Paint    pressedPaint;
    private Matrix   matrix;
    private RectF    imageRect;
    private RectF    clipRect;
    private Paint    borderPaint;
    private RectF    borderRect;

    /**
     * Cached in onSizeChanged; the mask layer, the corners and the circle use these rather than
     * getWidth and getHeight.
     */
    private int      viewWidth;
    private int      viewHeight;

    private int borderColor = 0x1A000000;
    private int borderWidth = 0;
    private int radius = 0;
    private float aspectRatio = 0f;
    /**
     * Any value other than 0 is drawn as a circle.
     */
    private int shapeType = 0;/** 0:rect 1:circle */
    private float pressedAlpha = 0.1f;
    private int pressedColor = 0x1A000000;
    /**
     * When true, the matching corner is filled in square in the mask, while the rest of the
     * rectangle stays rounded.
     */
    private boolean roundTopLeft = false;
    private boolean roundTopRight = false;
    private boolean roundBottomLeft = false;
    private boolean roundBottomRight = false;

    public ShapeImageView(Context context) {
        this (context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        initFromAttributes (context, attrs);
    }

    /**
     * Each corner helper sets clipRect to the radius-sized square in its corner: radius 20 on a
     * 100x80 view gives (0,60)-(20,80) for the bottom-left corner.
     */
    private void cornerBottomLeft(int radius, int viewWidth, int viewHeight) {
        this.clipRect.set(0, viewHeight - radius, radius, viewHeight);
    }

    private void cornerBottomRight(int radius, int viewWidth, int viewHeight) {
        this.clipRect.set(viewWidth - radius, viewHeight - radius, viewWidth,
                viewHeight);
    }

    private void cornerTopLeft(int radius, int viewWidth, int viewHeight) {
        this.clipRect.set(0, 0, radius, radius);
    }

    private void cornerTopRight(int radius, int viewWidth, int viewHeight) {
        this.clipRect.set(viewWidth - radius, 0, viewWidth, radius);
    }

    private void drawBorder(Canvas canvas) {
        int width = borderWidth;
        // No border is drawn when the width is zero or the paint was never created.
        if (width > 0 && borderPaint != null) {
            if (shapeType == 0) {
                // The stroke is centred on its path, so insetting by half the width keeps it
                // inside the view: width 4 on a 100x100 view gives (2,2)-(98,98).
                borderRect.set(width / 2.0f, width / 2.0f, getWidth() - borderWidth / 2.0f, getHeight() - borderWidth / 2.0f);
                canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
            } else {
                // The radius (viewWidth - width)/2 gives (100 - 4)/2 = 48, so the outer stroke
                // edge lands at 50. Only the width is used, so a non-square view gets a circle
                // sized by its width.
                canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, (viewWidth - width) / 2f, borderPaint);
            }
        }
    }

    private void drawMaskedBitmap(Canvas canvas, Bitmap bitmap) {
        // The paint still holds SRC_IN from the previous draw, so it is cleared before the mask
        // shape is drawn.
        maskPaint.setXfermode(null);
        // An offscreen layer makes SRC_IN combine only with the mask, not with what is already on
        // the canvas; restore at the end composites the layer back.
        canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
        if (shapeType == 0) {
            imageRect.set(borderWidth / 2.0f, borderWidth / 2.0f, getWidth() - borderWidth / 2.0f, getHeight() - borderWidth / 2.0f);
            canvas.drawRoundRect(imageRect, radius, radius, maskPaint);
            if (radius != 0) {
                if (roundTopLeft) {
                    cornerTopLeft(radius, viewWidth, viewHeight);
                    canvas.drawRect(clipRect, maskPaint);
                }
                if (roundTopRight) {
                    cornerTopRight(radius, viewWidth, viewHeight);
                    canvas.drawRect(clipRect, maskPaint);
                }
                if (roundBottomLeft) {
                    cornerBottomLeft(radius, viewWidth, viewHeight);
                    canvas.drawRect(clipRect, maskPaint);
                }
                if (roundBottomRight) {
                    cornerBottomRight(radius, viewWidth, viewHeight);
                    canvas.drawRect(clipRect, maskPaint);
                }
            }
        } else {
            // The mask radius viewWidth/2 - borderWidth equals the inner edge of the border
            // stroke, so the image ends where the border begins.
            canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, viewWidth / 2f - borderWidth, maskPaint);
        }
        // SRC_IN keeps the bitmap only where the mask is opaque.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Each axis is scaled separately to fill the view, so the aspect is not kept: a 200x100
        // bitmap in a 400x400 view scales by 2 and 4.
        float scaleWidth = ((float) getWidth()) / ((float) bitmap.getWidth());
        float scaleHeight = ((float) getHeight()) / ((float) bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scaleWidth, scaleHeight);
        canvas.drawBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), 0f, 0f, maskPaint);
        canvas.restore();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap originalBitmap = null;
        try {
            // A BitmapDrawable's own bitmap is used directly; other drawables are rasterized into
            // a new bitmap.
            if (drawable instanceof BitmapDrawable) {
                originalBitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                if (drawable instanceof ColorDrawable) {
                    // A ColorDrawable needs only one pixel, which the later scaling stretches over
                    // the whole view.
                    originalBitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
                } else {
                    // A drawable whose intrinsic width or height is zero or less takes the view's
                    // size for that side instead; only OutOfMemoryError is caught.
                    originalBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth(),
                            drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight(), BITMAP_CONFIG);
                }
                Canvas canvas = new Canvas(originalBitmap);
                // Bounds match the new bitmap, so the drawable fills it completely.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            return originalBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // A null result makes onDraw fall back to the default image drawing.
            return null;
        }
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Each attribute falls back to the field's current value when it is absent from the
            // XML.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView);
            borderWidth = a.getDimensionPixelOffset(R.styleable.ShapeImageView_borderWidth, borderWidth);
            borderColor = a.getColor(R.styleable.ShapeImageView_borderColor, borderColor);
            radius = a.getDimensionPixelOffset(R.styleable.ShapeImageView_radius, radius);
            aspectRatio = a.getFloat(R.styleable.ShapeImageView_aspectRatio, aspectRatio);
            pressedAlpha = a.getFloat(R.styleable.ShapeImageView_pressedAlpha, pressedAlpha);
            // Capped at 1; lower values are kept as given.
            if (pressedAlpha > 1f) {
                pressedAlpha = 1f;
            }
            pressedColor = a.getColor(R.styleable.ShapeImageView_pressedColor, pressedColor);
            shapeType = a.getInteger(R.styleable.ShapeImageView_shapeType, shapeType);
            roundTopLeft = a.getBoolean(R.styleable.ShapeImageView_roundTopLeft, roundTopLeft);
            roundTopRight = a.getBoolean(R.styleable.ShapeImageView_roundTopRight, roundTopRight);
            roundBottomLeft = a.getBoolean(R.styleable.ShapeImageView_roundBottomLeft, roundBottomLeft);
            roundBottomRight = a.getBoolean(R.styleable.ShapeImageView_roundBottomRight, roundBottomRight);
            a.recycle();
        }
        // The paints are built after the attributes are read because they copy the colours and the
        // border width; the border paint exists only when borderWidth is positive.
        initPressedPaint();
        initMaskPaint();
        initBorderPaint();
        setClickable(false);
        setDrawingCacheEnabled(true);
        setWillNotDraw(false);

    }

    private void initBorderPaint() {
        if (borderWidth > 0) {
            borderPaint =  new Paint();
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setAntiAlias(true);
            borderRect =  new RectF();
        }
    }

    private void initMaskPaint() {
        maskPaint =  new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        // The matrix and the rectangles are reused by every draw rather than allocated each time.
        this.matrix =  new Matrix();
        this.imageRect =  new RectF();
        this.clipRect =  new RectF();
    }

    private void initPressedPaint() {
        pressedPaint =  new Paint();
        pressedPaint.setAntiAlias(true);
        pressedPaint.setStyle(Paint.Style.FILL);
        pressedPaint.setColor(pressedColor);
        pressedPaint.setAlpha(0);
        pressedPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Nothing is drawn without a drawable or before the view has a size.
        if (drawable == null) {
            return;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap bitmap = drawableToBitmap(drawable);
        if (bitmap != null) {
            drawMaskedBitmap(canvas, bitmap);
            // The border is drawn after the image, so it sits on top.
            drawBorder(canvas);
            return;
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows width: width 300 and ratio 1.5 give exactly 200. The width spec's size is
        // used whatever its mode.
        if (aspectRatio > 0f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void setBorderColor(int resId) {
        // Takes a colour resource id, not a colour value; the stored colour is also used if
        // setBorderWidth creates a border paint later.
        this.borderColor = getResources().getColor(resId);
        if (borderPaint != null) {
            borderPaint.setColor(borderColor);
        }
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        // Takes dp and stores pixels. A positive width rebuilds the border paint with the current
        // colour; zero or less makes drawBorder skip the border.
        this.borderWidth = DensityUtils.dp2px(getContext(), borderWidth);
        initBorderPaint();
        invalidate();
    }

    public void setPressedAlpha(float pressedAlpha) {
        this.pressedAlpha = pressedAlpha;
    }

    public void setPressedColor(int resId) {
        // Takes a colour resource id; the alpha is reset to 0 afterwards because setColor also
        // replaces the paint's alpha.
        this.pressedColor = getResources().getColor(resId);
        this.pressedPaint.setColor(this.pressedColor);
        this.pressedPaint.setAlpha(0);
        invalidate();
    }

    public void setRadius(int radius) {
        // Takes dp and stores pixels.
        this.radius = DensityUtils.dp2px(getContext(), radius);
        invalidate();
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }
}
