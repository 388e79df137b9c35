/*
 * For each debounced back-button click this calls TrendActivity.onViewClicked with no arguments,
 * ignoring the view p0.
 */
package com.zalnotor.bmi.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TrendBackClickListener extends DebouncingOnClickListener {
  public final TrendActivity target;

  public TrendBackClickListener(TrendActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onViewClicked();
  }
}
