/*
 * String resource id constant for the app name, with no holder instances.
 */
package com.valvalix.xlhratingbar;

public final class R$string {
    public static final int app_name = 2131689539;

    private R$string() {
    }
}
