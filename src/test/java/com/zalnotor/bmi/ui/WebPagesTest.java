/*
 * Checks the privacy-policy and terms screens with one helper: each shows its title, loads a fixed
 * address in a JavaScript-enabled ProgressWebView and finishes on the back button. For the terms
 * page, it also checks that followed links load in the same view and that the progress bar follows
 * loading and hides at 100.
 */
package com.zalnotor.bmi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalnotor.bmi.R;
import com.zalnotor.bmi.view.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** Opens the page, checks its title and address, and that back closes it. */
    private static ProgressWebView check(Class<? extends Activity> page, String title, String url) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        ProgressWebView webView = activity.findViewById(R.id.web_view);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        ShadowWebView shadow = shadowOf(webView);
        // ShadowWebView records the requested address instead of fetching it, so no network is
        // used.
        assertEquals(url, shadow.getLastLoadedUrl());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
        return webView;
    }

    @Test
    public void privacyPolicyLoadsItsPage() {
        check(PrivacyPolicyActivity.class, "Privacy Policy", "https://data.vendor.example/common/privacy_policy.html");
    }

    @Test
    public void termsLoadTheirPageKeepLinksInViewAndShowProgress() {
        ProgressWebView webView = check(TermsActivity.class, "Terms of Use", "https://data.vendor.example/common/eula.html");
        ShadowWebView shadow = shadowOf(webView);
        // true means the client handled the link itself by loading it into the same view, which
        // makes it the last loaded address.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://data.vendor.example/other.html"));
        assertEquals("http://data.vendor.example/other.html", shadow.getLastLoadedUrl());

        // Progress is fed straight to the chrome client: at 40 the bar shows that value, and at
        // 100 it is hidden.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, webView.progressBar.getVisibility());
        assertEquals(40, webView.progressBar.getProgress());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, webView.progressBar.getVisibility());
    }
}
