/*
 * Binds the activity_privacy_policy layout the same way. inflate looks up back_button, web_view
 * and title_view in that order and throws on the first one missing. Otherwise it wraps them
 * together with the LinearLayout root.
 */
package com.zalnotor.bmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.view.ProgressWebView;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The view with id web_view must be a ProgressWebView or a subclass of it. Otherwise, assigning
   * the result of findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final ProgressWebView webView;

  @NonNull
  public final TextView titleView;

  public ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ProgressWebView webView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.webView = webView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_privacy_policy, null, false);
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id set to the view
    // just found missing.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded, so every field is non-null as
      // annotated.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, backButton, webView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
