package com.zalnotor.bmi;

/**
 * Attribute ID arrays for custom views; code indexes into them by position.
 */
public final class R$styleable {
    /**
     * Order matters: styled attribute lookups return values in this same index order.
     */
    public static final int[] dashboardAttrs = { 2130968631, 2130968894, 2130968895, 2130968896, 2130969631, 2130969753, 2130969780, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917 };
    public static final int[] seriesAttrs = { 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671 };
}
