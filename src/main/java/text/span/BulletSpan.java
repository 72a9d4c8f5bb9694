/*
 * Draws a list marker in the leading margin of a paragraph: either a bullet character, or the
 * number followed by a dot when a number is given. A numbered marker reserves more margin width
 * than a bullet.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * 列表项前绘制圆点或序号
 */

public class BulletSpan implements LeadingMarginSpan {

    private static final String BULLET_CHAR = "\u2022";

    private final int bulletNumber;

    public BulletSpan() {
        // -1 is the value that selects the bullet character.
        this.bulletNumber = -1;
    }

    /**
     * Constructor.
     *
     * @param bulletNumber number drawn as "N." in front of the list item; -1 draws a bullet instead
     */
    public BulletSpan(int bulletNumber) {
        this.bulletNumber = bulletNumber;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // A numbered marker such as "12." needs more room than a single bullet, so it reserves 12
        // pixels instead of 8.
        if (this.bulletNumber != -1) {
            return 12;
        } else {
            return 8;
        }
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        // Only the line where the span starts gets a marker; wrapped lines keep the margin but
        // stay blank.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            // The fill style is used for drawing the marker, and the caller's style is restored
            // afterwards.
            p.setStyle(Paint.Style.FILL);

            if (this.bulletNumber != -1) {
                // Example: a bulletNumber of 3 draws "3." one pixel from x, on the side given by
                // the paragraph direction.
                canvas.drawText(this.bulletNumber + ".", x + dir, baseline, p);
            } else {
                canvas.drawText(BULLET_CHAR, x + dir, baseline, p);
            }

            p.setStyle(style);
        }
    }
}
