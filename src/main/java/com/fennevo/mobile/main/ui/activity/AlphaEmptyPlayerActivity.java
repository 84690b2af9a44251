/*
 * Shows a web page inside a NoBackFragment, using the URL from the intent with channel, user and
 * anchor parameters appended. parseIntent builds the fragment arguments, initViews attaches the
 * fragment and finds the back button, and initData gives that button its listener, so they must
 * run in that order. On back, a fully loaded page is first asked through JavaScript to handle the
 * navigation. The screen closes unless the page answers with the quoted "isProxy" marker, and it
 * posts true on the event bus each time it closes this way. Public helpers copy a link, open the
 * anchor's live room and save a base64 image.
 */
package com.fennevo.mobile.main.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.BitmapFileUtils;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.LiveNavigator;
import com.app.mobile1.NoBackFragment;
import com.app.mobile1.ResultCallback4;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.SubThreadTask;
import com.app.mobile1.ThreadRunner;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;
import com.app.mobile1.WebConfig;

import java.io.File;

public class AlphaEmptyPlayerActivity extends SystemBarActivity {

    /**
     * Anchor id from the hotAnchorId extra; it is appended to the page URL and checked before a
     * live room is opened.
     */
    public String anchorId;
    public NoBackFragment webFragment;
    public Bundle webArgs;
    public ImageView backButton;

    /**
     * Returns without starting anything when there is no logged-in user; otherwise passes the
     * anchor id, the page URL and the user id as a string.
     */
    public static void start(Activity activity, String hotAnchorId, String activitiesUrl, boolean isOpenLivePlayer) {
        UserInfo session = UserSession.getUserInfo();
        if (session == null) return;

        Intent intent = new Intent(activity, AlphaEmptyPlayerActivity.class);
        intent.putExtra("hotAnchorId", hotAnchorId);
        intent.putExtra("activitiesUrl", activitiesUrl);
        intent.putExtra("userId", session.getUid() + "");
        activity.startActivity(intent);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void initData() {
        if (null != backButton) {
            backButton.setOnClickListener(v -> onBackClick(v));
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void applyStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(getStatusBarBackColor())
                .statusBarColor(ColorRes4.white)
                .init();
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        anchorId = intent.getStringExtra("hotAnchorId");
        String userId = intent.getStringExtra("userId");
        // Appends parameters with '&', so activitiesUrl needs to already contain a query; for
        // example "p?a=1" with user 7 and anchor 9 becomes "p?a=1&chanel=1&userId=7&anchorId=9".
        String activitiesUrl = intent.getStringExtra("activitiesUrl") + "&chanel=1" + "&userId=" + userId + "&anchorId=" + anchorId;

        // The web fragment reads these keys for its URL and title; the bundle is kept in a field
        // until initViews attaches the fragment.
        webArgs = new Bundle();
        webArgs.putString("KEY_WEB_URL", activitiesUrl);
        webArgs.putString("KEY_WEB_TITLE", WebConfig.DEFAULT_TITLE);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_h5_activities;
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void initViews() {

        backButton = findViewTyped(IdRes3.iv_back);
        // Adds the page fragment into web_container; an exception here is only logged, and the
        // screen is left without a page.
        try {
            webFragment = new NoBackFragment();
            webFragment.setArguments(webArgs);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(IdRes3.web_container, webFragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When webFragment is null, back does nothing.
        if (null != webFragment) {
            WebView webView = webFragment.getWebView();
            // The page is asked to go back only when the network check passes, loading has
            // finished and the load succeeded; otherwise the result is posted and the screen
            // closes at once.
            if (null != webView && webFragment.checkNetwork() && !webFragment.isLoading() && webFragment.isLoadSucceeded()) {
                webView.evaluateJavascript("javascript:toWebGoBack1()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The JavaScript callback can arrive after the user has left, so it is
                        // ignored once the activity is finishing.
                        if (null != AlphaEmptyPlayerActivity.this && !AlphaEmptyPlayerActivity.this.isFinishing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // evaluateJavascript returns its result JSON-encoded, so a
                                        // string result arrives wrapped in quotes. Only that exact
                                        // quoted marker keeps the screen open; any other answer,
                                        // including "null", posts true and finishes.
                                        if (!"\"isProxy\"".equals(value)) {
                                            LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
                                            finish();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
                finish();
            }
        }
    }

    /**
     * Normalizes and trims the link, puts it on the system clipboard, then shows a confirmation
     * toast.
     */
    public void copyLink(String urlString) {
        urlString = StringUtils2.normalize(urlString);
        ClipboardManager cm = (ClipboardManager) this.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(urlString.trim());
        showToast("链接已复制成功\n去微信分享给好友吧～");
    }

    /**
     * Both open-room methods ignore value and open the room for anchorId from the intent; when
     * anchorId is empty they show a toast instead.
     */
    public void openLiveRoomFromClick(String value) {
        if (!TextUtils.isEmpty(anchorId)) {
            LiveParams liveRoomParams = new LiveParams(anchorId);
            LiveNavigator.start(this, liveRoomParams);
        } else {
            showLongToast("主播Id不能为空~");
        }
    }

    public void openLiveRoom(String value) {
        if (!TextUtils.isEmpty(anchorId)) {
            LiveParams liveRoomParams = new LiveParams(anchorId);
            LiveNavigator.start(this, liveRoomParams);
        } else {
            showLongToast("主播Id不能为空~");
        }
    }

    /**
     * Decoding and writing run off the main thread. The callback gets the saved path, or an empty
     * string when no bitmap can be decoded or any step throws, and an empty string shows the
     * failure toast.
     */
    public void saveImage(String base64Image) {
        ThreadRunner.execute(new SubThreadTask<String>() {
            @Override
            public String onSubThread() {
                try {
                    byte[] decode = Base64.decode(base64Image, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    if (null == bitmap) return "";

                    String path = BitmapFileUtils.saveBitmap("dq", bitmap);
                    return path;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }, new ResultCallback4<String>() {
            @Override
            public void onResult(@NonNull String result) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.show("保存失败，请稍后重试");
                } else {
                    ToastUtils.show("图片已保存至本地");
                    // Broadcasts a media scan request for the saved file so that gallery apps can
                    // list it.
                    Uri uri = Uri.fromFile(new File(result));
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                }
            }
        });
    }
}
