package com.app.mobile1;

import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// 模块功能说明：提供对 IBinder 的存储管理支持

public final class BundleBinderUtils {

    /**
     * 为Bundle设置键值对Binder数据
     *
     * @param b      bundle
     * @param key    键
     * @param binder IBinder基类对象
     */
    public static void putBinder(@NonNull Bundle b, @Nullable String key, @Nullable IBinder binder) {
        b.putBinder(key, binder);
    }

    /**
     * 从Bundle中通过键获取IBinder对象
     *
     * @param b   bundle
     * @param key 键名
     * @return IBinder
     */
    @Nullable
    public static IBinder getBinder(@NonNull Bundle b, @Nullable String key) {
        return b.getBinder(key);
    }

}
