package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd2.model.entity.FocusListBean;

import java.util.List;

/**
 * Searches the users to follow by nickname, and follows or unfollows one.
 */
public class FocusViewModel extends BaseViewModel {
    public ProphecyApi apiHelper = new ProphecyApi();
    public ArticleApi followRepository = new ArticleApi();
    public MutableLiveData<Resource<List<FocusListBean.FocusBean>>> focusListData = new MutableLiveData<>();

    public FocusViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts the found users to focusListData, or the error code and message.
     */
    public void searchByNickname(String nickname) {
        addDisposable(apiHelper.queryFocusList(nickname, new ResultCallback11<List<FocusListBean.FocusBean>>() {
            @Override
            public void onSuccess(List<FocusListBean.FocusBean> data) {
                Resource<List<FocusListBean.FocusBean>> resource = new Resource<>();
                resource.setSuccessed(true);
                resource.setData(data);
                focusListData.setValue(resource);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<FocusListBean.FocusBean>> resource = new Resource<>();
                resource.setErrorCode(code);
                resource.setErrorMsg(msg);
                focusListData.setValue(resource);
            }
        }));
    }

    /**
     * isAttention true unfollows and false follows.
     */
    public void changeFollow(int userId, boolean isAttention, ResultCallback11 callback) {
        if (isAttention) {
            addDisposable(followRepository.cancelPostAttention(userId, callback));
        } else {
            addDisposable(followRepository.attendPost(userId, callback));
        }
    }
}
