/* Stand-in for the Pangle ad SDK's ad request (not served). */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    /**
     * The Pangle SDK's AdSlot offers these values through getters such as getCodeId(), not public
     * fields.
     */
    public final String codeId;
    public final boolean supportDeepLink;
    public final TTAdLoadType adLoadType;

    AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.supportDeepLink = builder.supportDeepLink;
        this.adLoadType = builder.adLoadType;
    }

    public static final class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private TTAdLoadType adLoadType;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
