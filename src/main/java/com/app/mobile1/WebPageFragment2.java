/*
 * Supplies the layout and the view lookups that WebFragment uses for a web page screen with a
 * placeholder, progress bar, pull-to-refresh layout and web view, and turns the placeholder on.
 */
package com.app.mobile1;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebPageFragment2 extends WebFragment {

    @Override
    public int getContentLayoutId() {
        return LayoutIds5.fragment_web_page;
    }

    @Override
    public boolean isPlaceholderEnabled() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Each getter looks its view up by id on every call rather than keeping a reference.
        return (PlaceholderView) findViewById(ViewIds3.placeholder_view);
    }

    @Override
    public ProgressBar getProgressBar() {
        return (ProgressBar) findViewById(ViewIds3.progress_bar);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return (SmartRefreshLayout) findViewById(ViewIds3.refresh_layout);
    }

    @Override
    public WebView getWebView() {
        return (WebView) findViewById(ViewIds3.web_view);
    }
}
