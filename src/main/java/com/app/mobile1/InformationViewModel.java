/*
 * View model whose only addition to BaseViewModel is a LiveApiRepository, created with it and kept
 * in repository11.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;

public class InformationViewModel extends BaseViewModel {
    public LiveApiRepository repository11;

    public InformationViewModel(@NonNull Application application) {
        super(application);
        this.repository11 = new LiveApiRepository();
    }
}
