/*
 * Shows a live room. newInstance stores LiveRoomParams under "params" in the fragment arguments.
 * initViewModel obtains LiveDetailViewModel and reads those params back. If none are found, it
 * falls back to an empty LiveRoomParams so params is never null afterwards. The view, observer and
 * data hooks do nothing, and lazy loading is off.
 */
package com.app.mobile1;

import android.os.Bundle;

import com.fennevo.mobile.launcher.entity.LiveRoomParams;

public class LiveRoomFragment2 extends BaseFragment6 {
    public LiveDetailViewModel viewModel;
    public static LiveRoomFragment2 newInstance(LiveRoomParams params) {
        LiveRoomFragment2 fragment = new LiveRoomFragment2();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    public LiveRoomParams params;
    @Override
    public void initViewModel() {
        viewModel= getViewModel(LiveDetailViewModel.class);
        params =  BundleUtil.getSerializable(getArguments(), LiveRoomParams.class);
        if(null==params){
            params = new LiveRoomParams();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_live_room;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }
}
