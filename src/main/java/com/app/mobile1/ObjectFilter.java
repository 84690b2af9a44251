package com.app.mobile1;

import androidx.annotation.Nullable;

/**
 * 对象过滤接口
 */

public interface ObjectFilter {

    /**
     * Return true to keep the object; callers may pass null.
     */
    boolean accept(@Nullable Object object);

}
