/*
 * Binds PrivacyPolicyActivity's back button, title text and ProgressWebView from the given root,
 * and clears them on unbind. The back button is the only clickable view, and its debounced
 * listener calls the activity's no-argument onViewClicked. The button is remembered here so unbind
 * can remove that listener after nulling the three activity fields. A missing or wrongly typed
 * view makes construction throw IllegalStateException, and a second unbind also throws.
 */
package com.zalnotor.bmi.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.view.ProgressWebView;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  public PrivacyPolicyActivity target;

  public View backBtnView;

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new PrivacyPolicyBackClickListener(target));
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    PrivacyPolicyActivity target = this.target;
    // Once target is nulled after this check, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleName = null;
    target.mWebView = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
