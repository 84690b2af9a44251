/*
 * LiveData holding Resource wrappers: each writer takes the current Resource, or a new one when
 * none is set, fills in data, error or tag, and publishes it. The set methods call setValue, which
 * LiveData requires on the main thread; the post methods call postValue, which delivers later on
 * the main thread.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

public class ResultLiveData<T> extends StatefulLiveData<T> {
	
	@Nullable
	public T getData() {
		Resource<T> value = getValue();
		// Returns null both when nothing is set and when the Resource is not a success.
		if (value != null && value.isSuccessed()) {
			return value.getData();
		}
		return null;
	}
	
	public void postData(T data) {
		// The current Resource is changed in place before posting, so code already holding it sees
		// the new data before observers are notified.
		Resource<T> value = getValue();
		if (value == null) {
			value = new Resource<>();
		}
		value.setData(data);
		super.postValue(value);
	}
	
	public void postDataWithExtra(T data, Object extra) {
		Resource<T> value = getValue();
		if (value == null) {
			value = new Resource<>();
		}
		value.setTag(extra);
		value.setData(data);
		super.postValue(value);
	}
	
	public void postError(int code, String msg) {
		Resource<T> value = getValue();
		if (value == null) {
			value = new Resource<>();
		}
		value.setError(code, msg);
		super.postValue(value);
	}
	
	public void setData(T data) {
		Resource<T> value = getValue();
		if (value == null) {
			value = new Resource<>();
		}
		value.setData(data);
		super.setValue(value);
	}
	
	public void setDataWithExtra(T data, Object extra) {
		Resource<T> value = getValue();
		if (value == null) {
			value = new Resource<>();
		}
		value.setTag(extra);
		value.setData(data);
		super.setValue(value);
	}
	
	public void setError(int code, String msg) {
		Resource<T> value = getValue();
		if (value == null) {
			value = new Resource<>();
		}
		value.setError(code, msg);
		super.setValue(value);
	}
	
	public void setErrorWithExtra(int code, String msg, Object extra) {
		Resource<T> value = getValue();
		if (value == null) {
			value = new Resource<>();
		}
		value.setTag(extra);
		value.setError(code, msg);
		super.setValue(value);
	}
	
}
