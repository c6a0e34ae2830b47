// A stand-in for the ad SDK, which is not rebuilt here: a banner that shows a plain placeholder
// once loaded, and asks no server.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    /** As wide as it is let be, as high as its AdSize, so that it leaves the rest of the screen. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(adSize.height * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
    }

    /** Drops the placeholder that loadAd showed. */
    public void destroy() {
        setBackground(null);
    }
}
