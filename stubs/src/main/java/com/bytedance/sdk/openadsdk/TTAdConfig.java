/* Stand-in for the Pangle ad SDK's configuration (not served): app id and the data string. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    public final String appId;
    public final String data;

    TTAdConfig(String appId, String data) {
        this.appId = appId;
        this.data = data;
    }

    public static final class Builder {
        private String appId;
        private String data;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId, data);
        }
    }
}
