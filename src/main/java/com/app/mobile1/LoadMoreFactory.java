/*
 * Creates a PreloadController bound to the given list adapter.
 */
package com.app.mobile1;

import com.chad.library.adapternew.base.BaseQuickAdapter;

public interface LoadMoreFactory {
    PreloadController create(BaseQuickAdapter<?, ?> adapter);
}
