/*
 * Calls the fetch listener when the list position is within preloadCount of the start, but only
 * while enabled is true and loading is false. For example, preloadCount 1 fires for positions 0
 * and 1 and not for 2.
 */
package com.app.mobile1;

public class PreloadController implements UpFetchCallbacks {
    public FetchListener onUpFetchListener;
    public boolean enabled;
    public int preloadCount;
    public boolean loading;

    public final void checkLoadMore(int position) {
        if (!enabled || loading || position > preloadCount) {
            return;
        }
        if (null != onUpFetchListener) {
            onUpFetchListener.onFetch();
        }
    }

    @Override
    public void setOnUpFetchListener(FetchListener onUpFetchListener) {
        this.onUpFetchListener = onUpFetchListener;
    }
}
