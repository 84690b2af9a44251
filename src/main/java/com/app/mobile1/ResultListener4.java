package com.app.mobile1;

import androidx.annotation.NonNull;

/**
 * 结果监听器
 *
 */
public interface ResultListener4 {

        /**
         * 加载完成时回调
         *
         * @param result 加载的结果
         */
        void onLoaded(@NonNull LifecycleCallbacks result);

        /**
         * 加载失败时回调
         *
         * @param error 错误信息
         */
        void onLoadFailed(@NonNull LifecycleCallbacks error);
    }
