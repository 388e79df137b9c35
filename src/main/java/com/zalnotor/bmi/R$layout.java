package com.zalnotor.bmi;

/**
 * Holder for layout resource IDs of this package; it declares no members here.
 */
public final class R$layout {
}
