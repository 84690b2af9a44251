package com.app.mobile1;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The information module's follow requests, looked up by route path: following a user is
 * following the author of posts.
 */
@Route(path = "/INFORMATION/info_http_api_provider")
public class InfoHttpApiProvider implements IProvider {
    public NewsApi newsApi = new NewsApi();

    @Override
    public void init(Context context) {
    }

    public void follow(long userId, ResultCallback5 callback) {
        newsApi.attentionUser(String.valueOf(userId), callback);
    }

    public void unfollow(long userId, ResultCallback5 callback) {
        newsApi.cancelAttention(String.valueOf(userId), callback);
    }
}
