/*
 * Drawable id constants for the full, half and empty star images that SimpleRatingView switches
 * between.
 */
package com.valvalix.xlhratingbar;

public final class R$drawable {
    public static final int icon_star_full = 2131165367;
    public static final int icon_star_half = 2131165368;
    public static final int icon_star_none = 2131165369;

    private R$drawable() {
    }
}
