/*
 * Hosts two reward tables, each inside its own container, plus an error container. Callers fill
 * each table through setList1 and setList2, which also show or hide that table's container, and
 * switch between content and error with showContent and showError. Go clicks from either adapter
 * are routed to notifyGoTo, which passes the TaskGroupBean to the handler set through
 * setGoToHandler. initView has to run first, because the list, visibility and listener methods use
 * views and adapters that are only assigned there.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennevo.mobile.common.widget.TableList;

import java.util.ArrayList;
import java.util.List;

public class MatchListFragment3 extends BaseFragment6 {

    public LinearLayout contentLayout;

    public LinearLayout layout1;
    public LinearLayout layout2;

    public TableList list1;
    public RewardAdapter listAdapter1;

    public TableList list2;
    public RewardAdapter listAdapter2;

    public RelativeLayout errorLayout;
    public ResultCallback8 goToHandler;

    @Override
    public int getLayoutId() {
        return LayoutIds5.taskListFragment;
    }

    @Override
    public void initView() {
        contentLayout = (LinearLayout) findViewById(ViewIds3.contentContainer);

        layout1 = (LinearLayout) findViewById(ViewIds3.firstListContainer);
        layout2 = (LinearLayout) findViewById(ViewIds3.secondListContainer);

        list1 = (TableList) findViewById(ViewIds3.firstTableList);
        listAdapter1 = new RewardAdapter();
        list1.setAdapter(listAdapter1);

        list2 = (TableList) findViewById(ViewIds3.secondTableList);
        listAdapter2 = new RewardAdapter();
        list2.setAdapter(listAdapter2);

        errorLayout = (RelativeLayout) findViewById(ViewIds3.errorContainer);
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupListeners() {
        // Both adapters report to the same notifyGoTo, so the handler only receives the item and
        // not which table it came from.
        listAdapter1.addGoToListener(new RewardAdapter.OnGoListener() {
            @Override
            public void onGoClick(TaskGroupBean item) {
                notifyGoTo(item);
            }
        });
        listAdapter2.addGoToListener(new RewardAdapter.OnGoListener() {
            @Override
            public void onGoClick(TaskGroupBean item) {
                notifyGoTo(item);
            }
        });
    }

    /**
     * 设置跳转处理（接收任务组信息）
     */
    public void setGoToHandler(ResultCallback8 handler) {
        this.goToHandler = handler;
    }

    /**
     * 显示内容，隐藏错误
     */
    public void showContent() {
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误，隐藏内容
     */
    public void showError() {
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * When hasData is false, the given list is ignored, the adapter gets a new empty list and the
     * container is hidden. When it is true, the list is passed on as given and the container is
     * shown.
     */
    public void setList1(boolean hasData, List<TaskGroupBean> listBean) {
        List<TaskGroupBean> list = new ArrayList<>();
        if (hasData) {
            list = listBean;
        }
        listAdapter1.setItems(list);
        if (hasData) {
            layout1.setVisibility(View.VISIBLE);
        } else {
            layout1.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rules as setList1, applied to the second table and its container.
     */
    public void setList2(boolean hasData, List<TaskGroupBean> listBean) {
        List<TaskGroupBean> list = new ArrayList<>();
        if (hasData) {
            list = listBean;
        }
        listAdapter2.setItems(list);
        if (hasData) {
            layout2.setVisibility(View.VISIBLE);
        } else {
            layout2.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the adapter's own emptiness rather than the last hasData flag passed to setList2.
     */
    public boolean hasList2Data() {
        return !listAdapter2.isEmpty();
    }

    /**
     * With no handler set, the click is dropped.
     */
    public final void notifyGoTo(TaskGroupBean taskGroupBean) {
        if (goToHandler != null) {
            goToHandler.onResult(taskGroupBean);
        }
    }
}
