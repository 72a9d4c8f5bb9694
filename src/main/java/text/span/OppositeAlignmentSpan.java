/*
 * Paragraph span that aligns text to the end side, which is right in left-to-right text.
 */
package text.span;

import android.text.Layout;
import android.text.style.AlignmentSpan;

/**
 * 右对齐
 */

public class OppositeAlignmentSpan implements AlignmentSpan {

    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_OPPOSITE;
    }

}
