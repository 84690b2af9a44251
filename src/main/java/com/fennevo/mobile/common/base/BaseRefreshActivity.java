/*
 * Wires a SmartRefreshLayout supplied by the subclass through getSmartRefreshLayout into the
 * activity. Every helper is a no-op while that method returns null, which is the default.
 * initRefreshLayout must run for any listener to exist. It installs the header and footer from the
 * factory methods and routes pull-down to onRefresh and pull-up to onLoadMore. Subclasses then end
 * each load with finishRefresh or finishLoadMore and mark the end of the data with setNoMoreData.
 */
package com.fennevo.mobile.common.base;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.base.recycler.header.CommonRefreshHeader;
import com.fennevo.mobile.common.smartrefresh.CustomClassicsFooter;
import com.app.mobile1.ExtendedListener;
import com.app.mobile1.RefreshFooter;
import com.app.mobile1.RefreshLayout;
import com.app.mobile1.ResultListener;
import com.app.mobile1.ResultListener3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshActivity extends SystemBarActivity {
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    public void setRefreshEnabled(boolean enable) {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setEnableRefresh(enable);
        }
    }

    public void setLoadMoreEnabled(boolean enable) {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setEnableLoadMore(enable);
        }
    }

    /**
     * Overriding this to return null keeps the layout's existing footer; setNoMoreText only works
     * with a CustomClassicsFooter.
     */
    public RefreshFooter createRefreshFooter() {
        return new CustomClassicsFooter(this);
    }

    /**
     * Overriding this to return null keeps the layout's existing header.
     */
    public ExtendedListener createRefreshHeader() {
        return new CommonRefreshHeader(this);
    }

    public void initRefreshLayout() {
        if (getSmartRefreshLayout() != null) {
            //头部刷新
            ExtendedListener header = createRefreshHeader();
            if (header != null) {
                getSmartRefreshLayout().setRefreshHeader(header);
            }
            //尾部加载
            RefreshFooter footer = createRefreshFooter();
            if (footer != null) {
                getSmartRefreshLayout().setRefreshFooter(footer);
            }
            //下拉刷新
            getSmartRefreshLayout().setOnRefreshListener(new ResultListener() {
                @Override
                public void onResult2(@NonNull RefreshLayout refreshlayout) {
                    onRefresh();
                }
            });
            //上拉加载
            getSmartRefreshLayout().setOnLoadMoreListener(new ResultListener3() {
                @Override
                public void onResult(@NonNull RefreshLayout refreshLayout) {
                    onLoadMore();
                }
            });
        }
    }

    public void onRefresh() {

    }

    public void onLoadMore() {

    }


    /**
     * Ignored when the message is null or the installed footer is not a CustomClassicsFooter.
     */
    public void setNoMoreText(String message) {
        if (getSmartRefreshLayout() != null) {
            if (message != null) {
                RefreshFooter refreshFooter = getSmartRefreshLayout().getRefreshFooter();
                if (refreshFooter != null) {
                    if (refreshFooter instanceof CustomClassicsFooter) {
                        ((CustomClassicsFooter) refreshFooter).setTextNothing(message);
                    }
                }
            }
        }
    }

    public void finishRefresh() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    /**
     * true tells the layout that no more pages remain; false clears that state.
     */
    public void setNoMoreData(boolean enable) {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setNoMoreData(enable);
        }
    }
}
