/*
 * View id constants for the star image and state text inside the rating layout.
 */
package com.valvalix.xlhratingbar;

public final class R$id {
    public static final int iv_star = 2131231122;
    public static final int tv_state = 2131231758;

    private R$id() {
    }
}
