/*
 * NavigationService registered with ARouter under a route path. It checks login before starting
 * activities and passes simple string requests through. Call init with a context and
 * setLifecycleOwner before initialize; without an owner, initialize does nothing. The two start
 * methods send the caller to UserLoginActivity only when no user is logged in. The two string
 * methods pass the URL and callback straight to AttentionRepository.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.app.mobile.user.ui.login.UserLoginActivity;

@Route(path = "/USER/info_http_api_provider")
public class UserInfoProvider implements NavigationService {


    public Context context;
    public LifecycleOwner lifecycleOwner;
    public AttentionRepository userApi = new AttentionRepository();

    @Override
    public void initialize() {
        if(UserSession.isLogin()){
            if(lifecycleOwner != null){
                // Both callbacks are empty. The session teardown below runs right after the
                // request is sent, without waiting for a response: it clears the follow cache,
                // then the user data, then posts a logout event on LiveEventBus.
                userApi.fetchUserInfoByUser(new ApiCallback<UserInfo>(lifecycleOwner) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
                // A user id of 0 skips clearing the follow cache; otherwise the id is turned into
                // a string key.
                if(UserSession.getUserId() != 0){
                    FollowCache.clearUserFollows(UserSession.getUserId() + "");
                }
                UserSession.clearUserData();
                LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
            }
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * When a user is logged in the method returns without starting anything, so no result ever
     * arrives for requestCode. A null intent is replaced by an empty one. A given intent keeps its
     * extras, but its target is overwritten with UserLoginActivity, and the result returns to the
     * fragment.
     */
    @Override
    public void startFragmentForResult(Fragment fragment, Intent intent, int requestCode) {
        if(UserSession.isLogin()){
            return;
        }
        if(fragment == null) return;
        if(intent == null) intent = new Intent();
        intent.setClass(fragment.getActivity(), UserLoginActivity.class);
        fragment.startActivityForResult(intent,requestCode);
    }

    @Override
    public void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        if(UserSession.isLogin()){
            return;
        }
        if(activity == null) return;
        if(intent == null) intent = new Intent();
        intent.setClass(activity, UserLoginActivity.class);
        activity.startActivityForResult(intent,requestCode);

    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void getStringAsync(String url, ApiCallback<String> callback) {
        userApi.fetchLiveRoomInfo(url,callback);
    }

    @Override
    public void postStringAsync(String url, ApiCallback<String> callback) {
        userApi.fetchStringByHash(url,callback);
    }


}
