/*
 * Paragraph span that makes the text it covers center-aligned within its layout.
 */
package text.span;

import android.text.Layout;
import android.text.style.AlignmentSpan;

/**
 * 居中对齐
 */

public class CenterAlignmentSpan implements AlignmentSpan {

    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }

}
