package com.zalnotor.bmi;

/**
 * Holder for string resource IDs of this package; it declares no members here.
 */
public final class R$string {
}
