/*
 * Abstract news-list view model that gives subclasses a HotNewsRepository, a loading flag and list
 * request params.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.data.InfoNews;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoListParam;

/**
 * 描述：资讯列表
 */
public abstract class NewsListViewModel2 extends BaseViewModel2<InfoNews> {
    public NewsListViewModel2(@NonNull Application application) {
        super(application);
    }

    public HotNewsRepository repository = new HotNewsRepository();

    /**
     * The flag is only stored here; other code sets and reads it through setLoading and isLoading.
     */
    public boolean loading = false;

    public InfoListParam params = new InfoListParam();

    public InfoListParam getParams() {
        return params;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setParams(InfoListParam params) {
        this.params = params;
    }
}
