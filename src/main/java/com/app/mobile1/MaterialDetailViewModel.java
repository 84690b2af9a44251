/*
 * View model for the material detail screen. It reads the material id from the launching Intent
 * and keeps a ready flag that stays false until setReady changes it.
 */
package com.app.mobile1;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;

public class MaterialDetailViewModel extends BaseViewModel {

    public boolean ready = false;

    public MaterialDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 从启动Intent中读取MTL_ID
     */
    public String getMaterialId(Intent launchIntent) {
        // Returns "" for a null Intent. For an Intent without an MTL_ID string extra,
        // getStringExtra yields null, so callers can see either value.
        String id = "";
        if (launchIntent != null) {
            id = launchIntent.getStringExtra("MTL_ID");
        }
        return id;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
