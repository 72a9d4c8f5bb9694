/*
 * Styleable data for XlHRatingBar: each index constant is a position in the array, whose entries
 * equal the R$attr ids in the same order.
 */
package com.valvalix.xlhratingbar;

public final class R$styleable {
    public static final int XlHRatingBar_numStars = 0;
    public static final int XlHRatingBar_rating = 1;
    public static final int XlHRatingBar_ratingViewClass = 2;
    public static final int[] XlHRatingBar = {2130903659, 2130903701, 2130903705};

    private R$styleable() {
    }
}
