/*
 * Keeps one lazily created shared instance that reports share statistics for a news item through
 * NewsApi3. uploadStatistics ignores type "0" and an empty type. Only for type "1" does it post
 * the server's reply on the KEY_MICRO_SHARE_STATISTICS LiveEventBus channel. Upload failures are
 * ignored, and any exception thrown during the call is printed.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class StatisticsManager {
    
    public NewsApi3 repository = new NewsApi3();
    public static StatisticsManager instance;

    public static StatisticsManager getInstance() {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        return instance;
    }

    public void uploadStatistics(final String type, String newsId) {
        try {
            // "0" is tested first. An empty type passes that test and is stopped by the emptiness
            // check that follows.
            if (!type.equals("0")) {
                if (TextUtils.isEmpty(type)) {
                    return;
                }
                repository.shareNews(type, newsId, new ResultCallback11<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (type.equals("1")) {
                            LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class).post(s);
                        }
                    }
                    
                    @Override
                    public void onFailed(int code, String error) {
                        //上传失败,无需处理
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
