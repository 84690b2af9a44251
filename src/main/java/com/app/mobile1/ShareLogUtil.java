/*
 * Logs share messages under the share_util_log tag at info or error level; empty messages are
 * dropped, and nothing is written unless NetworkConfigFactory.config is set and reports
 * isAuthorized().
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.util.Log;

/**
 * 分享模块日志工具，仅在配置允许时输出。
 */

public class ShareLogUtil {

    public static void logInfo(String log) {
        if (!TextUtils.isEmpty(log)) {
            if (NetworkConfigFactory.config != null && NetworkConfigFactory.config.isAuthorized()) {
                Log.i("share_util_log", log);
            }
        }
    }

    public static void logError(String log) {
        if (!TextUtils.isEmpty(log)) {
            if (NetworkConfigFactory.config != null && NetworkConfigFactory.config.isAuthorized()) {
                Log.e("share_util_log", log);
            }
        }
    }
}
