/*
 * Displays the terms page in the same layout and binding class that PrivacyPolicyActivity uses.
 * The title comes from the terms string, the back button gets tag 3 and the web view client gets
 * tag 1. WebSettings are set before loadUrl, so the first page load uses them.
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

public class TermsActivity extends BaseActivity {
    public ActivityPrivacyPolicyBinding binding;

    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The privacy-policy binding class is reused, so this screen needs the same view ids as
        // that layout.
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding.rootView);

        ((TextView) binding.titleView).setText(getResources().getString(R.string.terms_option));

        // Byte 3 sets this screen apart from the privacy screen's 2 on the same BackClickListener
        // type.
        binding.backButton.setOnClickListener(new BackClickListener(this,(byte) 3));

        WebSettings settings = ((ProgressWebView) binding.webView).getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");

        settings.setDomStorageEnabled(true);
        // Scripts in pages loaded from file URLs cannot read other file URLs.
        settings.setAllowFileAccessFromFileURLs(false);

        ((ProgressWebView) binding.webView).setWebViewClient(new WebViewClientImpl(this, (byte) 1));
        ((ProgressWebView) binding.webView).loadUrl("https://data.vendor.example/common/eula.html");
    }


}
