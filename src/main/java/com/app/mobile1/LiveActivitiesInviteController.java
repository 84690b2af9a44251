/*
 * Runs a live-activities invite dialog for a FragmentActivity. The constructor fetches the view
 * model, hands it the banner info, creates the dialog and wires listeners; the LifecycleListener
 * callbacks then show, reload or dismiss the dialog. Each invite list observed from the view model
 * replaces invites and is pushed to the dialog through bindDialogData. Claiming an invite calls
 * receiveInvite, marks the row status "2" and posts a change event on LiveEventBus; the share and
 * detail buttons open the share sheet or a web page. destroyed stops late list updates once
 * onDestroy has run.
 */
package com.app.mobile1;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.main.widget.LiveActivitiesInviteDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveActivitiesInviteController implements LifecycleListener {
    public FragmentActivity activity;
    public LiveActivitiesInviteViewModel inviteViewModel;
    public LiveActivitiesInviteDialog dialog;
    /**
     * Never null: it starts empty, and each update falls back to an empty list.
     */
    public List<LiveActivitiesInvite> invites = new ArrayList<>();

    public boolean destroyed = false;

    public LiveActivitiesInviteController(FragmentActivity activity, CommonBannerInfo bannerInfo) {
        this.activity = activity;
        inviteViewModel = AppContext2.getViewModel(activity, LiveActivitiesInviteViewModel.class);
        inviteViewModel.setBannerInfo(bannerInfo);
        dialog = new LiveActivitiesInviteDialog(activity);
        setupListeners();
    }

    /**
     * Shows the dialog with the invites already held, then reloads so the observer refreshes it.
     */
    @Override
    public void onStart() {
        if (dialog != null) {
            dialog.show();
            bindDialogData();
            inviteViewModel.loadInvites();
        }
    }

    @Override
    public void setPaused(boolean paused) {
        // Only dismisses; the dialog is shown again only by onStart.
        if (paused) {
            dismissDialog();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            inviteViewModel.loadInvites();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void setupListeners() {
        // A load is also started by onStart and by setVisible(true), so the list can be requested
        // more than once.
        inviteViewModel.loadInvites();
        inviteViewModel.inviteData.observe(activity, new Observer<Resource<List<LiveActivitiesInvite>>>() {
            @Override
            public void onChanged(Resource<List<LiveActivitiesInvite>> listResource) {
                // Drops updates after onDestroy, null resources, and those that arrive while the
                // activity is missing or finishing.
                if (destroyed || listResource == null) {
                    return;
                }
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // A failed load and a successful load with null data both leave an empty list in
                // the dialog.
                if (listResource.isSuccessed()) {
                    invites = listResource.getData();
                    if (invites == null) {
                        invites = new ArrayList<>();
                    }
                } else {
                    invites = new ArrayList<>();
                }
                bindDialogData();
            }
        });

        dialog.setOnDetailClickListener(new LiveActivitiesInviteDialog.DetailClickListener() {
            @Override
            public void onDetailClick() {
                openActivityPage();
            }
        });

        dialog.setOnShareClickListener(new LiveActivitiesInviteDialog.ShareClickListener() {
            @Override
            public void onShareClick() {
                shareInvite();
            }
        });

        dialog.setOnItemChildClickListener(new LiveActivitiesInviteDialog.ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, final View view, final int position) {
                try {
                    if (IdRes3.btn_receive == view.getId()) {
                        final LiveActivitiesInvite liveActivitiesInvite = (LiveActivitiesInvite) adapter.getData().get(position);
                        // Only rows with status "1" can be claimed; other rows and null items are
                        // ignored.
                        if (liveActivitiesInvite == null || !"1".equals(liveActivitiesInvite.getStatus())) {
                            return;
                        }
                        // The button stays disabled while the request is in flight and is
                        // re-enabled on either outcome, which blocks repeat taps.
                        view.setEnabled(false);
                        inviteViewModel.receiveInvite(liveActivitiesInvite.getActivityId(), liveActivitiesInvite.getId(), new ApiCallback<String>(activity) {
                            @Override
                            public void onSuccess(String s) {
                                view.setEnabled(true);
                                ToastUtil.show("领取成功");

                                //更新数据
                                LiveActivitiesInvite updateLiveActivitiesInvite = (LiveActivitiesInvite) adapter.getData().get(position);
                                // Marks the row as claimed locally and redraws only that item
                                // instead of reloading.
                                updateLiveActivitiesInvite.setStatus("2");
                                adapter.notifyItemChanged(position);

                                Intent intent = new Intent();
                                // The empty Intent serves only as the change signal.
                                LiveEventBus.get("KEY_LIVE_ACTIVITIES_INVITE_DATA_CHANGE_", Intent.class).post(intent);
                            }

                            @Override
                            public void onFailed(int statusCode, String error) {
                                view.setEnabled(true);
                                // An empty server message falls back to a generic network failure
                                // text.
                                ToastUtil.show(TextUtils.isEmpty(error) ? "网络出了小差，连接失败~" : error);
                            }
                        });


                    }
                } catch (Exception e) {
                    // Any exception from the item lookup or cast in this handler is printed and
                    // swallowed.
                    e.printStackTrace();
                }
            }
        });
    }

    public final void bindDialogData() {
        if (dialog != null) {
            dialog.updateInvites(invites);
        }
    }


    @Override
    public void onDestroy() {
        // Set before dismissing, so observer callbacks that still arrive are ignored.
        destroyed = true;
        dismissDialog();
    }


    public final void shareInvite() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Users who are not logged in are sent to the login route instead of sharing.
        if (!UserSession.isLogin()) {
            ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(activity);
            return;
        }
        String appNameAndBrand = AppContext2.getAppName();
        // The app name fills both placeholders of the title resource before the share text is
        // appended; the banner link serves as both URL fields.
        String title = AppContext2.getString(StringRes8.title_invite, appNameAndBrand, appNameAndBrand) + "分" + AppConfig2.shareText + "，撩主播";
        ShareHelper.share(activity,
                new ShareParams(title,
                        inviteViewModel.getBannerInfo().getLink(),
                        title,
                        "",
                        inviteViewModel.getBannerInfo().getLink(), "0", "5"));
    }


    public final void openActivityPage() {
        // Guarded like shareInvite, so no page is started from a missing or finishing activity.
        if (activity != null && !activity.isFinishing()) {
            WebActivity.startWebActivity(activity, UrlConfig.getActivityDetailUrl(), "活动详情", true, -1);
        }
    }
}
