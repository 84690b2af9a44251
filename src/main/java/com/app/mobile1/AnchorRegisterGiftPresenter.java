/*
 * Drives the login-gift dialog for a live page: the constructor gets a view model, builds the
 * dialog and registers observers, and from then on gift lists, prize results and bus events decide
 * when the dialog opens, refreshes or closes. Gift lists flow from the view model into giftList,
 * which the click handler, the prize observer and showGiftDialog all read. Presenters on other
 * pages stay in step through event-bus keys: a successful prize posts this instance's hashCode, so
 * every other presenter reloads. Showing is held back outside portrait through pendingShow, and
 * destroyed stops observer work after onDestroy.
 */
package com.app.mobile1;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.itemdata.LoginGift;
import com.fennevo.mobile.kqd1.data.LoginParams;
import com.fennevo.mobile.main.widget.AnchorRegisterGiftDialog;

import java.util.ArrayList;
import java.util.List;

public class AnchorRegisterGiftPresenter implements LifecycleListener {
    public LoginGiftViewModel viewModel;
    public AnchorRegisterGiftDialog giftDialog;
    public List<LoginGift> giftList = new ArrayList<>();
    public boolean destroyed = false;
    /**
     * Set when the dialog should open but the screen is not portrait; the orientation observer
     * replays the request on return to portrait.
     */
    public boolean pendingShow = false;
    public FragmentActivity activity;
    /**
     * Becomes true once the anchor reward notice has been announced, here or by any presenter
     * through the bus, so the cached-load path announces it at most once per presenter.
     */
    public boolean rewardShown;
    public String anchorId;
    public boolean isAnchorMode;//是否是主播模式

    public AnchorRegisterGiftPresenter(FragmentActivity activity, String anchorId, CommonBannerInfo bannerData, boolean isAnchorMode) {
        this.activity = activity;
        this.viewModel = AppContext2.getViewModel(activity, LoginGiftViewModel.class);
        this.anchorId = anchorId;
        this.isAnchorMode = isAnchorMode;//是否是主播模式
        this.giftDialog = new AnchorRegisterGiftDialog(activity);
        if (bannerData != null) {
            viewModel.setBanner(bannerData);
        }

        // Must run after viewModel and giftDialog are assigned, since bindObservers uses both
        // immediately.
        bindObservers();
    }

    @Override
    public void onStart() {
        showGiftDialogOrDefer();
    }

    @Override
    public void setPaused(boolean isPaused) {
        if (isPaused) {
            dismissGiftDialog();
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
        // Only a dialog already on screen is refreshed: showGiftDialog(true) closes it and
        // requests a fresh list, and the gifts observer decides whether to reopen it when that
        // list arrives.
        if (isVisible) {
            if (giftDialog != null && giftDialog.isShowing()) {
                showGiftDialog(true);
            }
        }
    }

    public void dismissGiftDialog() {
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
    }

    public final void navigateToLogin() {
        LoginParams params = new LoginParams();
        params.setChannelType("1");
        params.setAnchorId(anchorId);
        // Opens the login/register screen for a result with request code 3002, passing channel
        // type "1" and the anchor id.
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                .withSerializable("params", params)
                .navigation(activity, 3002);
    }

    public final void bindObservers() {
        // --- Live/UI observers ---
        LoginGiftViewModel.LoadOptions checkGiftOption = new LoginGiftViewModel.LoadOptions(true);
        // The first load is flagged cached, which routes its result to the anchor reward notice
        // rather than to opening the dialog.
        checkGiftOption.cached = true;
        viewModel.loadLoginGifts(checkGiftOption);

        giftDialog.setOnGetBtClickListener(new AnchorRegisterGiftDialog.GiftClickListener() {
            @Override
            public void onGiftClick(LoginGift loginGift) {
                // Logged-out users go to login; for logged-in users status 0 requests the prize
                // through loadBanner and status 2 shows the result view, while a null gift or any
                // other status does nothing.
                if (viewModel.isLoggedIn()) {
                    if (loginGift == null) return;
                    if (loginGift.getStatus() == 0) {
                        viewModel.loadBanner(loginGift.getActivityId(), loginGift.getPrizeType());
                    } else if (loginGift.getStatus() == 2) {
                        giftDialog.showResult();
                    }
                } else {
                    navigateToLogin();
                }
            }
        });

        // Gift list: show dialog once list present
        viewModel.giftsLiveData.observe(activity, new Observer<Resource<List<LoginGift>>>() {
            @Override
            public void onChanged(Resource<List<LoginGift>> listResource) {
                if (!isDestroyed() && listResource != null) {
                    // Results that arrive once the activity is finishing are dropped, so no dialog
                    // is shown on a closing window.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // A failed load or null data leaves an empty list, never null, so later
                    // isEmpty calls on giftList need no null check.
                    if (listResource.isSuccessed()) {
                        setGiftList(listResource.getData());
                        if (getGiftList() == null) {
                            setGiftList(new ArrayList<LoginGift>());
                        }
                    } else {
                        setGiftList(new ArrayList<LoginGift>());
                    }
                    // Results without a LoadOptions tag only update the list; the tag's enabled
                    // flag gates everything after this.
                    if (listResource.getTag() != null && listResource.getTag() instanceof LoginGiftViewModel.LoadOptions) {
                        LoginGiftViewModel.LoadOptions options = (LoginGiftViewModel.LoadOptions) listResource.getTag();
                        if (options.enabled) {
                            if (options.cached) {//根据缓存  仅主播端有此弹窗
                                if (isAnchorMode()) {//仅主播模式弹出活动提示
                                    if (!rewardShown) {
                                        if (UserSession.isLogin()) {
                                            // When logged in, the notice is announced only if some
                                            // gift has an open image, whose pictures are preloaded
                                            // first; with none the callback returns without
                                            // setting rewardShown, so a later cached load can try
                                            // again. Logged-out users get the notice without this
                                            // check.
                                            if (viewModel.hasOpenImageGift(getGiftList())) {
                                                //图片预加载
                                                viewModel.preloadOpenImages(getGiftList());

                                            } else {
                                                return;
                                            }
                                        }
                                        rewardShown = true;
                                        // Posting to this shared key also reaches this presenter's
                                        // own bus observer, which sets rewardShown again.
                                        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_HAS_SHOW_", Boolean.class).post(true);
                                    }
                                }
                            } else if (!getGiftList().isEmpty()) {//show dialog
                                // Non-cached loads open the dialog only when at least one gift
                                // exists.
                                showGiftDialogOrDefer();
                            }
                        }
                    }

                }
            }
        });


        // Prize result
        viewModel.messageLiveData.observe(activity, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (!isDestroyed() && stringResource != null) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (stringResource.isSuccessed()) {
                        // This instance's hashCode travels with the event, so its own data-change
                        // observer ignores it while other presenters reload.
                        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_DATA_CHANGE_", Integer.class).post(AnchorRegisterGiftPresenter.this.hashCode());
                        LoginGift currentLoginGift = null;
                        String prizeType = "";
                        if (stringResource.getTag() != null && stringResource.getTag() instanceof String) {
                            prizeType = (String) stringResource.getTag();
                        }
                        // The tag is the prize type; the first non-null gift with that type is
                        // marked status 1 and becomes the dialog's current gift. Example: tag "2"
                        // over gifts of types "1" and "2" marks the second.
                        if (!TextUtils.isEmpty(prizeType) && getGiftList() != null && !getGiftList().isEmpty()) {
                            for (LoginGift loginGift : getGiftList()) {
                                if (loginGift == null) continue;
                                if (prizeType.equals(loginGift.getPrizeType())) {
                                    loginGift.setStatus(1);
                                    currentLoginGift = loginGift;
                                    break;
                                }
                            }
                            if (currentLoginGift != null) {
                                String msg = StringUtils2.safeString(stringResource.getData());
                                // msg "1" on prize type "1" posts one event; msg "1" on type "2",
                                // or msg "2" on type "3", posts the other; any other pair posts
                                // nothing but still updates the dialog.
                                if (msg.equals("1") && currentLoginGift.getPrizeType().equals("1")) {
                                    LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_", Boolean.class).post(true);
                                } else if ((msg.equals("1") && currentLoginGift.getPrizeType().equals("2")) || (msg.equals("2") && currentLoginGift.getPrizeType().equals("3"))) {
                                    LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).post(true);
                                }
                                //登录抽奖结果弹窗
                                giftDialog.setGiftData(currentLoginGift, getGiftList(), msg);
                            }
                        }
                    } else {
                        ToastUtil.show(StringUtils2.safeString(stringResource.getErrorMsg()));
                    }
                }
            }
        });

        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_DATA_CHANGE_", Integer.class).observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (isDestroyed()) {
                    return;
                }
                // Events from other presenters close this dialog and reload the list; a null
                // payload or this presenter's own hashCode is ignored.
                if (integer != null && AnchorRegisterGiftPresenter.this.hashCode() != integer) {
                    dismissGiftDialog();
                    viewModel.loadLoginGifts(new LoginGiftViewModel.LoadOptions(false));
                }
            }
        });


        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_HAS_SHOW_", Boolean.class).observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (isDestroyed()) {
                    return;
                }
                rewardShown = true;

            }
        });

        // The key embeds the activity's hashCode, so only orientation changes for this presenter's
        // activity reach it.
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + activity.hashCode(), Boolean.class).observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLandscape) {
                // Going landscape hides a visible dialog and remembers it; returning to portrait
                // reopens it only if it was hidden that way, then clears the flag either way.
                if (isLandscape) {
                    if (getGiftDialog() != null && getGiftDialog().isShowing()) {
                        dismissGiftDialog();
                        setPendingShow(true);
                    }
                } else {
                    if (isPendingShow()) {
                        showGiftDialogOrDefer();
                    }
                    setPendingShow(false);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Set before dismissing, so observers firing afterwards return early.
        destroyed = true;
        dismissGiftDialog();
    }

    private AnchorRegisterGiftDialog getGiftDialog() {
        return giftDialog;
    }

    private boolean isDestroyed() {
        return destroyed;
    }

    private FragmentActivity getActivity() {
        return activity;
    }

    private List<LoginGift> getGiftList() {
        return giftList;
    }

    private List<LoginGift> setGiftList(List<LoginGift> giftList) {
        this.giftList = giftList;
        return giftList;
    }

    private boolean isAnchorMode() {
        return isAnchorMode;
    }
    private boolean isPendingShow() {
        return pendingShow;
    }

    private boolean setPendingShow(boolean pendingShow) {
        this.pendingShow = pendingShow;
        return pendingShow;
    }

    public void showGiftDialogOrDefer() {
        // Any orientation other than portrait only records the request; the orientation observer
        // calls back in later.
        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            setPendingShow(true);
            return;
        }
        showGiftDialog(false);
    }

    /**
     * @param isRefresh 是否重新拉取数据
     */
    public void showGiftDialog(boolean isRefresh) {
        // Closing first means each call rebuilds the dialog's content rather than stacking a
        // second show.
        if (giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
        if (isRefresh) {
            viewModel.loadLoginGifts(new LoginGiftViewModel.LoadOptions(true));
        } else {
            // With a non-empty list the dialog opens at once; otherwise a load is requested and
            // the gifts observer decides whether to show.
            if (getGiftList() == null || getGiftList().isEmpty()) {
                viewModel.loadLoginGifts(new LoginGiftViewModel.LoadOptions(true));
            } else {
                giftDialog.showGifts(getGiftList());
            }
        }
    }
}
