/*
 * ARouter provider for login-related actions, looked up by its route path. logout clears the
 * current user's cached follows and session data, then posts two LiveEventBus events so that
 * listening screens can react. fetchToken starts a user request through AttentionRepository and
 * keeps the returned subscription in the composite container.
 */
package com.app.mobile1;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.entity.LogoutEvent;

// 模块功能说明：用户登录逻辑控制

@Route(path = "/USER/LoginHelper")
public class LoginHelperProvider implements IProvider {

    public Context context;
    // 请求接口封装
    public AttentionRepository requestApi;
    // 请求订阅容器
    public CompositeDisposable disposables;

    public LoginHelperProvider() {
        disposables = new CompositeDisposable();
        requestApi = new AttentionRepository();
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 退出登录方法
     */
    public void logout() {
        // A user id of 0 is treated as no logged-in user, so no follow cache is cleared.
        if (UserSession.getUserId() != 0) {
            FollowCache.clearUserFollows(String.valueOf(UserSession.getUserId()));
        }
        // The follow cache must be cleared first, because its key comes from the session id that
        // this call wipes.
        UserSession.clearUserData();
        // 发送登出事件
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        // Posted after the session is cleared, so listeners already see the logged-out state.
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
    }

    /**
     * 发起用户接口请求，并记录其订阅
     */
    public void fetchToken(final ApiCallback<String> callback) {
        // The request's disposable is added to the container owned by this provider.
        disposables.add(requestApi.fetchUserIdStringAlt(callback));
    }

}
