/*
 * Caches the logged-in user's PersonalInfo in one static instance and broadcasts changes of its
 * news-admin flag. init keeps a weak reference to a lifecycle owner, loads once and reloads on
 * each login event; a logout event resets the info and adminState and posts the reset flag.
 * getOrLoadPersonalInfo returns the cached object at once and, while no load has succeeded, starts
 * another asynchronous load.
 */
package com.app.mobile1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.kqd1.data.PersonalInfo;

import java.lang.ref.WeakReference;

public class UserInfoHolder {

    public static UserInfoHolder instance = new UserInfoHolder();

    public PersonalInfo personalInfo = new PersonalInfo();

    /**
     * Held weakly; once the owner is cleared, loads stop because loadPersonalInfo returns on a
     * null owner.
     */
    public WeakReference<LifecycleOwner> ownerRef = null;

    /**
     * Set true on a successful load and false on a failure; the logout handler leaves it
     * unchanged.
     */
    public boolean loaded = false;

    /**
     * Last news-admin value seen; a load posts the change event only when it differs, e.g. 0 then
     * 1 posts 1, while 1 then 1 posts nothing.
     */
    public int adminState = 0;

    public static UserInfoHolder getInstance() {
        return instance;
    }

    public PersonalInfo getOrLoadPersonalInfo() {
        // 未登录或未成功获取个人信息
        if (!loaded) {
            if (ownerRef != null) {
                // The load is asynchronous, so this call still returns the old object and only a
                // later call sees the new one.
                loadPersonalInfo(ownerRef.get());
            }
        }
        return personalInfo;
    }

    /**
     * ownerRef starts null, so getOrLoadPersonalInfo cannot load anything until this has run.
     */
    public void init(LifecycleOwner owner) {
        ownerRef = new WeakReference<>(owner);
        loadPersonalInfo(ownerRef.get());
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(owner, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo user) {
                loadPersonalInfo(ownerRef.get());
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(owner, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                personalInfo = new PersonalInfo();
                adminState = 0;
                notifyAdminState(personalInfo.getIsNewsAdmin());
            }
        });
    }

    /**
     * @param owner lifecyclOwner
     */
    public final void loadPersonalInfo(LifecycleOwner owner) {

        if (owner == null) {
            return;
        }

        if (!UserSession.isLogin()) {
            return;
        }

        UserInfo userInfo = UserSession.getUserInfo();

        if (userInfo == null || userInfo.getUid() == null) {
            return;
        }

        CommunityRepository api = new CommunityRepository();
        api.getPersonalInfo(userInfo.getUid() + "", new ApiCallback<PersonalInfo>(owner) {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                // This tests the previously cached field, not the response, before replacing it.
                if (UserInfoHolder.this.personalInfo != null) {
                    UserInfoHolder.this.personalInfo = personalInfo;
                    loaded = true;
                    if (adminState != personalInfo.getIsNewsAdmin()) {
                        notifyAdminState(personalInfo.getIsNewsAdmin());
                    }
                    adminState = personalInfo.getIsNewsAdmin();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // 未成功获取个人信息
                loaded = false;
            }
        });
    }

    public final void notifyAdminState(int state) {
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_STATE_CHANGE", Integer.class).post(state);
    }
}
