/*
 * Turns each debounced click on the privacy policy screen's back button into a call to
 * PrivacyPolicyActivity.onViewClicked, dropping the view argument.
 */
package com.zalnotor.bmi.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrivacyPolicyBackClickListener extends DebouncingOnClickListener {
  public final PrivacyPolicyActivity target;

  public PrivacyPolicyBackClickListener(PrivacyPolicyActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onViewClicked();
  }
}
