/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
 * no registry serves. A ViewGroup that lays out a header above its content and a footer below it.
 * Pulling the content down past its top edge, or autoRefresh, starts a refresh; pulling it up past
 * its bottom edge starts a load-more; each calls the listener set for it, and the finish calls
 * slide the content back. The content is handed to the app's NestedScrollHelper, the library's
 * content wrapper.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.mobile1.ExtendedListener;
import com.app.mobile1.LoadState;
import com.app.mobile1.NestedScrollHelper;
import com.app.mobile1.OnRefreshLoadMoreListener;
import com.app.mobile1.RefreshBuilder;
import com.app.mobile1.RefreshComponent;
import com.app.mobile1.RefreshFooter;
import com.app.mobile1.RefreshLayout;
import com.app.mobile1.ResultListener;
import com.app.mobile1.ResultListener3;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private ExtendedListener mHeader;
    private RefreshFooter mFooter;
    private NestedScrollHelper mContent;
    private final RefreshBuilder mKernel = new Kernel();
    private ResultListener mRefreshListener;
    private ResultListener3 mLoadMoreListener;
    private OnRefreshLoadMoreListener mRefreshLoadMoreListener;
    private LoadState mState = LoadState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableOverScrollDrag = false;
    private boolean mEnablePureScrollMode = false;
    private boolean mNoMoreData = false;
    private int mHeaderHeight;
    private int mFooterHeight;
    /** Offset of the content: positive shows the header, negative the footer. */
    private int mSpinner;
    private final int mTouchSlop;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private boolean mDraggingDown;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header or footer written in the layout is taken as such; the first other child is the
        // content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (child instanceof ExtendedListener && mHeader == null) {
                mHeader = (ExtendedListener) child;
            } else if (mContent == null) {
                mContent = new NestedScrollHelper(child);
            }
        }
        if (mContent != null) {
            mContent.attachHeaderFooter(mKernel, null, null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeader == null) {
            setRefreshHeader(sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            setRefreshFooter(sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext()));
        }
    }

    public SmartRefreshLayout setRefreshHeader(@NonNull ExtendedListener header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        // The library's default height, until the header is laid out with a height of its own.
        mHeaderHeight = (int) (100 * getResources().getDisplayMetrics().density);
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        mFooterHeight = 0;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mNoMoreData && footer instanceof ClassicsFooter) {
            ((ClassicsFooter) footer).setNoMoreData(true);
        }
        return this;
    }

    public RefreshFooter getRefreshFooter() {
        return mFooter;
    }

    public LoadState getState() {
        return mState;
    }

    @NonNull
    public ViewGroup getLayout() {
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** Auto load-more at the end of a fling; this stand-in loads more only when pulled. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    /** Nested scrolling with the content; this stand-in takes pulls by intercepting touches. */
    public SmartRefreshLayout setNestedScrollEnabled(boolean enabled) {
        return this;
    }

    /** Over-scroll bounce after a fling; this stand-in bounces only after a pull. */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    /** Pure scroll mode: the content can be pulled but never refreshes or loads more. */
    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }

    /** Over-scroll drag: the content can be pulled past an edge whose action is off. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(ResultListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(ResultListener3 listener) {
        mLoadMoreListener = listener;
        // Setting a load-more listener turns load-more on unless the app has set it itself.
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter instanceof ClassicsFooter) {
            ((ClassicsFooter) mFooter).setNoMoreData(noMoreData);
        }
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    public boolean autoRefresh() {
        if (mState != LoadState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        if (mState == LoadState.Refreshing) {
            mState = LoadState.None;
            finishSpinner(mHeader != null ? mHeader.onFinish(this, true) : 0);
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (mState == LoadState.Loading) {
            mState = LoadState.None;
            finishSpinner(mFooter != null ? mFooter.onFinish(this, true) : 0);
        }
        return this;
    }

    /** Closes the header or the footer, whichever is open: callers use it after a refresh and after a load. */
    public SmartRefreshLayout closeHeaderOrFooter() {
        return mState == LoadState.Refreshing ? finishRefresh() : finishLoadMore();
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    private void finishSpinner(int delay) {
        postDelayed(() -> {
            if (mState == LoadState.None && !mDragging) {
                animateSpinner(0);
            }
        }, Math.max(delay, 0));
    }

    private void startRefresh() {
        mState = LoadState.Refreshing;
        animateSpinner(mHeaderHeight);
        if (mHeader != null) {
            mHeader.onStartAnimator(mKernel, mHeaderHeight, maxDrag(mHeaderHeight));
        }
        if (mRefreshListener != null) {
            mRefreshListener.onResult2(this);
        } else if (mRefreshLoadMoreListener != null) {
            mRefreshLoadMoreListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = LoadState.Loading;
        animateSpinner(-mFooterHeight);
        if (mFooter != null) {
            mFooter.onStartAnimator(mKernel, mFooterHeight, maxDrag(mFooterHeight));
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onResult(this);
        } else if (mRefreshLoadMoreListener != null) {
            mRefreshLoadMoreListener.onLoadMore(this);
        }
    }

    private static int maxDrag(int height) {
        return (int) (height * 2.5f);
    }

    private boolean isComponent(View child) {
        return (mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isComponent(child)) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, top - h, left + w, top);
                if (h > 0 && h != mHeaderHeight) {
                    mHeaderHeight = h;
                    mHeader.onInitialized(this, h, maxDrag(h));
                }
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
                if (h != mFooterHeight) {
                    mFooterHeight = h;
                    mFooter.onInitialized(this, h, maxDrag(h));
                }
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    private boolean canPullDown() {
        return (mEnableRefresh || mEnableOverScrollDrag) && mContent != null && mContent.canScrollUp();
    }

    private boolean canPullUp() {
        return (mEnableLoadMore || mEnableOverScrollDrag) && mContent != null && mContent.canScrollDown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                if (mContent != null) {
                    mContent.handleTouch(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            default:
                break;
        }
        return mDragging;
    }

    private void startDragIfPulled(float y) {
        float dy = y - mDownY;
        if (mDragging || mState != LoadState.None || Math.abs(dy) <= mTouchSlop) {
            return;
        }
        if (dy > 0 ? canPullDown() : canPullUp()) {
            mDragging = true;
            mDraggingDown = dy > 0;
            mDragStartY = y;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (mDragging) {
                    // Half the finger's travel, held to the pulled side and to 2.5 times the height.
                    int offset = (int) ((ev.getY() - mDragStartY) / 2);
                    offset = mDraggingDown ? Math.min(Math.max(offset, 0), maxDrag(mHeaderHeight))
                            : Math.max(Math.min(offset, 0), -maxDrag(mFooterHeight));
                    moveSpinner(offset, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void release() {
        boolean actions = !mEnablePureScrollMode;
        if (mSpinner > 0 && mHeader != null) {
            mHeader.onReleased(this, mHeaderHeight, maxDrag(mHeaderHeight));
            if (actions && mEnableRefresh && mSpinner >= mHeaderHeight) {
                startRefresh();
                return;
            }
        } else if (mSpinner < 0 && mFooter != null) {
            mFooter.onReleased(this, mFooterHeight, maxDrag(mFooterHeight));
            if (actions && mEnableLoadMore && !mNoMoreData && -mSpinner >= mFooterHeight) {
                startLoadMore();
                return;
            }
        }
        animateSpinner(0);
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.applyOffset(spinner, -1, -1);
        }
        if (mHeader != null) {
            mHeader.getView().setTranslationY(Math.max(spinner, 0));
            if (spinner >= 0) {
                mHeader.onMoving(dragging, spinner / (float) Math.max(mHeaderHeight, 1), spinner,
                        mHeaderHeight, maxDrag(mHeaderHeight));
            }
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(Math.min(spinner, 0));
            if (spinner <= 0) {
                mFooter.onMoving(dragging, -spinner / (float) Math.max(mFooterHeight, 1), -spinner,
                        mFooterHeight, maxDrag(mFooterHeight));
            }
        }
    }

    private ValueAnimator animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> moveSpinner((Integer) animation.getAnimatedValue(), false));
        mAnimator.start();
        return mAnimator;
    }

    /** What the header, footer and content wrapper are handed to act on this layout. */
    private class Kernel implements RefreshBuilder {
        @Override
        public RefreshBuilder addListener(@NonNull RefreshComponent listener) {
            return this;
        }

        @Override
        public RefreshBuilder addListenerWithFlag(@NonNull RefreshComponent listener, boolean flag) {
            return this;
        }

        @Override
        public RefreshBuilder finishAll() {
            finishRefresh();
            finishLoadMore();
            return this;
        }

        @Override
        public ValueAnimator animateTo(int state) {
            return animateSpinner(state);
        }

        @Override
        public RefreshBuilder setHeader(@NonNull LoadState header) {
            mState = header;
            return this;
        }

        @Override
        public RefreshBuilder setHeaderHeight(int height) {
            mHeaderHeight = height;
            return this;
        }

        @Override
        public RefreshBuilder setEnableRefresh(boolean enable) {
            SmartRefreshLayout.this.setEnableRefresh(enable);
            return this;
        }

        @Override
        public RefreshBuilder setDuration(int duration, boolean force) {
            return this;
        }

        @Override
        public RefreshBuilder addListenerAt(@NonNull RefreshComponent listener, int index) {
            return this;
        }

        @NonNull
        @Override
        public RefreshLayout getState() {
            return SmartRefreshLayout.this;
        }
    }
}
