/*
 * Sends debounced clicks on the sex selector text to MainActivity.onViewClicked, passing the
 * clicked view along unchanged.
 */
package com.zalnotor.bmi.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SexSelectClickListener extends DebouncingOnClickListener {
  public final MainActivity target;

  public SexSelectClickListener(MainActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onViewClicked(p0);
  }
}
