/*
 * Backs the report-author screen: it loads report reasons and profiles, toggles follow state and
 * submits a report. Each request is started with an inline callback, and its returned handle is
 * passed to addDisposable. Results go into ResultLiveData fields for observers, or are shown as
 * toasts. The repositories and live-data holders are built once in the constructor and shared by
 * every call.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

public class ReportAuthorViewModel extends BaseViewModel {
    public CommunityRepository api;
    public ArticleApi followRepo;
    public MutableLiveData<Resource<CollectResult>> reportState;
    /**
     * Both profile holders are filled from the same getPersonalInfo endpoint; which one gets a
     * result depends only on whether loadPersonalInfo or loadOtherInfo made the call.
     */
    public ResultLiveData<PersonalInfo> personalInfoLiveData;
    public ResultLiveData<PersonalInfo> otherInfoLiveData;
    public ResultLiveData<List<ReportAuthorReason>> reasonsLiveData;

    public ReportAuthorViewModel(@NonNull Application application) {
        super(application);
        this.api = new CommunityRepository();
        this.followRepo = new ArticleApi();
        this.reportState = new MutableLiveData<>();
        this.personalInfoLiveData = new ResultLiveData<>();
        this.otherInfoLiveData = new ResultLiveData<>();
        this.reasonsLiveData = new ResultLiveData<>();
    }

    /**
     * Sends the reason text and id, with the type converted to a string and a fixed 0 argument;
     * the user only hears about the outcome through a toast.
     */
    public void reportAuthor(ReportAuthorReason reason, int type) {
        addDisposable(this.api.reportContent(reason.getReason(), String.valueOf(type), reason.getId(), 0, new ResultCallback11<CollectResult>() {
            @Override
            public void onSuccess(CollectResult result) {
                // Only a result code of 200 shows the success toast; any other code that still
                // arrives through onSuccess shows nothing.
                if (result.getCode() == 200) {
                    ToastUtil.show(AppContext2.getString(StringResIds.report_success));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtil.show(AppContext2.getString(StringResIds.report_failed));
            }
        }));
    }

    /**
     * On failure the holder keeps its previous item and records the error code and message through
     * setStatus.
     */
    public void loadPersonalInfo(String userId) {
        addDisposable(this.api.getPersonalInfo(userId, new ResultCallback11<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                personalInfoLiveData.setItem(info);
            }

            @Override
            public void onFailed(int code, String message) {
                personalInfoLiveData.setStatus(code, message);
            }
        }));
    }

    /**
     * The flag chooses between attendPost and cancelPostAttention, and the caller's callback is
     * passed through unchanged, so the caller handles the result.
     */
    public void setFollow(int userId, boolean isFollow, ResultCallback11 callback) {
        addDisposable(isFollow ? this.followRepo.attendPost(userId, callback) : this.followRepo.cancelPostAttention(userId, callback));
    }

    /**
     * The failure callback is empty, so on error reasonsLiveData keeps whatever it held before and
     * observers get no signal.
     */
    public void loadReportReasons() {
        addDisposable(this.api.getReportAuthorReasons(new ResultCallback11<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reasons) {
                reasonsLiveData.setItem(reasons);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        }));
    }

    /**
     * Same request as loadPersonalInfo, but the result goes to otherInfoLiveData, so the viewer's
     * own profile and another user's profile can be held at once.
     */
    public void loadOtherInfo(String userId) {
        addDisposable(this.api.getPersonalInfo(userId, new ResultCallback11<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                otherInfoLiveData.setItem(info);
            }

            @Override
            public void onFailed(int code, String message) {
                otherInfoLiveData.setStatus(code, message);
            }
        }));
    }
}
