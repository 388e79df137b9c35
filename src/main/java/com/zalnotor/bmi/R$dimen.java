package com.zalnotor.bmi;

/**
 * Holder for dimension resource IDs of this package; it declares no members here.
 */
public final class R$dimen {
}
