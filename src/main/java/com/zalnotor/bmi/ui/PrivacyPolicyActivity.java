/*
 * Displays the privacy policy page in a ProgressWebView under a title bar with a back button.
 * onCreate inflates the binding and sets its root as content. It then configures the WebSettings
 * and WebViewClientImpl before calling loadUrl, so the first load already uses them.
 */
package com.zalnotor.bmi.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.view.ProgressWebView;

import unnamed.BackClickListener;
import unnamed.WebViewClientImpl;
import com.zalnotor.bmi.databinding.ActivityPrivacyPolicyBinding;
import unnamed.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {
    public ActivityPrivacyPolicyBinding binding;

    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same generated binding class is shared with TermsActivity, which fills the title and
        // page differently.
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding.rootView);

        ((TextView) binding.titleView).setText(getResources().getString(R.string.app_privacy_option));

        // Each screen passes its own byte to BackClickListener: 1 in PersonalActivity, 2 here and
        // 3 in TermsActivity.
        binding.backButton.setOnClickListener(new BackClickListener(this,(byte) 2));

        WebSettings settings = ((ProgressWebView) binding.webView).getSettings();
        // The policy page is allowed to run scripts, and setDomStorageEnabled below lets it use
        // DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        // Remove the Js interface
        ((ProgressWebView) binding.webView).removeJavascriptInterface("searchBoxJavaBridge_");
        ((ProgressWebView) binding.webView).removeJavascriptInterface("accessibility");
        ((ProgressWebView) binding.webView).removeJavascriptInterface("accessibilityTraversal");
        // Scripts in pages loaded from file URLs cannot read other file URLs.
        settings.setAllowFileAccessFromFileURLs(false);


        ((ProgressWebView) binding.webView).setWebViewClient(new WebViewClientImpl(this, (byte) 0));
        // Load the privacy policy page
        ((ProgressWebView) binding.webView).loadUrl("https://data.vendor.example/common/privacy_policy.html");
    }
}
