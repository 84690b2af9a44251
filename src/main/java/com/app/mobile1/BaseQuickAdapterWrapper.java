package com.app.mobile1;

import com.chad.library.adapternew.base.b;
import com.chad.library.adapternew.base.BaseProviderMultiAdapter;

public abstract class BaseQuickAdapterWrapper extends BaseAdapterWrapper<TreeNode2> {



    public b getBaseQuickAdapter() {
        BaseProviderMultiAdapter<TreeNode2> adapter = super.getAdapter();
        // Returns null when the wrapped adapter is not a b, which includes when it is null.
        if (adapter instanceof b) {
            return (b) adapter;
        }
        return null;
    }
}
