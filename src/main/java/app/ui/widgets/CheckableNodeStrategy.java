package app.ui.widgets;

import com.valvalix.xlhratingbar.SimpleRatingView;

/**
 * One star of a filter row's TreeNodeView: the rating bar's SimpleRatingView, an image of a
 * full, half or empty star.
 */
public class CheckableNodeStrategy extends SimpleRatingView {
}
