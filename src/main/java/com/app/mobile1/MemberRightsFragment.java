/*
 * Shows member levels and rules. initData displays the loading placeholder and asks the view model
 * for rules. The observer set up in setupListeners receives the result, hides loading, and fills
 * both lists or shows the empty state. The binding created in createFallbackView is read by
 * initView, setupListeners and getPlaceholderView, so it must exist before they run. ruleList
 * keeps the last loaded rules so the schedule button can pass them on.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.user.ui.member.bean.MemberLevelDetailBean;
import com.fennevo.mobile.user.ui.member.bean.MemberQuanRuleAndShuomingBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MemberRightsFragment extends BaseFragment6 {


    public MemberRightsBinding binding;
    public LevelAdapter levelAdapter;
    public RuleAdapter ruleAdapter;
    public MemberTaskViewModel viewModel;
    public ArrayList<MemberQuanRuleAndShuomingBean> ruleList;

    /**
     * The arguments are set to null, so the fragment carries no arguments.
     */
    public static MemberRightsFragment newInstance() {
        Bundle args = null;
        MemberRightsFragment fragment = new MemberRightsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public boolean useEventBus() {
        return false;
    }

    @Override
    public View createFallbackView() {
        binding = MemberRightsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViewModel() {
        // Must run before initData and setupListeners, which both dereference viewModel.
        viewModel = getViewModel(MemberTaskViewModel.class);
    }

    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.loadMemberRules();
    }

    @Override
    public void initView() {
        binding.levelRecycler.setBackgroundColor(ColorUtils3.getColor(context, ColorRes5.background));
        levelAdapter = new LevelAdapter(new ArrayList<>());
        binding.levelRecycler.setAdapter(levelAdapter);
        ruleAdapter = new RuleAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.ruleRecycler.setLayoutManager(linearLayoutManager);
        binding.ruleRecycler.setAdapter(ruleAdapter);
    }

    @Override
    public void setupListeners() {
        // Retry shows loading and then calls initData, which shows it again before reloading.
        binding.placeholder.setPageErrorRetryListener(v -> {
            showPlaceholderLoading();
            initData();
        });
        binding.scheduleButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Sends the last loaded rules under list_data; ruleList is still null until a load has
            // completed.
            bundle.putParcelableArrayList("list_data", ruleList);
            Router.openWithBundle(getActivity(), bundle, "/USER/CompetitionScheduleCustomActivity");
        });
        viewModel.rulesLiveData.observe(this, listResource -> {
            hidePlaceholderLoading();
            dismissLoadingDialog();
            try {
                // If the data has an unexpected type the cast throws, and the catch then shows the
                // empty state, as a null or empty list does.
                ruleList = (ArrayList<MemberQuanRuleAndShuomingBean>) listResource.getData();
                if(ruleList!=null&&ruleList.size()>0) setRuleData(ruleList);
                else showEmptyState();
            } catch (Exception e) {
                showEmptyState();
                e.printStackTrace();
            }
        });
    }


    /**
     * The level list ignores dataList: it is always one title row of type 1 followed by ten rows
     * of type 2 named Lv0 through Lv9, eleven rows in all.
     */
    public void setRuleData(List<MemberQuanRuleAndShuomingBean> dataList) {
        List<MemberLevelDetailBean> levelList = new LinkedList<>();
        MemberLevelDetailBean levelBeanTitle = new MemberLevelDetailBean();
        levelBeanTitle.setItemType(1);
        levelBeanTitle.setName("会员等级");
        levelList.add(levelBeanTitle);
        for (int i = 0; i < 10; i++) {
            MemberLevelDetailBean levelBean = new MemberLevelDetailBean();
            levelBean.setItemType(2);
            levelBean.setName("Lv" + i);
            levelList.add(levelBean);
        }
        levelAdapter.setNewData(levelList);
        ruleAdapter.setNewData(dataList);
    }

    @Override
    public int getLayoutId() {
        // The view comes from the binding in createFallbackView, so no layout ID is given.
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholder;
    }
}
