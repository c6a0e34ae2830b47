// A stand-in for the ad SDK, which is not rebuilt here: an interstitial ad that loads at once,
// without a server, and reports to its listener as a real one does.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loaded = () -> listener.onAdLoaded(this);

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports the load later, on the main looper, as a load over the network does. */
    public void loadAd() {
        handler.post(loaded);
    }

    /** Cancels a load that has not been reported yet and lets the listener go. */
    public void destroy() {
        handler.removeCallbacks(loaded);
        listener = null;
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
