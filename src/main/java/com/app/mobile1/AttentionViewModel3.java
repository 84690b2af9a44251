/*
 * Loads an attention list through AttentionRepository by merging the base request parameters with
 * filter values set beforehand. Attention toggles go to one of two repository calls. Every
 * returned disposable is handed to the base class.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.user.data.AttentionItemData;

import java.util.HashMap;
import java.util.Map;

public class AttentionViewModel3 extends BaseViewModel2<AttentionItemData> {

    public Map<String, String> params = new HashMap<>();
    public AttentionRepository repository = new AttentionRepository();

    public AttentionViewModel3(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        // The local map shadows the field, and the filter entries are copied over the base
        // parameters, so on a duplicate key the filter value wins.
        Map<String, String> params = getRequestParams();
        params.putAll(this.params);
        addDisposable(repository.fetchAttentionList(params, getCallback()));
    }

    public void setFilter(int execWay, String uid) {
        params.put("focusUserId", uid);
        params.put("type", String.valueOf(execWay));
    }

    public void setAttention(String uid,
                             boolean isAttention,
                             ResultCallback11 attentionCallback) {
        if (isAttention) {
            addDisposable(repository.fetchAttentionCheck(uid, attentionCallback));
        } else {
            addDisposable(repository.fetchAttentionResult(uid, attentionCallback));
        }
    }
}
