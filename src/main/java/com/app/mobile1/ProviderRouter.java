/*
 * Looks up an IProvider through Router by route path. It returns null for an empty path, or prints
 * the stack trace and returns null when navigation throws.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.template.IProvider;

public class ProviderRouter {

    public static <T extends IProvider> T findProvider(Class<T> pClass, String path) {
        if (TextUtils.isEmpty(path)) return null;
        T target = null;
        try {
            target = (T) Router.getInstance().build(path).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }

}
