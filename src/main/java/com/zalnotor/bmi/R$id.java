package com.zalnotor.bmi;

/**
 * Holder for view ID resources of this package; it declares no members here.
 */
public final class R$id {
}
