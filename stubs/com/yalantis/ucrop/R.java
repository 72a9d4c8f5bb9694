/*
 * Part of the uCrop stand-in: the library R id that ScreenBinding names; it is the app's own id.
 */
package com.yalantis.ucrop;

public final class R {
    public static final class id {
        public static final int scrollView = com.heelsonline.pumps.R.id.scrollView;
    }
}
