package unnamed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SdkInitializer {
    /**
     * Starts the ad SDK with the app's ad id.
     */
    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId("YOUR_AD_APP_ID").build());
    }
}
