/* Stand-in for the Pangle ad SDK's full-screen video ad (not served): showing it only records the activity. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTFullScreenVideoAd {
    public final AdSlot adSlot;
    public Activity shownIn;

    TTFullScreenVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void showFullScreenVideoAd(Activity activity) {
        shownIn = activity;
    }
}
