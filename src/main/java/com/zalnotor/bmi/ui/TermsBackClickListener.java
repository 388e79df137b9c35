/*
 * Calls TermsActivity.onViewClicked with no arguments for each debounced back-button click,
 * ignoring the view p0.
 */
package com.zalnotor.bmi.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TermsBackClickListener extends DebouncingOnClickListener {
  public final TermsActivity target;

  public TermsBackClickListener(TermsActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onViewClicked();
  }
}
