/*
 * Lists the member's completed tasks in a recycler view, with a placeholder for loading and empty
 * states. onPostInit assigns the view model, and initData then subscribes to its done-task data
 * and wires up the title bar. bindEvents and onRefresh both show the loading placeholder and ask
 * the view model to load done tasks. The observer then clears the placeholder and fills the
 * adapter or shows no data.
 */
package com.fennevo.mobile.user.ui.member.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.user.ui.member.bean.MemberDoneTaskBean;
import com.app.mobile1.AppConfig;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.MemberDoneTaskAdapter;
import com.app.mobile1.MemberTaskViewModel;
import com.app.mobile1.Resource;
import com.app.mobile1.TeamListBinding;
import com.app.mobile1.StatusBarStyler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/USER/WalifyReactTranslucentActivity")
public class WalifyReactTranslucentActivity extends BaseRefreshActivity {
    public TeamListBinding binding;
    public MemberDoneTaskAdapter adapter;
    public MemberTaskViewModel viewModel;

    @Override
    public View createContentView() {
        binding = TeamListBinding.inflate(newLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.titleBar.setListener(this::onActionClicked);
        viewModel.doneTasksLiveData.observe(this, new Observer<Resource<List<MemberDoneTaskBean>>>() {
            @Override
            public void onChanged(Resource<List<MemberDoneTaskBean>> listResource) {
                // The loading state is cleared first, so each outcome below starts from a hidden
                // placeholder.
                hidePlaceholder();
                try {
                    List<MemberDoneTaskBean> data = listResource.getData();
                    // A null list, an empty list or an exception (such as a null resource) each
                    // end in the no-data view.
                    if (data != null && data.size() > 0) {
                        adapter.setNewData(data);
                    } else {
                        showNoData();
                    }
                } catch (Exception e) {
                    showNoData();
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void applyStatusBar() {
        StatusBarStyler barConfig = AppConfig.getInstance().isNightMode()
                ? StatusBarStyler.with(this).statusBarDarkFont(false, 0.5f)
                : StatusBarStyler.with(this).statusBarColor(getStatusBarBackColor());

        barConfig.statusBarColor(ColorIds.transparent)
                .navigationBarColor(ColorRes5.transparent)
                .init();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The loading view shown here is cleared by the observer when results arrive.
        showPageLoading();
        viewModel.loadDoneTasks();
    }

    @Override
    public void bindEvents() {
        showPageLoading();
        viewModel.loadDoneTasks();
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(MemberTaskViewModel.class);
    }

    @Override
    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; the observer fills it with setNewData.
        adapter = new MemberDoneTaskAdapter(null, this);
        binding.recyclerView.setAdapter(adapter);
        // Refresh is turned off right after the list is set up.
        setRefreshEnabled(false);
    }

    /**
     * Only the action code w is checked; any code other than 2 does nothing.
     */
    private void onActionClicked(View v, int w, String m) {
        // action 2 closes the page
        if (w == 2) {
            finish();
        }
    }
}
