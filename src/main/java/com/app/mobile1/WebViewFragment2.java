/*
 * Shows a web page with a placeholder view, without a title bar or swipe-back. newInstance puts a
 * URL and two false flags into the arguments, while loadData sets and loads the link from
 * PrivateChatSettings. loadUrl2 falls back to that link when given an empty URL, and loads only
 * when checkNetwork passes.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;

public class WebViewFragment2 extends WebViewFragment3 {

    public PlaceholderView placeholderView4;

    public static WebViewFragment2 newInstance(String url) {
        WebViewFragment2 fragment = new WebViewFragment2();
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_WEB_BACK", false);
        bundle.putBoolean("KEY_WEB_SWIPE_BACK", false);
        bundle.putString("KEY_WEB_URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isPlaceholderEnabled() {
        return true;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView4;
    }

    @Override
    public boolean isSwipeBackDisabled() {
        return true;
    }

    @Override
    public void loadData() {
        super.loadData();
        // The placeholder is looked up after super.loadData, so getPlaceholderView returns null
        // before loadData has run.
        placeholderView4 = (PlaceholderView) findView(IdRes3.d2);
        String link = PrivateChatSettings.getPrivateLink();
        setUrl(link);
        loadUrl2(link);
    }

    @Override
    public void loadUrl2(@Nullable String url) {
        // A null or empty URL is replaced by the private link; if that is empty too, nothing is
        // loaded.
        if (TextUtils.isEmpty(url)) {
            url = PrivateChatSettings.getPrivateLink();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (checkNetwork()) {
            getWebView().loadUrl(url);
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // Colors the activity's content root, so the background covers the whole window content,
        // not only this fragment.
        ViewGroup content = getHostActivity().getWindow().findViewById(android.R.id.content);
        content.setBackgroundColor(ColorUtils3.getColor(content.getContext(), ColorRes4.f3));
    }
}
