/*
 * Attribute id constants for the rating bar; these same values make up the XlHRatingBar styleable
 * array.
 */
package com.valvalix.xlhratingbar;

public final class R$attr {
    public static final int numStars = 2130903659;
    public static final int rating = 2130903701;
    public static final int ratingViewClass = 2130903705;

    private R$attr() {
    }
}
