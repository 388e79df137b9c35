/*
 * Binds PersonalActivity's back button and switch from its layout root and clears them again on
 * unbind. Only the back button gets a debounced listener, which calls the activity's no-argument
 * onViewClicked. Its view is kept here so unbind can detach that listener. A missing or wrongly
 * typed view makes construction throw IllegalStateException, and calling unbind twice throws as
 * well.
 */
package com.zalnotor.bmi.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.view.SwitchButton;

public class PersonalActivity_ViewBinding implements Unbinder {
  public PersonalActivity target;

  public View backBtnView;

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new PersonalBackClickListener(target));
    target.tbPerson = Utils.findRequiredViewAsType(source, R.id.tb_person, "field 'tbPerson'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PersonalActivity target = this.target;
    // Because target is nulled right after this check, only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tbPerson = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
