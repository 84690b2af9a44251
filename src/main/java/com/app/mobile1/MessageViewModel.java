/*
 * Loads messages for the chosen type through the base class's request params and callback; call
 * setQuery before loadData.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.user.data.MessageInfo;

import java.util.Map;

/**
 * 消息-viewModel
 */
public class MessageViewModel extends BaseViewModel2<MessageInfo.MessageBean> {

    public AttentionRepository repository = new AttentionRepository();

    public int messageType;
    public String userId;
    public boolean loaded = false;

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        Disposable disposable;
        // Types below 2 use the list call, passing true only for type 0. Types 2 and up use the
        // info call, which also carries userId in the params.
        if (messageType < 2) {
            disposable = repository.fetchMessageList(getRequestParams(), messageType == 0, getCallback());
        } else {
            Map<String, String> param = getRequestParams();
            param.put("userId", userId);
            disposable = repository.fetchMessageInfo(param, getCallback());
        }
        addDisposable(disposable);
    }

    public void setQuery(int messageType, String userId) {
        this.messageType = messageType;
        this.userId = userId;
    }
}
