/*
 * Web page fragment that answers the page's file requests and steers some links out of the
 * WebView. onFileChooser stores the page's callback and opens an image picker, and
 * onActivityResult returns the chosen URIs, or null, to whichever callback is pending, then clears
 * it. shouldOverrideCustomUrl sends payment-prefixed and ".apk" links to other apps, loads http
 * and https links in place, and leaves all other links to the caller. newInstance stores the URL,
 * a script type and a background color that loadData applies to the placeholder.
 */
package com.app.mobile1;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * 内嵌网页文件选择Fragment
 * 如图片上传、选择文件
 */
public class WebFileChooserFragment extends WebPageFragment2 {

    /**
     * Nothing in this class assigns it; onActivityResult uses it only when no multi callback is
     * pending.
     */
    public ValueCallback<Uri> singleFileCallback = null;
    public ValueCallback<Uri[]> multiFileCallback = null;

    /**
     * The same code launches the picker and filters the results.
     */
    private static final int FILE_CHOOSER_MULTI = 1001;

    public static WebFileChooserFragment newInstance(String url) {
        WebFileChooserFragment retVal = new WebFileChooserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", url);
        bundle.putInt("KEY_WEB_JS_TYPE", 201);
        retVal.setArguments(bundle);
        // Read back in loadData to color the placeholder view.
        bundle.putString("WEB_FRAGMENT_COLOR","#8A1639");
        return retVal;
    }

    @Override
    public void initViews4() {
        super.initViews4();
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry resets the page before loading it again.
                    resetPage();
                    loadData();
                }
            });
        }
    }

    @Override
    public boolean isProgressEnabled() {
        return false;
    }

    @Override
    public void loadData() {
        super.loadData();
        // A color string that cannot be parsed is caught and printed, and the default background
        // stays.
        try {
            String s1 = getArguments().getString("WEB_FRAGMENT_COLOR");
            if (getPlaceholderView() != null ) {
                if (!TextUtils.isEmpty(s1)) {
                    getPlaceholderView().setBgColor(Color.parseColor(s1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
        super.onFileChooser(webView, filePathCallback);
        multiFileCallback = filePathCallback;
        openFileChooser();
    }

    @Override
    public boolean shouldOverrideCustomUrl(WebView view, String url) {
        // Returns true when it handled the link itself and false to let the WebView proceed.
        if (view == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent;
        // The checks run in order, so an http address ending in ".apk" goes to another app instead
        // of loading in place.
        if (url.startsWith(AppConstants.WECHAT_PAY_URL)) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
        } else if (url.endsWith(".apk")) {
            Uri uri = Uri.parse(url);
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(AppConstants.DEFAULT_CATEGORY);
            intent.addCategory(AppConstants.BROWSABLE_CATEGORY);
        } else if (url.startsWith(AppConstants.HTTP_PREFIX) || url.startsWith(AppConstants.HTTPS_PREFIX)) {
            view.loadUrl(url);
            return true;
        } else {
	    return false;
        }
        // Still returns true when no app can open the link, so the WebView does not navigate to
        // it.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; the WebView stays on the current page.
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
	// Ignores other request codes and results that arrive with no pending callback.
	if (requestCode != FILE_CHOOSER_MULTI || multiFileCallback == null) {
	    return;
	}
	Uri[] results = null;
	if (resultCode == Activity.RESULT_OK && intent != null) {
	    String dataString = intent.getDataString();
	    ClipData clipData = intent.getClipData();
	    // Several picked items arrive as ClipData, and a single one as the data string; a
	    // cancelled or empty result gives null.
	    if (clipData != null && clipData.getItemCount() > 0) {
	        results = new Uri[clipData.getItemCount()];
	        for (int i = 0; i < clipData.getItemCount(); i++) {
	            results[i] = clipData.getItemAt(i).getUri();
	        }
	    } else if (dataString != null) {
	        results = new Uri[]{Uri.parse(dataString)};
	    }
	}
	multiFileCallback.onReceiveValue(results);
	// Cleared after delivery so the next file request starts fresh.
	multiFileCallback = null;
    }

    public final void openFileChooser() {
	Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	intent.addCategory(Intent.CATEGORY_OPENABLE);
	intent.setType("image/*");
	startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_MULTI);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
	// A pending multi callback takes priority, and the single callback gets only intent.getData().
	if (requestCode == FILE_CHOOSER_MULTI) {
            if (singleFileCallback == null && multiFileCallback == null) {
                return;
            }
	    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
	    if (multiFileCallback != null) {
		handleFileChooserResult(requestCode, resultCode, intent);
	    } else if (singleFileCallback != null) {
		singleFileCallback.onReceiveValue(result);
		singleFileCallback = null;
	    }
	}
    }
}
