/*
 * Sends debounced clicks on the standard row to MainActivity.onViewClicked, passing the clicked
 * view along unchanged.
 */
package com.zalnotor.bmi.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StandardItemClickListener extends DebouncingOnClickListener {
  public final MainActivity target;

  public StandardItemClickListener(MainActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onViewClicked(p0);
  }
}
