/*
 * Fragment that lists the materials for one match and decides whether the current user may publish
 * a new one. initView builds the list, initViewModel binds MaterialViewModel2 to the shared
 * params, and setupListeners wires the buttons and the event-bus observers that refresh the list
 * or reload the author flag. initData shows the loading placeholder, requests the publish detail,
 * reloads the author flag and refreshes the list; a retry from the placeholder runs it again. The
 * publish button is shown only while the deadline from hasOddsLiveData is more than five whole
 * minutes away, and a timer event hides it once that margin runs out.
 */
package com.app.mobile1;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishMatch;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishParams;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishSuccessEvent;
import com.fennevo.mobile.kqd2.view.ui.activity.ReLoginActivity;
import com.fennevo.mobile.kqd2.view.ui.activity.UserPrivacyDialogActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/MATERIAL/MaterialMatchFragment")
public class MaterialMatchFragment2 extends BaseMaterialFragment {

    public MaterialViewModel2 viewModel;
    /**
     * Set from getPersonalInfo and read by startPublishFlow, which opens the publish flow only
     * when this is true. It stays false until the first successful load.
     */
    public boolean prophecyAuthor = false;

    /**
     * Deadline in epoch milliseconds, which the timer observer reads at each event.
     */
    private long deadlineTimeStamp;
    private boolean deadlineObserved = false;

    public ImageView publishButton;
    public ImageView helpButton;
    public PlaceholderView placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public String getEmptyHint() {
        return getString(R.string.empty_hint);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material_match;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public BaseViewModel2<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    public void onBuySuccess(String orderNo, int couponNum) {
        viewModel.refresh();
    }

    /**
     * After the base handling, posts on KEY_LIVE_MATERIAL_ANCHOR_STATUS whether the first listed
     * item was written by the anchor. Nothing is posted when there is no anchor id or the list has
     * no first item. For example, anchor "42" with first author "42" posts true, and any other
     * author posts false.
     */
    @Override
    public void onRefreshResult(Resource<List<MaterialData>> result) {
        super.onRefreshResult(result);
        if (StringUtils4.isEmpty(getAnchorUserId())) {
            return;
        }
        boolean isLiveStudio = false;

        List<MaterialData> data = adapter.getData();

        if (ListUtils.getOrNull(data, 0) != null) {
            MaterialData data1 = ListUtils.getOrNull(data, 0);
            if (data1 != null
                    && data1.getAuthorVo() != null
                    && !StringUtils4.isEmpty(data1.getAuthorVo().getUserId())
                    && data1.getAuthorVo().getUserId().equals(getAnchorUserId())) {
                isLiveStudio = true;
            }
            adapter.setAnchorUserId(getAnchorUserId());
            LiveEventBus.get("KEY_LIVE_MATERIAL_ANCHOR_STATUS", Boolean.class).post(isLiveStudio);
        }
    }

    /**
     * The order is: loading placeholder, publish detail, author flag, list refresh. onRetry calls
     * this again, so every step has to tolerate being repeated.
     */
    @Override
    public void initData() {
        showPlaceholderLoading();
        viewModel.loadPublishDetail(params.getMatchId());
        loadProphecyStatus();
        viewModel.refresh();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(MaterialViewModel2.class);
        viewModel.setMaterialParams(params);

    }

    @Override
    public void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        helpButton = (ImageView) findViewById(R.id.help_button);
        publishButton = (ImageView) findViewById(R.id.publish_button);
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder_view);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);

        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreText(getString(R.string.no_more_data));
    }

    /**
     * Prefers the inherited anchorUserId field and falls back to params. Returns null when both
     * are empty or params is null.
     */
    public final String getAnchorUserId() {
        if (!StringUtils4.isEmpty(anchorUserId)) {
            return anchorUserId;
        } else if (params != null && !StringUtils4.isEmpty(params.getAnchorUserId())) {
            return params.getAnchorUserId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences viewModel and the views, so initViewModel and initView must have run first. The
     * observers are registered with observe(this, ...), so they are tied to this fragment's
     * lifecycle.
     */
    @Override
    public void setupListeners() {
        super.setupListeners();
        placeholderView.setPageErrorRetryListener(this::onRetry);

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity fragmentActivity = getActivity();
                // The fragment may be detached when the click arrives, and without an activity
                // there is nothing to start from.
                if (fragmentActivity == null) {
                    return;
                }

                startPublishFlow(fragmentActivity);
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startWebActivity(getContext(), UrlConfig.getPageUrl("material_help"), "", true, 0);
            }
        });

        // 处理几个点确定是否展示发布按钮
        viewModel.hasOddsLiveData.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> result) {
                // Only a successful true result acts. The tag carries the end time as a string,
                // and a tag that is not a string becomes an empty string.
                if (result.isSuccessed() && result.getData()) {
                    Object tag = result.getTag();
                    String end_p_plus_time = (tag != null && tag instanceof String) ? (String) tag : "";
                    applyDeadline(end_p_plus_time);
                }
            }
        });

        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent event) {
                viewModel.refresh();
            }
        });

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo event) {
                //登录成功
                loadProphecyStatus();
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent event) {
                //登出成功
                loadProphecyStatus();
            }
        });

    }

    /**
     * There are three outcomes. Not logged in opens login. Logged in without prophecyAuthor opens
     * ReLoginActivity. Logged in as an author opens UserPrivacyDialogActivity with the match id
     * and sport type from params.
     */
    public final void startPublishFlow(Activity activity) {
        if (LoginChecker.isLoggedIn()) {
            if (prophecyAuthor) {
                //已登录，且为预言家;跳转到发布页面
                MaterialPublishParams params2 = new MaterialPublishParams();
                MaterialPublishMatch match = new MaterialPublishMatch(params.getMatchId(), params.getSportType());
                params2.setMatch(match);
                UserPrivacyDialogActivity.start(MaterialMatchFragment2.this, params2);
            } else {
                ReLoginActivity.start(activity);
            }
        } else {
            //跳转登录
            LoginChecker.toLogin(activity);
        }
    }

    /**
     * Fetches the current user's personal info and sets prophecyAuthor when its flag equals 1.
     * With no user info, a null response or a failure, the flag keeps its previous value;
     * startPublishFlow checks login before reading it.
     */
    public final void loadProphecyStatus() {
        try {
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo == null) {
                return;
            }

            new CommunityRepository().getPersonalInfo(userInfo.getUid() + "", new ApiCallback<PersonalInfo>(this) {
                @Override
                public void onSuccess(PersonalInfo data) {
                    if (data == null) {
                        return;
                    }
                    prophecyAuthor = (data.getIsProphecyAuthor() == 1);
                }

                @Override
                public void onFailed(int errCode, String message) {
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void onRetry(View view) {
        initData();
    }

    /**
     * Integer division truncates the remaining time. With 5 min 59 s left, mins is 5 and the
     * button is hidden; with 6 min left, mins is 6 and it is shown. A past deadline gives zero or
     * a negative value, so the button is hidden.
     */
    public final void applyDeadline(String endTime) {
        long endTimeStamp = NumberUtils.toLong(endTime);
        long currentTimeStamp = System.currentTimeMillis();
        long leftPassedTime = endTimeStamp - currentTimeStamp;
        long mins = leftPassedTime / (60 * 1000);
        if (mins <= 5L) {
            publishButton.setVisibility(View.GONE);
        } else {
            publishButton.setVisibility(View.VISIBLE);
            // The first call that shows the button registers one observer, bound to this fragment's
            // lifecycle; later calls only update the deadline it checks.
            deadlineTimeStamp = endTimeStamp;
            if (!deadlineObserved) {
                deadlineObserved = true;
                LiveEventBus.get("KEY_TimeToRefreshScoreData", Placeholder.class).observe(this, new Observer<Placeholder>() {
                    @Override
                    public void onChanged(Placeholder timerEvent) {
                        hideButtonIfNear(deadlineTimeStamp, timerEvent);
                    }
                });
            }
        }
    }

    /**
     * Only ever hides the button. This method never makes it visible again; applyDeadline is the
     * path that sets it visible.
     */
    private void hideButtonIfNear(long endTimeStamp, Placeholder timerEvent) {
        long leftPassedTime = endTimeStamp - System.currentTimeMillis();
        long minis = leftPassedTime / (60 * 1000);
        if (minis <= 5L) {
            publishButton.setVisibility(View.GONE);
        }
    }
}
