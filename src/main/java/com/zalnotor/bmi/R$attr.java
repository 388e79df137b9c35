package com.zalnotor.bmi;

/**
 * Holder for attribute resource IDs of this package; it declares no members here.
 */
public final class R$attr {
}
