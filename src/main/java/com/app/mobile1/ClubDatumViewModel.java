/*
 * Holds one public result container of club data for observers, created once per view model; the
 * constructor only passes the application to the base view model.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.profile.data.ClubDatumBean;

public class ClubDatumViewModel extends BaseViewModel {

    public ResultLiveData<ClubDatumBean> clubDatum = new ResultLiveData<>();


    public ClubDatumViewModel(@NonNull Application application) {
        super(application);
    }

    public void reload() {

    }
}
