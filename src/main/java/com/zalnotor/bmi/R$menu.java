package com.zalnotor.bmi;

/**
 * Holder for menu resource IDs of this package; it declares no members here.
 */
public final class R$menu {
}
