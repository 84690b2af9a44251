package com.app.mobile1;

import com.chad.library.adapternew.base.BaseQuickAdapter;

public interface AdapterFactory {

    /**
     * The only method, so a lambda can supply an AdapterHelper per adapter.
     */
    AdapterHelper create(BaseQuickAdapter<?, ?> adapter);
}
