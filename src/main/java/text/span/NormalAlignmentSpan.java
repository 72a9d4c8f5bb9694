/*
 * Paragraph span that aligns text to the start side, which is left in left-to-right text.
 */
package text.span;

import android.text.Layout;
import android.text.style.AlignmentSpan;

/**
 * 左对齐
 */

public class NormalAlignmentSpan implements AlignmentSpan {

    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_NORMAL;
    }

}
