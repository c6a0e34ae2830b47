// A stand-in for the ad SDK, which is not rebuilt here: the size of a banner.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** In dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
