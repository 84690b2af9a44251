package com.app.mobile1;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;

/**
 * The news detail screen's view model: it keeps the space under the status bar as tall as the
 * bar.
 */
public class NewsDetailViewModel2 extends BaseViewModel {

    public NewsDetailViewModel2(@NonNull Application application) {
        super(application);
    }

    public void fitStatusBar(View view, int statusBarHeight) {
        ViewHelper.fitStatusBar(view, statusBarHeight);
    }
}
