package com.app.mobile1;

import android.content.Context;

/**
 * The context delegate ContextFactory builds: it keeps the Context it was made for.
 */
public class DefaultContextDelegate implements ContextDelegate {
    public final Context context;

    public DefaultContextDelegate(Context context) {
        this.context = context;
    }
}
