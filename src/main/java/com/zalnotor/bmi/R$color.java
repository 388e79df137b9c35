package com.zalnotor.bmi;

/**
 * Holder for color resource IDs of this package; it declares no members here.
 */
public final class R$color {
}
