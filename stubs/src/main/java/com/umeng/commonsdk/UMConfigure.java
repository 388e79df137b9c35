/* Stand-in for the Umeng analytics SDK's configuration (not served): records that it was started, sends nothing. */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;
    public static boolean initialized;

    private UMConfigure() {
    }

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }
}
