package com.app.mobile1;

/**
 * Fixed names, texts and formats shared across the app. The hosts and SDK keys of each build
 * environment are not part of the source and stay empty; the running app gets its addresses from
 * its settings.
 */
public final class AppConstants {
    // Android names
    public static final String ANDROID_PACKAGE = "android";
    public static final String BOOL_PACKAGE = "android";
    public static final String DIMEN_RES_TYPE = "dimen";
    public static final String BOOL_RES_TYPE = "bool";
    public static final String BAR_HEIGHT_RES = "status_bar_height";
    public static final String NAVIGATION_BAR_RES = "config_showNavigationBar";
    public static final String SYSTEM_PROPERTIES_CLASS = "android.os.SystemProperties";
    public static final String GET_PREFIX = "get";
    public static final String QEMU_MAIN_KEYS_PROP = "qemu.hw.mainkeys";
    public static final String LAST_LEFT_INSET_FIELD = "mLastLeftInset";
    public static final String LAST_RIGHT_INSET_FIELD = "mLastRightInset";
    public static final String LAST_BOTTOM_INSET_FIELD = "mLastBottomInset";
    public static final String MAIN_ACTION = "android.intent.action.MAIN";
    public static final String LAUNCHER_CATEGORY = "android.intent.category.LAUNCHER";
    public static final String DEFAULT_CATEGORY = "android.intent.category.DEFAULT";
    public static final String BROWSABLE_CATEGORY = "android.intent.category.BROWSABLE";
    public static final String ALPHA_PROPERTY = "alpha";
    public static final String SCALE_X = "scaleX";
    public static final String SCALE_Y = "scaleY";
    public static final String TRANSLATION_Y = "translationY";

    // Addresses, folders and keys
    public static final String HTTP_PREFIX = "http://";
    public static final String HTTPS_PREFIX = "https://";
    public static final String WECHAT_PAY_URL = "weixin://wap/pay?";
    public static final String URL_SUFFIX = "/";
    public static final String DEV_HOST = "";
    public static final String TEST_HOST = "";
    public static final String BETA_HOST = "";
    public static final String PROD_HOST = "";
    public static final String DEV_STATIC_HOST = "";
    public static final String TEST_STATIC_HOST = "";
    public static final String BETA_STATIC_HOST = "";
    public static final String PROD_STATIC_HOST = "";
    public static final String DEFAULT_H5_DOMAIN = "";
    public static final String DEFAULT_H5_URL = "";
    public static final String DEV_APP_KEY = "";
    public static final String DEV_APP_NAME = "";
    public static final String TEST_APP_KEY = "";
    public static final String TEST_APP_NAME = "";
    public static final String PRE_APP_KEY = "";
    public static final String PRE_APP_NAME = "";
    public static final String RELEASE_APP_KEY = "";
    public static final String RELEASE_APP_NAME = "";
    public static final String HTTP_CACHE_DIR = "http";
    public static final String SVGA_CACHE_DIR = "svga";
    public static final String EXTRA_BUNDLE = "extra_bundle";
    public static final String SHARE_ACTIVITY = "activity";

    // Formats
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String UPDATE_TIME_FORMAT = "上次更新 M-d HH:mm";

    // Texts
    public static final String PULL_DOWN_TEXT = "下拉刷新";
    public static final String PULL_UP_TEXT = "上拉加载更多";
    public static final String RELEASE_TEXT = "释放立即刷新";
    public static final String LOADING_TEXT = "正在加载...";
    public static final String FINISH_TEXT = "加载完成";
    public static final String FAILED_TEXT = "加载失败";
    public static final String SECOND_FLOOR_TEXT = "释放进入二楼";
    public static final String REQUEST_FAILED_MESSAGE = "请求失败";
    public static final String COPY_SUCCESS = "复制成功";
    public static final String IMAGE_SAVED_TEXT = "图片已保存";
    public static final String PERMISSION_DENIED_TEXT = "权限被拒绝";
    public static final String SHARE_NOT_READY = "分享暂不可用";
    public static final String ATTENTION_TEXT_STATE_0 = "直播中";
    public static final String ATTENTION_TEXT_STATE_1 = "已关注";
    public static final String ATTENTION_TEXT_STATE_2 = "关注";
    public static final String followText = "关注";
    public static final String followedText = "已关注";
    public static final String UNSELECTED_TEXT = "关注";
    public static final String SELECTED_TEXT_DEFAULT = "已关注";
    public static final String SELECTED_TEXT_TYPE_3 = "互相关注";
    public static final String TEXT_LIKE = "点赞";
    public static final String TEXT_SHARE = "分享";
    public static final String TEXT_TOP = "置顶";
    public static final String TOP_LABEL = "置顶";
    public static final String VOTE_SUFFIX = "票";
    public static final String MATCH_TAB_TITLE = "比赛";
    public static final String typeSixStatus = "已结束";
}
