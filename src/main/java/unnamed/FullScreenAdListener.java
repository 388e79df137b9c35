/*
 * Receives the load callbacks for a full-screen video ad. The loaded ad is stored in
 * MainActivity's fullScreenVideoAd, and once the SDK reports it cached, the stored ad is shown
 * over the activity.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zalnotor.bmi.ui.MainActivity;

/**
 * Keeps the loaded full-screen ad in the activity and shows it once it is cached.
 */
public final class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener {
    public final MainActivity activity;

    public FullScreenAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message) {
        // Load errors are only logged, and the activity's stored ad is left as it was.
        Log.e("FullScreenAdListener", "full screen ad failed: " + code + " " + message);
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        activity.fullScreenVideoAd = ad;
    }

    @Override
    public final void onFullScreenVideoCached() {
        // The null check covers a cached callback that arrives before any ad has been stored, in
        // which case nothing is shown.
        if (activity.fullScreenVideoAd != null) {
            activity.fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }
}
