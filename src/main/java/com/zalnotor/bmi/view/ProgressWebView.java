/*
 * Shows web pages with a thin progress bar added as a child at the view's top-left corner. The
 * view also installs a ProgressChromeClient and turns on built-in zoom controls. Children of a
 * WebView scroll with the page content. For that reason, onScrollChanged moves the bar to each new
 * scroll offset, so it stays at the visible top.
 */
package com.zalnotor.bmi.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.zalnotor.bmi.R;

import unnamed.DensityUtils;
import unnamed.ProgressChromeClient;

public class ProgressWebView extends WebView {

    public ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Each view has its own bar, so scroll updates act on that view's bar.
        progressBar = new ProgressBar(context, null, R.style.Web_ProgressBar);
        // The bar fills the width, is 3 dp high, and starts at the top-left corner.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(context, 3.0f),
                0,
                0));
        // Replaces the style's progress drawable with the app's state drawable.
        Drawable custom = context.getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(custom);
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient());

        getSettings().setSupportZoom(true);          //支持缩放
        getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        // LayoutParams here is AbsoluteLayout's, which WebView inherits; the cast holds because
        // the constructor gave the bar that type.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }


}
