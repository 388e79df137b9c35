package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zalnotor.bmi.view.ProgressWebView;

/**
 * Moves ProgressWebView's bar with the page's loading progress; the bar hides once the page is loaded.
 */
public final class ProgressChromeClient extends WebChromeClient {

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            ((ProgressWebView) view).progressBar.setVisibility(View.GONE);
        } else {
            ((ProgressWebView) view).progressBar.setVisibility(View.VISIBLE);
            ((ProgressWebView) view).progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
