/*
 * Shows a popup above an anchor view that lists LivePackData items in a RecyclerView and reports
 * picks to an ItemSelectListener. dataList is the one list shared by every method. The adapter
 * gets that list in show, so changes made in place by removeItem, clearSelection and selectItem
 * appear once the adapter is notified. A tap or selectItem marks one item selected, tells the
 * listener and closes the popup. The confirm button clears the selection before calling back.
 * removeItem uses up one unit of an item's count and removes the item when its count runs out.
 */
package com.app.mobile1;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.match.LivePackData;

import java.util.ArrayList;
import java.util.List;

public class BarrageColorPopup {
    public List<LivePackData> dataList = new ArrayList<>();
    public Activity activity;
    /**
     * Null until show runs; each call to show creates a new window and puts it here.
     */
    public PopupWindow popupWindow;
    public View contentView;
    /**
     * Set only by show, and only when the list is non-empty; the methods that refresh it check for
     * null first.
     */
    public LivePackAdapter adapter;
    public ItemSelectListener listener;

    /**
     * Item-tap handler that show registers. The listener receives the tapped item before its
     * selected flag changes; then only this item is marked selected, the list is redrawn and the
     * popup closes. A position at or past the list size is ignored.
     */
    private void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        // 检查数据列表是否为空或位置是否有效
        if (dataList != null && dataList.size() > position) {
            // 获取当前点击的数据项
            LivePackData data = dataList.get(position);
            // 如果监听器不为空，则通知监听器该数据项被选中
            if (listener != null) {
                listener.onSelected(data);
            }
            // 清除之前选中的数据项
            clearSelection();
            // 设置当前数据项为选中状态
            data.setSelected(true);
            // 通知适配器数据已更改
            adapter.notifyDataSetChanged();
            // 关闭弹窗
            dismiss();
        }
    }

    /**
     * Confirm-button handler. It clears every selection and closes the popup before onConfirm
     * runs, so the listener finds no selected item and an already dismissed popup.
     */
    private void onConfirmClick(View view) {
        // 清除当前的选择
        clearSelection();
        // 关闭弹窗
        dismiss();
        // 如果有监听器，则通知监听器确认操作
        if (listener != null) {
            listener.onConfirm(view);
        }
    }


    /**
     * Returns articleId when an item carries that id, otherwise the first item's id; null items
     * are skipped. Example: ids [a, b] with articleId c returns a. An empty or null list gives an
     * empty string. So does a miss whose first item is null, and a null articleId, because its
     * equals call throws and the catch handles it.
     */
    public String findArticleId(String articleId) {
        if (dataList != null && !dataList.isEmpty()) {
            try{
                LivePackData sData = null;
                for (int size = dataList.size(), i = 0; i < size; i++) {
                    LivePackData bean = dataList.get(i);
                    if (bean != null) {
                        if (articleId.equals(bean.getArticleId())) {
                            sData = bean;
                            break;
                        }
                    }
                }
                // 如果未找到对应的数据项，则使用第一个数据项作为默认值
                if (sData == null) sData = dataList.get(0);
                // 如果找到或设置了默认数据项，则返回其 ID
                return sData != null ? sData.getArticleId() : "" ;
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        // 如果数据列表为空或发生异常，则返回空字符串
        return "";
    }

    public void dismiss() {
        // 如果弹出窗口不为空且正在显示，则被关闭。
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * Turns a LayoutParams size into a measure spec. WRAP_CONTENT becomes UNSPECIFIED so the view
     * chooses its own size; any other size becomes EXACTLY that many pixels. Example: a popup
     * width of 288 gives EXACTLY 288.
     */
    public final int makeMeasureSpec(int size) {
        int mode = size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }

    public boolean isShowing() {
        // 检查popupWindow是否不为null且当前正在显示
        return popupWindow != null && popupWindow.isShowing();
    }


    /**
     * Uses up one unit of the first item whose id equals articleId. A count of 3 becomes 2 and the
     * item is deselected; a count of 1 or less removes the item. With no match the list is
     * unchanged. An item with a null id throws; the exception is printed and the adapter is still
     * refreshed.
     */
    public void removeItem(String articleId) {
        // 检查 dataList 是否为空或者不存在数据
        if (dataList != null && !dataList.isEmpty()) {
            try {
                LivePackData targetItem = null;
                // 遍历 dataList，寻找匹配 articleId 的项
                for (LivePackData libe : dataList) {
                    // 如果当前项的 articleId 与目标相匹配
                    if (libe.getArticleId().equals(articleId)) {
                        // 如果 count 大于 1，减少 count 而非删除
                        if (libe.getCount() > 1) {
                            libe.setSelected(false); // 取消选中状态
                            libe.setCount(libe.getCount() - 1); // 减少 count
                        } else {
                            targetItem = libe; // 标记为待删除项
                        }
                        break; // 找到目标项后停止遍历
                    }
                }
                // 删除标记的项
                if (targetItem != null) {
                    dataList.remove(targetItem);
                }
                // dataList keeps the same list instance, so the adapter's reference still sees
                // later changes.
                setData(dataList);
            } catch (Exception e) {
                // 打印异常信息
                e.printStackTrace();
            }
            // This runs even when the search threw, so the list redraws whatever was changed;
            // after a success the adapter has already been notified once, inside setData.
            if (adapter != null) {
                // 通知适配器数据已经更改，刷新界面显示
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Resets the flag on every item but does not notify the adapter; callers that need a redraw
     * notify it themselves.
     */
    public void clearSelection() {
        // 清空所有项的选中状态
        if (dataList != null && !dataList.isEmpty()) {
            // 使用增强型 for 循环遍历数据列表
            for (LivePackData mData : dataList) {
                // 将每个元素的选中状态设置为未选中
                mData.setSelected(false);
            }
        }
    }

    /**
     * Selects by id in code, the way a tap selects by position. It takes the first item whose id
     * equals articleId, tells the listener before setting the flag, redraws and closes the popup.
     * With no match, every item stays deselected after the first clearSelection, and no redraw or
     * dismiss happens.
     */
    public void selectItem(String articleId) {
        // 检查 dataList 是否为空或者不存在数据
        if (dataList != null && !dataList.isEmpty()) {
            try {
                // 清除所有项的选中状态
                clearSelection();
                // 初始化变量来存储找到的数据项
                LivePackData sData = null;
                // 遍历 dataList，寻找匹配 articleId 的项
                for (int size = dataList.size(), i = 0; i < size; i++) {
                    LivePackData bean = dataList.get(i);
                    if (bean != null) {
                        if (articleId.equals(bean.getArticleId())) {
                            sData = bean;
                            break;
                        }
                    }
                }
                // 如果找到了匹配的数据项
                if (sData != null) {
                    // 如果有监听器，通知它该项被选中
                    if (listener != null) {
                        listener.onSelected(sData);
                    }
                    // 再次清除所有项的选中状态
                    clearSelection();
                    // 设置找到的数据项为选中状态
                    sData.setSelected(true);
                    // 如果适配器存在，通知它数据已改变
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace(); // 捕获异常并打印堆栈跟踪
            }
        }
    }


    /**
     * 设置数据
     */
    public void setData(List<LivePackData> list) {
        // 如果 dataList 为 null，则初始化一个新的 ArrayList
        if (dataList == null) dataList = new ArrayList<>();
        // 将传入的 list 赋值给 dataList
        dataList = list;
        // 如果适配器存在，通知它数据已改变
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Stores the activity used for inflating the layout and reading resources; nothing is built
     * until show.
     */
    public BarrageColorPopup(Activity activity, ItemSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Builds a new popup on each call and places it above view, aligned right. showAsDropDown puts
     * the popup's top at the anchor's bottom. Moving it up by popup height plus anchor height plus
     * dp_6 leaves its bottom dp_6 above the anchor's top. Example: a 300 px popup, a 100 px anchor
     * and a 12 px gap give an offset of -412.
     */
    public void show(View view) {
        // 如果Activity不为null，则创建并初始化PopupWindow
        if (activity != null) {
            // 创建PopupWindow实例
            popupWindow = new PopupWindow(activity);
            // 从布局资源创建contentView
            contentView = LayoutInflater.from(activity).inflate(LayoutIds.popup_live_pack, null);
            // 获取RecyclerView
            RecyclerView recyclerView = contentView.findViewById(IdRes3.rv_live_pack);
            // 如果数据列表大小大于4，则调整RecyclerView高度
            if (dataList.size() > 4) {
                // With five or more items the list height is fixed at five dp_44 rows plus dp_20,
                // so the list scrolls instead of growing; four or fewer keep the layout's height.
                // The cast needs the RecyclerView's layout params to be FrameLayout params.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                layoutParams.height = (int) activity.getResources().getDimension(DimenIds2.dp_44) * 5 + (int) activity.getResources().getDimension(DimenIds2.dp_20);
                recyclerView.setLayoutParams(layoutParams);
            }
            // 获取确认按钮
            TextView confirmView = contentView.findViewById(IdRes3.tv_confirm);
            // 设置PopupWindow内容视图
            popupWindow.setContentView(contentView);
            // 设置PopupWindow宽度为根据资源维度计算的值
            popupWindow.setWidth((int) activity.getResources().getDimension(DimenIds2.dp_96));
            // 设置PopupWindow高度为包裹内容
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置PopupWindow背景为透明
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置PopupWindow不可获得焦点
            popupWindow.setFocusable(false);
            // 设置PopupWindow可点击
            popupWindow.setTouchable(true);
            // 设置PopupWindow可在外部点击时关闭
            popupWindow.setOutsideTouchable(true);
            // 如果数据列表为空，则显示提示信息并退出
            if (dataList == null || dataList.isEmpty()) {
                // Returns before anything is shown, so isShowing stays false even though
                // popupWindow and contentView are already set to the new window.
                ToastUtil.showToast("暂时还没有炫彩弹幕哦，去开宝箱领取吧~");
                return;
            }
            // 初始化适配器并设置到RecyclerView
            adapter = new LivePackAdapter(dataList);
            // Listeners are registered only here, so after an empty-list show neither item taps
            // nor the confirm button do anything.
            recyclerView.setAdapter(adapter);
            // 设置适配器项点击监听器
            adapter.setOnItemClickListener(this::onItemClick);
            // 设置确认按钮点击监听器
            confirmView.setOnClickListener(this::onConfirmClick);
        }
        // 如果contentView和popupWindow都不为null，则进行内容视图测量并显示PopupWindow
        if (contentView != null && popupWindow != null) {
            // 测量contentView
            contentView.measure(makeMeasureSpec(popupWindow.getWidth()), makeMeasureSpec(popupWindow.getHeight()));

            // 获取contentView高度
            int itemHeight = popupWindow.getContentView().getMeasuredHeight();

            // 测量view
            view.measure(makeMeasureSpec(view.getWidth()), makeMeasureSpec(view.getHeight()));

            // 获取view高度
            int viewHeight = view.getMeasuredHeight();

            // 获取view在屏幕上的位置
            int[] viewLocation = new int[2];
            view.getLocationOnScreen(viewLocation);

            // 计算popupWindow相对于view的垂直偏移量
            int verticalOffset = itemHeight + viewHeight + (int) activity.getResources().getDimension(DimenIds2.dp_6);

            // 显示 PopupWindow
            androidx.core.widget.PopupWindowCompat.showAsDropDown(popupWindow, view, 0, -verticalOffset, Gravity.RIGHT);
        }
    }

    /**
     * Replaces the listener passed to the constructor; null is accepted, and every callback site
     * checks for it.
     */
    public void setOnItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onSelected fires before the item's selected flag is set; onConfirm fires after the popup is
     * dismissed and the selections are cleared.
     */
    public interface ItemSelectListener {
        void onConfirm(View view);

        void onSelected(LivePackData bean);
    }
}
