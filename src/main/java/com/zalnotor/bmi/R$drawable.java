package com.zalnotor.bmi;

/**
 * Holder for drawable resource IDs of this package; it declares no members here.
 */
public final class R$drawable {
}
