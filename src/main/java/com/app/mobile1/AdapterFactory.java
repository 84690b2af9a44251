package com.app.mobile1;

import com.chad.library.adapternew.base.BaseQuickAdapter;

public interface AdapterFactory {

    /**
     * The only method, so a lambda can supply a PreloadController per adapter.
     */
    PreloadController create(BaseQuickAdapter<?, ?> adapter);
}
