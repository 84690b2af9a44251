/*
 * Creates the context delegate, always a DefaultContextDelegate wrapping the given Context.
 */
package com.app.mobile1;

import android.content.Context;

/**
 * 上下文代理创建工厂对象
 */
public class ContextFactory {

    public static ContextDelegate create(Context context) {
        return new DefaultContextDelegate(context);
    }

}
