/*
 * Layout id constant for the single star cell that SimpleRatingView inflates.
 */
package com.valvalix.xlhratingbar;

public final class R$layout {
    public static final int rating = 2131427612;

    private R$layout() {
    }
}
