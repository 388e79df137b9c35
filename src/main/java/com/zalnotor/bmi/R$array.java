package com.zalnotor.bmi;

/**
 * Holder for array resource IDs of this package; it declares no members here.
 */
public final class R$array {
}
