/*
 * On each debounced back-button click this calls PersonalActivity.onViewClicked with no arguments,
 * ignoring the clicked view p0.
 */
package com.zalnotor.bmi.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PersonalBackClickListener extends DebouncingOnClickListener {
  public final PersonalActivity target;

  public PersonalBackClickListener(PersonalActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onViewClicked();
  }
}
