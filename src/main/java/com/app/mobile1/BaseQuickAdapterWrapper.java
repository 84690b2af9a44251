package com.app.mobile1;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.BaseProviderMultiAdapter;

public abstract class BaseQuickAdapterWrapper extends BaseAdapterWrapper<TreeNode2> {



    public BaseNodeAdapter getBaseQuickAdapter() {
        BaseProviderMultiAdapter<TreeNode2> adapter = super.getAdapter();
        // Returns null when the wrapped adapter is not a BaseNodeAdapter, which includes when it is null.
        if (adapter instanceof BaseNodeAdapter) {
            return (BaseNodeAdapter) adapter;
        }
        return null;
    }
}
