/*
 * Routing provider contract for starting activities or fragments for a result, setting a lifecycle
 * owner, and sending asynchronous string GET and POST requests whose replies arrive through
 * ApiCallback.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NavigationService extends IProvider {
    void initialize();

    void startFragmentForResult(Fragment fragment, Intent intent, int reqCode);

    void startActivityForResult(Activity aty, Intent intent, int reqCode);

    void setLifecycleOwner(LifecycleOwner owner);

    void getStringAsync(String url, ApiCallback<String> callback);

    void postStringAsync(String url, ApiCallback<String> callback);
}
