package com.app.mobile1;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;

/**
 * The live module's anchor service, found by route "/LIVE/AnchorApplyProvider": it makes the chat
 * room's moderation helper, and runs the anchor application for an owner.
 */
public interface AnchorApplyProvider extends IProvider {
    AnchorApplyHelper createPresenter(FragmentActivity host, LifecycleOwner owner, LiveRoomParams params, StatusCallback listener);

    void registerObserver(LifecycleOwner owner);

    void unregisterObserver(LifecycleOwner owner);
}
