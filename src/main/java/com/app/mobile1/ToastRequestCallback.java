/*
 * Task callback that shows a toast when the task starts, when it fails and when it finishes.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class ToastRequestCallback extends TaskCallback {
	public Context context;
	
	public ToastRequestCallback(Activity activity) {
		context = activity;
	}
	
	@Override
	public void onStart() {
		ToastUtil.show(ToastTexts.STARTED);
	}
	
	@Override
	public void onError(Exception e) {
		String msg;
		
		try {
			// Falls back to ToastTexts.FAILED when the exception is null or its message is empty;
			// an exception from showing the toast is only printed.
			msg = e != null && !TextUtils.isEmpty(e.getMessage())
					? e.getMessage() : ToastTexts.FAILED;
			ToastUtil.show(msg);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	@Override
	public void onFinish() {
		ToastUtil.show(ToastTexts.FINISHED);
	}
}
