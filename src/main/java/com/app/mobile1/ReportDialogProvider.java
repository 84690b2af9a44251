/*
 * Routed provider that shows a report dialog. onActivityAttached builds a TipOffDialog for the
 * activity, sets its selection callback and starts loading report reasons. navigateTo records the
 * target author and report type, and shows the dialog only once reasons are present. Picking a
 * reason dismisses the dialog and either submits it or sends a signed-out user to login. Requests
 * run only while the stored activity is a LifecycleOwner. onDestroy clears both the activity and
 * the dialog.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.kqd1.widget.TipOffDialog;

import java.util.List;

/**
 * 举报弹窗
 */
@Route(path = "/INFORMATION/ireport_provider")
public class ReportDialogProvider implements BridgeProvider {
    public CommunityRepository repository = new CommunityRepository();
    /**
     * Set on attach and cleared by onDestroy; while it is null, no load or submit request is sent.
     */
    public Activity activity;
    public TipOffDialog dialog;
    /**
     * Stored by navigateTo and read when a reason is picked, so a report always targets the latest
     * navigateTo call.
     */
    public String authorId;
    public int reportType;

    @Override
    public void init(Context context) {

    }

    @Override
    public void onActivityAttached(Activity activity) {
        if (activity == null) return;
        this.activity = activity;
        // The value from SharedIntStore chooses between the default dialog and the common_dialog
        // style.
        dialog = SharedIntStore.getValue() > 0 ? new TipOffDialog(activity) : new TipOffDialog(activity, DialogStyleRes.common_dialog);
        dialog.setListener(new DialogCallback<ReportAuthorReason>() {

            @Override
            public void onItemSelected(ReportAuthorReason value, int adapterPosition) {
                try {
                    dialog.dismiss();
                    // The dialog is dismissed before this check, so a signed-out user sees login
                    // and no report is sent.
                    if (UserSession.getUserInfo() == null) {
                        LoginChecker.toLogin(activity);
                        return;
                    }
                    submitReport(value, authorId, reportType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loadReportReasons();
    }

    //加载 获取 举报数据
    public final void loadReportReasons() {
        if (repository != null && activity != null && activity instanceof LifecycleOwner) {
            repository.getReportAuthorReasons(new ApiCallback<List<ReportAuthorReason>>((LifecycleOwner) activity) {
                @Override
                public void onSuccess(List<ReportAuthorReason> data) {
                    // Null or empty results leave any reasons the dialog already holds.
                    if (data == null) return;
                    if (data.size() == 0) return;
                    if (dialog != null) {
                        dialog.setReasons(data);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
    }

    @Override
    public void navigateTo(String authorId, int reportType) {
        try {
            if (dialog != null && !TextUtils.isEmpty(authorId)) {
                // Without reasons the user gets a failure toast while a reload starts; navigateTo
                // must be called again once it finishes.
                if (dialog.getReasons() == null || dialog.getReasons().isEmpty()) {
                    ToastUtil.show(AppContext2.getString(StringResIds.operation_failed));
                    loadReportReasons();
                    return;
                }
                // The target is stored only after the checks pass, so a rejected call keeps the
                // previous author and type.
                this.authorId = authorId;
                this.reportType = reportType;
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 提交 举报
    public void submitReport(ReportAuthorReason reason, String authorId, int type) {
        if (repository != null && activity != null && activity instanceof LifecycleOwner) {
            repository.reportContent(reason.getReason(), authorId, reason.getId(), type, new ApiCallback<CollectResult>((LifecycleOwner) activity) {
                @Override
                public void onSuccess(CollectResult result) {
                    // Type 7 shows the success toast whatever the code; other types with a non-200
                    // code show nothing.
                    if (result.getCode() == 200 || type == 7) {
                        ToastUtil.show(AppContext2.getString(StringResIds.report_success));
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtil.show(AppContext2.getString(StringResIds.operation_failed));
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // After this, requests stop and navigateTo does nothing until onActivityAttached runs
        // again.
        activity = null;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
