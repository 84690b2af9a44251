// Replacement for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout), of which the app uses a
// customized fork that no registry serves: a horizontally scrolling row of title tabs with an
// indicator under the selected one, bound to a ViewPager (setViewPager) or standing alone on its
// titles (setTitles). The fork's tab listener is the app's KeyboardStateListener, as its callers
// use it: a click on another tab selects it and calls onHide(position), and every click, once the
// tab is selected, calls onShow(position), so a click on the selected tab calls onShow alone.
// setTextBold takes a mode: 0 no bold title, 1 the selected title bold, 2 every title bold.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.mobile1.KeyboardStateListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.Arrays;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** Told where the row of tabs stands: at its start, at its end, or every tab fitting. */
    public interface OnScrollListener {
        void onScrolledToStart(View view, int scrollX);

        void onAllTabsShown(View view, int scrollX);

        void onScrolledToEnd(View view, int scrollX);
    }

    /** Resource id of the selected tab's indicator drawable. */
    protected int gradientIndicatorDrawableRes;
    /** The selected tab's indicator drawable; while null, a bar in the indicator colour is drawn. */
    protected Drawable gradientIndicatorDrawable;

    private final LinearLayout tabs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /** The caller's list, so that notifyDataSetChanged shows its changes; null takes the pages' titles. */
    private List<String> titles;
    private int current;
    private int scrollPosition;
    private float scrollOffset;
    private KeyboardStateListener listener;
    private OnScrollListener scrollListener;
    private Drawable unselectIndicator;
    private int indicatorColor = Color.parseColor("#F44336");
    private int underlineColor;
    private int dividerColor;
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");
    private int textBold;
    private boolean tabSpaceEqual;
    private float tabWidth = -1;
    private boolean snapOnTabClick;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setMinimumHeight(dp(44));
        addView(tabs, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, (List<String>) null);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        setViewPager(viewPager, Arrays.asList(titles));
    }

    public void setViewPager(ViewPager viewPager, List<String> titles) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("The ViewPager or its adapter is null");
        }
        if (titles != null && (titles.isEmpty() || titles.size() != viewPager.getAdapter().getCount())) {
            throw new IllegalStateException("There must be one title for each page");
        }
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        pager = viewPager;
        this.titles = titles;
        pager.addOnPageChangeListener(this);
        current = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    public void setTitles(String[] titles) {
        setTitles(Arrays.asList(titles));
    }

    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        int count = titles != null ? titles.size() : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = titles != null ? titles.get(i) : pager.getAdapter().getPageTitle(i);
            addTab(title == null ? "" : title);
        }
        current = Math.min(current, Math.max(count - 1, 0));
        scrollPosition = current;
        scrollOffset = 0;
        updateTabStyles();
        invalidate();
    }

    private void addTab(CharSequence title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setId(View.generateViewId());
        titleView.setText(title);
        titleView.setSingleLine();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(titleView, titleParams);
        // The badge sits at the title's top right; setMsgMargin moves it from there.
        MsgView msgView = new MsgView(getContext());
        msgView.setTextColor(Color.WHITE);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msgView.setGravity(Gravity.CENTER);
        msgView.setVisibility(GONE);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgParams.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
        msgParams.addRule(RelativeLayout.ALIGN_TOP, titleView.getId());
        tab.addView(msgView, msgParams);
        tab.setOnClickListener(v -> onTabClick(tabs.indexOfChild(v)));
        tabs.addView(tab);
    }

    private void onTabClick(int position) {
        if (position != current) {
            if (pager != null) {
                pager.setCurrentItem(position, !snapOnTabClick);
            } else {
                select(position);
            }
            if (listener != null) {
                listener.onHide(position);
            }
        }
        if (listener != null) {
            listener.onShow(position);
        }
    }

    private void select(int position) {
        current = position;
        scrollPosition = position;
        scrollOffset = 0;
        updateTabStyles();
        scrollToCurrentTab();
        invalidate();
    }

    private void updateTabStyles() {
        boolean sized = tabSpaceEqual || tabWidth > 0;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setLayoutParams(tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(tabWidth > 0 ? (int) tabWidth : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setPadding(sized ? 0 : dp(15), 0, sized ? 0 : dp(15), 0);
            boolean selected = i == current;
            TextView title = getTitleView(i);
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            title.setTypeface(null, textBold == 2 || (textBold == 1 && selected) ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /** Keeps the selected tab, or the point between two tabs while the pages move, in the middle. */
    private void scrollToCurrentTab() {
        if (scrollPosition >= tabs.getChildCount() || getWidth() == 0) {
            return;
        }
        View tab = tabs.getChildAt(scrollPosition);
        scrollTo(tab.getLeft() + (int) (scrollOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setCurrentTab(int position) {
        selectTab(position, true);
    }

    public void selectTab(int position, boolean smoothScroll) {
        if (pager != null) {
            pager.setCurrentItem(position, smoothScroll);
        } else {
            select(position);
        }
    }

    public int getCurrentTab() {
        return current;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollToCurrentTab();
        notifyScrollEdge();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyScrollEdge();
    }

    private void notifyScrollEdge() {
        if (scrollListener == null) {
            return;
        }
        boolean atStart = !canScrollHorizontally(-1);
        boolean atEnd = !canScrollHorizontally(1);
        if (atStart && atEnd) {
            scrollListener.onAllTabsShown(this, getScrollX());
        } else if (atStart) {
            scrollListener.onScrolledToStart(this, getScrollX());
        } else if (atEnd) {
            scrollListener.onScrolledToEnd(this, getScrollX());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabs.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(dividerColor);
        for (int i = 1; i < count; i++) {
            int x = tabs.getLeft() + tabs.getChildAt(i).getLeft();
            canvas.drawRect(x, dp(12), x + dp(1), height - dp(12), paint);
        }
        paint.setColor(underlineColor);
        canvas.drawRect(tabs.getLeft(), height - dp(1), tabs.getRight(), height, paint);
        for (int i = 0; i < count && unselectIndicator != null; i++) {
            if (i != current) {
                unselectIndicator.setBounds(indicatorBounds(i));
                unselectIndicator.draw(canvas);
            }
        }
        // While the pages move, the indicator slides from the tab of the left page to the next one.
        int position = Math.min(scrollPosition, count - 1);
        Rect rect = indicatorBounds(position);
        if (scrollOffset > 0 && position + 1 < count) {
            Rect next = indicatorBounds(position + 1);
            rect.left += (int) ((next.left - rect.left) * scrollOffset);
            rect.right += (int) ((next.right - rect.right) * scrollOffset);
        }
        if (gradientIndicatorDrawable != null) {
            gradientIndicatorDrawable.setBounds(rect);
            gradientIndicatorDrawable.draw(canvas);
        } else {
            paint.setColor(indicatorColor);
            canvas.drawRect(rect, paint);
        }
    }

    /** Under the title of the tab, as wide as the title. */
    private Rect indicatorBounds(int position) {
        int left = tabs.getLeft() + tabs.getChildAt(position).getLeft() + getTitleView(position).getLeft();
        return new Rect(left, getHeight() - dp(3), left + getTitleView(position).getWidth(), getHeight());
    }

    /** The title of the tab at position. */
    public TextView getTitleView(int position) {
        return (TextView) ((ViewGroup) tabs.getChildAt(position)).getChildAt(0);
    }

    public MsgView getMsgView(int position) {
        return (MsgView) ((ViewGroup) tabs.getChildAt(position)).getChildAt(1);
    }

    public void showDot(int position) {
        MsgView msgView = getMsgView(position);
        msgView.setText("");
        ViewGroup.LayoutParams params = msgView.getLayoutParams();
        params.width = dp(5);
        params.height = dp(5);
        msgView.setLayoutParams(params);
        msgView.setVisibility(VISIBLE);
    }

    /** Shows the drawable as the tab's badge, or hides the badge. */
    public void showBadge(int position, Boolean show, int drawableRes) {
        MsgView msgView = getMsgView(position);
        if (Boolean.TRUE.equals(show)) {
            msgView.setText("");
            msgView.setBackgroundResource(drawableRes);
            msgView.setVisibility(VISIBLE);
        } else {
            msgView.setVisibility(GONE);
        }
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }

    /** Moves the badge leftPadding dp right of the title's end and bottomPadding dp above its top. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msgView = getMsgView(position);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) msgView.getLayoutParams();
        params.leftMargin = dp(leftPadding);
        params.topMargin = -dp(bottomPadding);
        msgView.setLayoutParams(params);
    }

    public void setOnTabSelectListener(KeyboardStateListener listener) {
        this.listener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setTabLayoutGravity(int gravity) {
        tabs.setGravity(gravity);
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    /** In pixels. */
    public void setTabWidth(float tabWidth) {
        this.tabWidth = tabWidth;
        updateTabStyles();
    }

    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setGradientIndicatorDrawable(int drawableRes) {
        gradientIndicatorDrawableRes = drawableRes;
        gradientIndicatorDrawable = getContext().getDrawable(drawableRes);
        invalidate();
    }

    public void setGradientIndicatorDrawable(Drawable drawable) {
        gradientIndicatorDrawable = drawable;
        invalidate();
    }

    public void setUnSelectIndicatorDrawable(Drawable drawable) {
        unselectIndicator = drawable;
        invalidate();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
