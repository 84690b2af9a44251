/*
 * Member task screen with two lists: undone tasks grouped into tabs by kind, and up to three done
 * tasks. initData starts both view-model loads. The undone observer rebuilds taskGroups in a fixed
 * order, builds tabs for the non-null groups and fills the undone list from the first of them. The
 * done observer hides the loading placeholder and shows the trimmed done list. A tab click looks
 * its label up in taskGroups to swap the undone list. The binding created in createFallbackView
 * must exist before initView and the listeners use it.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.user.ui.member.bean.MemberDoneTaskBean;
import com.fennevo.mobile.user.ui.member.bean.MemberUnDoneTaskBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员任务页面
 */
public class MemberTaskFragment extends BaseFragment6 {

    public MemberTaskViewModel viewModel;
    public MemberTaskBinding binding;
    /**
     * Read from the arguments in initView. When true, the undone observer selects the second tab
     * after rebuilding the tabs.
     */
    public boolean changeTask;
    public UndoneTaskAdapter undoneAdapter;
    public MemberDoneTaskAdapter doneAdapter;
    public TaskTabAdapter tabAdapter;
    public int selectedTab = 0;

    // 任务分组 map，保持插入顺序
    public LinkedHashMap<String, List<MemberUnDoneTaskBean.DailyTaskDetailListBean>> taskGroups = new LinkedHashMap<>();

    /**
     * The key is spelled chage_task, and initView reads the same spelling, so both must change
     * together.
     */
    public static MemberTaskFragment newInstance(boolean changeTask) {
        Bundle args = new Bundle();
        args.putBoolean("chage_task", changeTask);
        MemberTaskFragment fragment = new MemberTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

        // Assumes getArguments() is non-null, as newInstance always sets it.
        changeTask = getArguments().getBoolean("chage_task");

        // ① 未完成任务列表
        binding.rvUndoneTasks.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both adapters start empty and are filled later by the observers.
        undoneAdapter = new UndoneTaskAdapter(new ArrayList<>(), getContext());
        binding.rvUndoneTasks.setAdapter(undoneAdapter);

        // ② 已完成任务列表
        binding.rvDoneTasks.setLayoutManager(new LinearLayoutManager(getActivity()));
        doneAdapter = new MemberDoneTaskAdapter(new ArrayList<>(), getContext());
        binding.rvDoneTasks.setAdapter(doneAdapter);
        binding.bgView.setBackground(ColorUtils3.getDrawable(binding.bgView.getContext(),
                DrawableIds2.im));
        // ③ Tab 选择
        tabAdapter = new TaskTabAdapter();
        // Refresh and load-more are off, so the lists change only through the initial loads and
        // tab clicks.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
    }

    /**
     * Lets buildTabList fill the undone list just once. It is never cleared here, so later tab
     * rebuilds leave that list as it is.
     */
    public boolean dataLoaded = false;

    /**
     * Walks taskGroups in insertion order, and a null group gets no tab, while an empty but
     * non-null group still gets one. Example: if the new-user list is null and the daily list is
     * not, the first tab is 每日任务. That tab is marked selected, and on the first call its list
     * fills the undone adapter.
     */
    public final List<TaskTabAdapter.TaskTab> buildTabList() {
        List<TaskTabAdapter.TaskTab> tabs = new ArrayList<>();
        for (Map.Entry<String, List<MemberUnDoneTaskBean.DailyTaskDetailListBean>> entry : taskGroups.entrySet()) {
            List<MemberUnDoneTaskBean.DailyTaskDetailListBean> list = entry.getValue();
            if(list!=null){
                tabs.add(new TaskTabAdapter.TaskTab(entry.getKey(), false));
                if(dataLoaded==false){
                    undoneAdapter.setNewData(entry.getValue());
                    dataLoaded=true;
                }
            }

        }

        if (tabs.size() > 0) {
            tabs.get(0).selected = true; // 默认选中第一个
        }
        return tabs;
    }

    @Override
    public void initData() {
        // Only the done-tasks observer hides the placeholder, so the undone result may arrive
        // after it is gone.
        showPlaceholderLoading();
        viewModel.loadUnDoneTask();
        viewModel.loadDoneTasks();
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MemberTaskViewModel.class);
    }

    @Override
    public void initObservers() {

        viewModel.unDoneTaskLiveData.observe(this, new Observer<Resource<MemberUnDoneTaskBean>>() {
            @Override
            public void onChanged(Resource<MemberUnDoneTaskBean> resource) {
                try {
                    MemberUnDoneTaskBean memberUnDoneTaskBean = resource.getData();
                    // Null data leaves the previous groups and tabs untouched.
                    if (memberUnDoneTaskBean != null) {
                        // 清空分组
                        taskGroups.clear();

                        // 获取各类任务数据
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> dailyList = memberUnDoneTaskBean.getDailyTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> newList = memberUnDoneTaskBean.getFirstTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> weekList = memberUnDoneTaskBean.getWeeklyTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> frequentList = memberUnDoneTaskBean.getTimesTaskDetailList();
                        List<MemberUnDoneTaskBean.DailyTaskDetailListBean> monthlyList = memberUnDoneTaskBean.getOnthlyTaskDetailList();

                        // 存入分组（按业务逻辑确定顺序）
                        taskGroups.put("新手任务", newList);
                        taskGroups.put("每日任务", dailyList);
                        taskGroups.put("每周任务", weekList);
                        taskGroups.put("每月任务", monthlyList);
                        taskGroups.put("日常任务", frequentList);

                        // 刷新 Tab 列表
                        tabAdapter.setItems(buildTabList());
                        binding.tabSelector.setAdapter(tabAdapter);

                        // 需要时默认选中第二个 Tab
                        if (changeTask) {
                            // Index 1 counts built tabs, not groups. With all five groups present
                            // it is 每日任务, but a null group ahead of it shifts which tab that is.
                            binding.tabSelector.setSelectItem(1);
                        }
                    }
                } catch (Exception e) {
                    // Errors are only printed, and the screen keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        });

        viewModel.doneTasksLiveData.observe(this, new Observer<Resource<List<MemberDoneTaskBean>>>() {
            @Override
            public void onChanged(Resource<List<MemberDoneTaskBean>> resource) {
                // Hidden first, so the placeholder also goes away on empty data or an exception.
                hidePlaceholderLoading();
                try {
                    List<MemberDoneTaskBean> doneTasks = resource.getData();
                    List<MemberDoneTaskBean> mlist = new ArrayList<MemberDoneTaskBean>();
                    if (doneTasks != null && doneTasks.size() > 0) {
                        // At most three done tasks are shown. Five items become subList(0, 3), a
                        // view over the response list.
                        if (doneTasks.size() > 3) {
                            mlist.clear();
                            doneTasks = doneTasks.subList(0, 3);
                        } else {
                            mlist.clear();
                        }
                        doneAdapter.setNewData(doneTasks);
                    } else {
                        // A null or empty done list, and any exception below, switches to the
                        // empty state.
                        showEmptyState();
                    }
                } catch (Exception ex){
                    showEmptyState();
                    ex.printStackTrace();
                }

            }
        });

        // Tab 切换
        binding.tabSelector.setOnItemClickListener(new TabSelector.OnItemClickListener() {
            @Override
            public void onItemClick(Object itemData, int position) {
                tabAdapter.selectItem(position);
                selectedTab = position;

                // 显示对应类型的任务列表
                TaskTabAdapter.TaskTab tab = (TaskTabAdapter.TaskTab) itemData;

                List<MemberUnDoneTaskBean.DailyTaskDetailListBean> showList;

                // Labels come from the taskGroups keys, so these cases must match the strings used
                // in the observer. A label outside the five gets an empty list rather than null.
                switch (tab.label) {
                    case "每日任务":
                        showList = taskGroups.get("每日任务");
                        break;
                    case "新手任务":
                        showList = taskGroups.get("新手任务");
                        break;
                    case "每周任务":
                        showList = taskGroups.get("每周任务");
                        break;
                    case "每月任务":
                        showList = taskGroups.get("每月任务");
                        break;
                    case "日常任务":
                        showList = taskGroups.get("日常任务");
                        break;
                    default:
                        showList = new ArrayList<>();
                        break;
                }

                undoneAdapter.setNewData(showList);
            }
        });
        binding.btnEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.open(getActivity(),
                        "/USER/WalifyReactTranslucentActivity");
            }
        });
    }

    @Override
    public View createFallbackView() {
        // The binding is inflated here, and all other methods reach their views through it.
        binding = MemberTaskBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
