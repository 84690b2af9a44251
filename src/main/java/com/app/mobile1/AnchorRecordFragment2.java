/*
 * Extends AnchorRecordFragment for use inside a parent screen and talks with that parent through
 * LiveEventBus keys that end with anchorParams.getParentHashCode(), so children of different
 * parents stay apart. It refreshes when the parent posts a refresh start. It posts this child's
 * index when a load-more starts and when a refresh or load-more ends. initView disables its own
 * load-more, removes list padding, and makes the placeholder wrap its content with an extra top
 * offset.
 */
package com.app.mobile1;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

@Route(path = "/LIVEzone/AnchorRecordFragment")
public class AnchorRecordFragment2 extends AnchorRecordFragment {

    @Override
    public void setupListeners() {
        super.setupListeners();
        // Any Integer posted on the parent's refresh key triggers onRefresh without checking its
        // value, so every child under that parent refreshes.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + anchorParams.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer id) {
                onRefresh();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The start is announced with this child's index before super.onLoadMore runs.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + anchorParams.getParentHashCode(), Integer.class).post(anchorParams.getIndex());
        super.onLoadMore();
    }

    @Override
    public void onListRefreshed() {
        super.onListRefreshed();
        // End events are posted only after the superclass has finished handling the completion.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + anchorParams.getParentHashCode(), Integer.class).post(anchorParams.getIndex());
    }

    @Override
    public void onLoadMoreDone() {
        super.onLoadMoreDone();
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + anchorParams.getParentHashCode(), Integer.class).post(anchorParams.getIndex());
    }

    @Override
    public void initView() {
        super.initView();
        try{

            //关闭加载更多
            setLoadMoreEnabled(false);
            // 去掉列表的内边距
            recordList.setPadding(0, 0, 0, 0);
            // PlaceholderView 高度改为自适应
            ViewGroup.LayoutParams placeholderViewLayoutParams = getPlaceholderView().getLayoutParams();
            // The placeholder's height is set to wrap content so it no longer fills the list area.
            placeholderViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getPlaceholderView().setLayoutParams(placeholderViewLayoutParams);
            // PlaceholderView 顶部增加 dp_40 的偏移
            int offsetTopPx = (int) getResources().getDimension(R.dimen.dp_40);
            // The offset is added to the existing top padding rather than replacing it.
            getPlaceholderView().setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + offsetTopPx,
                    getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());
            // 非夜间模式下设置白色背景
            if (false == AppConfig.getInstance().isNightMode()) {
                // 设置容器的背景颜色
                findViewById(R.id.pl).setBackgroundColor(0xFFFFFFFF);
                // 设置空白占位容器的背景颜色
                getPlaceholderView().setBgColor(ColorUtils4.getColor(context, R.color.white));
            }
        }catch (Exception e){
            // Any failure here is printed; the changes made before it stay applied.
            e.printStackTrace();
        }
    }
}
