/* Stand-in for the Pangle ad SDK (not served): keeps the configuration it is given, serves no ads from a network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    /** The configuration of the last init or updateAdConfig call. */
    public static TTAdConfig config;
    public static boolean initialized;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        initialized = true;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        config = adConfig;
    }
}
