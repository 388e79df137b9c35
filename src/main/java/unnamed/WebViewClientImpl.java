package unnamed;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client of the privacy (kind 0) and terms (kind 1) pages: links open in the same view.
 */
public final class WebViewClientImpl extends WebViewClient {
    public final Activity activity;
    public final byte kind;

    public WebViewClientImpl(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
