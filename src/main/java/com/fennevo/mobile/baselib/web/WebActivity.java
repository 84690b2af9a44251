package com.fennevo.mobile.baselib.web;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fennevo.mobile.baselib.base.activity.BaseNavJavaActivity;
import com.app.mobile1.FragmentRegistry;
import com.app.mobile1.JsBridge;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.WebViewFragment3;

/**
 * web页面 Activity
 */
public class WebActivity extends BaseNavJavaActivity {

    /**
     * 打开网页，默认返回标记并显示右上角view
     *
     * @param context   上下文
     * @param url       链接地址
     * @param title     标题
     * @param showBack  是否显示返回按钮
     * @param sportType 运动类型
     */
    public static void startWebActivity(Context context, String url, String title, boolean showBack, int sportType) {
        // Defaults locateBackOfServices to true, and the next overload defaults showRightView to
        // true.
        startWebActivityWithBack(context, url, title, showBack, true, sportType);
    }

    /**
     * 自定义右上角文字
     *
     * @param context   上下文
     * @param url       链接地址
     * @param title     标题
     * @param showBack  是否显示返回按钮
     * @param sportType 运动类型
     * @param rightText 右上角文字
     */
    public static void startWebActivityWithRightText(Context context, String url, String title, boolean showBack, int sportType, String rightText) {
        // Defaults locateBackOfServices to true. startWebActivityFull is called with
        // showRightImage true.
        startWebActivityWithBackAndRightText(context, url, title, showBack, true, sportType, rightText);
    }

    /**
     * 点击返回按钮行为
     *
     * @param context              上下文
     * @param url                  链接地址
     * @param title                标题
     * @param showBack             是否显示返回按钮
     * @param locateBackOfServices 返回标记
     * @param sportType            运动类型
     */
    public static void startWebActivityWithBack(Context context, String url, String title, boolean showBack, boolean locateBackOfServices, int sportType) {
        // showRightView is always true from this entry point.
        startWebActivityWithRightView(context, url, title, showBack, locateBackOfServices, sportType, true);
    }

    /**
     * 自定义右上角文字
     *
     * @param context              上下文
     * @param url                  链接地址
     * @param title                标题
     * @param showBack             是否显示返回按钮
     * @param locateBackOfServices 返回标记
     * @param sportType            运动类型
     * @param rightText            右上角文字
     */
    public static void startWebActivityWithBackAndRightText(Context context, String url, String title, boolean showBack, boolean locateBackOfServices, int sportType, String rightText) {
        startWebActivityFull(context, url, title, showBack, locateBackOfServices, sportType, rightText, true);
    }


    /**
     * 显示右上角自定义view
     *
     * @param context              上下文
     * @param url                  链接
     * @param title                标题
     * @param showBack             是否显示返回按钮
     * @param locateBackOfServices 返回标记
     * @param sportType            运动类型
     * @param showRightView        是否显示右上角view
     */
    public static void startWebActivityWithRightView(@Nullable Context context, String url, String title, boolean showBack, boolean locateBackOfServices, int sportType, boolean showRightView) {
        // A null context falls back to the application context, so callers outside an Activity can
        // still open the page.
        Context contextTmp = context;
        if (contextTmp == null) {
            contextTmp = ResourceUtils.getAppContext();
        }
        Intent intent = new Intent(contextTmp, WebActivity.class);
        // The flag depends on the caller's own argument, not on contextTmp. Starting from the
        // application context without FLAG_ACTIVITY_NEW_TASK makes startActivity throw.
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_BACK", locateBackOfServices);
        // Swipe-back is off for every launch from this class.
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", showBack);
        // Read back in isEventBusEnabled. Only the value 1 turns the event bus on.
        intent.putExtra("SPORT_TYPE", sportType);
        intent.putExtra("KEY_WEB_SHOW_RIGHT_VIEW", showRightView);
        // Launch failures are only printed, so callers get no exception and no result.
        try {
            contextTmp.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param context              上下文
     * @param url                  链接地址
     * @param title                标题
     * @param showBack             是否显示返回按钮
     * @param locateBackOfServices 返回标记
     * @param sportType            运动类型
     * @param rightText            自定义右上角文字
     * @param showRightImage       是否显示右上角图片
     */
    public static void startWebActivityFull(@Nullable Context context, String url, String title,
                                            boolean showBack, boolean locateBackOfServices, int sportType, String rightText,
                                            boolean showRightImage) {
        // Builds the same intent as startWebActivityWithRightView, but sends right text and right
        // image extras instead of KEY_WEB_SHOW_RIGHT_VIEW.
        Context contextTmp = context;
        if (contextTmp == null) {
            contextTmp = ResourceUtils.getAppContext();
        }
        Intent intent = new Intent(contextTmp, WebActivity.class);
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_BACK", locateBackOfServices);
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", showBack);
        intent.putExtra("SPORT_TYPE", sportType);
        intent.putExtra("KEY_WEB_RIGHT_TEXT", rightText);
        intent.putExtra("KEY_WEB_Show_Right_Image", showRightImage);
        try {
            contextTmp.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment createFragment() {
        return new WebViewFragment3();
    }

    @Override
    public boolean isCustomLayout() {
        return false;
    }

    @Override
    public void onContentViewReady() {
        super.onContentViewReady();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        FragmentRegistry.register(this);
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }

    @Override
    public boolean isEventBusEnabled() {
        // A missing extra reads as 0, so the event bus stays off unless the launcher passed
        // sportType 1.
        return getIntent().getIntExtra("SPORT_TYPE", 0) == 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK goes on to JsBridge. Every other result reaches
        // only the superclass.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            WebViewFragment3 webViewFragment = (WebViewFragment3) fragment;
            JsBridge.handleActivityResult(webViewFragment.getWebView());
        }
    }
}
