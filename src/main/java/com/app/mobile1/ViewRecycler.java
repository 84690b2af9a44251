/*
 * Keeps a pool of views inflated from one layout and hands them out through get. get first may add
 * a freshly inflated view to the pool, then takes the oldest pooled view or inflates a new one
 * when the pool is empty. recycle takes a view back only if it is non-null, not already pooled and
 * the pool holds fewer than maxPoolSize views, and it stamps the time for the idle rule in
 * checkForRefill.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class ViewRecycler implements ViewPool {

    // ── 配置 ───────────────────────────────────────
    public final int capacity    = 8;      // 池容量
    public final int idleTimeoutMs = 4000; // 空闲超时，ms
    public final int reuseLimit    = 2;    // 取到空 View 时的重试上限

    // ── 状态 ───────────────────────────────────────
    public int inflightViews = 0;
    public int maxPoolSize = capacity;
    public LinkedList<View> viewPool = new LinkedList<>();

    // ── 空闲计时 ───────────────────────────────────
    public long idleRemainMs = idleTimeoutMs;
    public long releaseStamp = 0;

    // ── 内部资源引用 ───────────────────────────────
    public LayoutInflater inflater;
    public int targetLayoutId;
    public int fetchFailDepth = 0;

    public ViewRecycler(LayoutInflater inflater, int layoutId) {
        this.inflater = inflater;
        this.targetLayoutId = layoutId;
    }

    @Override
    public void recycle(View disposableView) {
        if (shouldAcceptEntity(disposableView)) {
            onBeforeReclaim(disposableView);
            viewPool.add(disposableView);
            releaseStamp = System.currentTimeMillis();
        } else {
            new WeakReference<View>(disposableView);
        }
    }

    /**
     * A view already in the pool is rejected, so recycling the same view twice keeps one copy.
     */
    public final boolean shouldAcceptEntity(View newEntity) {
        return newEntity != null
                && viewPool.size() < getMaxCacheSize()
                && !viewPool.contains(newEntity);
    }

    public final void onBeforeReclaim(View element) { }

    public final void changeInflight(boolean increase) {
        inflightViews += increase ? 1 : -1;
    }

    public final View bindViewEntity() {
        View els = null;
        try {
            // Inflation uses no parent; any exception is printed and yields null, which get
            // handles by retrying.
            els = inflater.inflate(targetLayoutId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return els;
    }

    // 未达上限时新建 View；否则空闲超时且池未满时补充一个
    public final void checkForRefill() {
        // With maxPoolSize 8, the first eight get calls each inflate and pool a view before taking
        // one; after that a view is added only when more than 4000 ms have passed since the last
        // accepted recycle and the pool holds fewer than 8 views.
        if (inflightViews < getMaxCacheSize()) {
            viewPool.add(bindViewEntity());
            changeInflight(true);
        } else if ((System.currentTimeMillis() - releaseStamp) > getIdleTimeoutLimit() && getSize() < getMaxCacheSize()) {
            viewPool.add(bindViewEntity());
        }
    }

    public int getSize() {
        return viewPool.size();
    }

    /**
     * 返回一个可用 View；池为空时自动扩充
     */
    @Override
    public View get() {
        checkForRefill();
        // remove takes the head of the list, so pooled views come out in the order they were
        // added.
        View element = viewPool.isEmpty() ? bindViewEntity() : viewPool.remove();

        // A null view is retried by calling get again, which also repeats checkForRefill, up to
        // reuseLimit (2) times; three null results in a row return null, and the counter resets to
        // 0 on every return.
        if (fetchFailDepth < reuseLimit) {
            if (element == null) {
                fetchFailDepth++;
                return get();
            }
        } else {
            fetchFailDepth = 0;
            return element;
        }

        fetchFailDepth = 0;
        return element;
    }

    public int getMaxCacheSize() {
        return maxPoolSize;
    }

    public long getIdleTimeoutLimit() {
        return idleRemainMs;
    }
}
