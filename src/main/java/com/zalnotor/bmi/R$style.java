package com.zalnotor.bmi;

/**
 * Holder for style resource IDs of this package; it declares no members here.
 */
public final class R$style {
}
