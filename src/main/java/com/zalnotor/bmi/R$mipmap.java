package com.zalnotor.bmi;

/**
 * Holder for mipmap resource IDs of this package; it declares no members here.
 */
public final class R$mipmap {
}
