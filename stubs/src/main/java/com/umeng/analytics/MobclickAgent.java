/* Stand-in for the Umeng analytics SDK's agent (not served): keeps the page collection mode, sends nothing. */
package com.umeng.analytics;

public final class MobclickAgent {
    public static PageMode pageMode;

    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
