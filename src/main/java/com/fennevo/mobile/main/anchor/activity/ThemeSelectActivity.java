/*
 * Shows the user's anchor application audit result and sends users with no application to the
 * verification web page. With the intent flag isAnchor set, the success state appears at once.
 * Otherwise FetchStringViewModel loads a JSON string, which is parsed into AnchorApplyResult and
 * shown by its type; a missing result opens the verification page and closes this one. The view
 * model is assigned in onPostInit and used by initData and loadApplyStatus, so it must be set
 * before either of them runs. Reloads come from the retry action, onRefresh and the
 * KEY_ANCHOR_APPLY_STATE_CHANGE event.
 */
package com.fennevo.mobile.main.anchor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.mobile1.ApiHelper;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.FetchStringViewModel;
import com.app.mobile1.IdRes3;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.Router;
import com.app.mobile1.AppConfig;
import com.app.mobile1.TokenUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.data.anchor.data.AnchorApplyResult;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import rxhttp.wrapper.utils.GsonUtil;

@Route(path = "/LIVE/ThemeSelectActivity")
public class ThemeSelectActivity extends BaseRefreshActivity {
    public PlaceholderView placeholderView;

    public SmartRefreshLayout refreshLayout;

    public CommonTitleBar titleBar;

    public RelativeLayout resultContainer;

    public ImageView resultIcon;

    public TextView resultTitle;

    public TextView resultMessage;

    public TextView remarkView;

    public Button reapplyButton;

    public FetchStringViewModel viewModel;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        titleBar.setListener(this::onTitleBarAction);

        reapplyButton.setOnClickListener(this::onReapplyClick);

        // Both branches first hide the placeholder and stop the load-more indicator, and re-enable
        // load more last, so a reply of either kind undoes the disabled state set in initViews.
        viewModel.resultData.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int code, String msg) {
                hidePlaceholder();
                finishLoadMore();
                // A null or empty message is replaced by a generic network-failure text.
                showErrorMessage(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                setLoadMoreEnabled(true);
            }

            @Override
            public void onSuccess(String s) {
                hidePlaceholder();
                finishLoadMore();
                // An empty reply skips parsing and is treated like having no application.
                AnchorApplyResult result = null;
                if (!TextUtils.isEmpty(s)) {
                    result = GsonUtil.fromJson(s, AnchorApplyResult.class);
                }
                if (result == null) { //去认证
                    openVerifyPage();
                    finish();
                } else { //设置状态
                    String reason = result.getReason();
                    // A default reason is used when the server gives none, and any reason gets the
                    // failure label as a prefix. Only types 1, 2 and 3 change the icon, title and
                    // message.
                    int type = NumberUtils.toInt(result.getType());
                    showStatus(type, TextUtils.isEmpty(reason) ? "失败原因：身份证模糊不清，请重新上传" : "失败原因：" + reason, result.getRemark());
                }
                setLoadMoreEnabled(true);
            }
        });
        // Any posted value, true or false, reloads the status; the payload itself is ignored.
        LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ThemeSelectActivity.this.loadApplyStatus();
            }
        });
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_theme_select;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        loadApplyStatus();
    }

    @Override
    public void bindEvents() {
        // A missing intent or an absent extra counts as false and takes the loading path.
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("isAnchor", false)) { //已经是主播，显示审核成功
            showStatus(1, "", "");
        } else { //需要加载申请状态
            showPageLoading();
            loadApplyStatus();
        }
    }

    @Override
    public void onPostInit() {
        // Must run before initData and loadApplyStatus, because both use viewModel without a null
        // check.
        viewModel = getViewModel(FetchStringViewModel.class);
    }

    @Override
    public void initViews() {
        placeholderView = findViewById(IdRes3.placeholder_view);
        refreshLayout = findViewById(IdRes3.refresh_layout);
        initRefreshLayout();
        // Pull-to-refresh and load-more start disabled; the result observer turns load-more on
        // after the first reply.
        setLoadMoreEnabled(false);
        setRefreshEnabled(false);

        titleBar = findViewById(IdRes3.title_bar);
        // The skinned back icon is set only outside night mode; in night mode the title bar keeps
        // whatever icon it already has.
        if(!AppConfig.getInstance().isNightMode()) {
            titleBar.setLeftImageResource(ColorUtils4.getSkinResId(this, DrawableIds.ic_title_back));
        }
        resultContainer = findViewTyped(IdRes3.rl_result);
        resultIcon = findViewTyped(IdRes3.iv_result);
        resultTitle = findViewTyped(IdRes3.tv_result_title);
        resultMessage = findViewTyped(IdRes3.tv_result_message);
        remarkView = findViewTyped(IdRes3.tv_remark);
        reapplyButton = findViewTyped(IdRes3.btn_reapply);
    }

    @Override
    public void onViewClick(View v) {
    }


    private void onTitleBarAction(View view, int action, String extra) {
        // Only action code 2 closes the page; every other code is ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onRetryClick(View view) {
        showPageLoading();
        loadApplyStatus();
    }

    private void onReapplyClick(View view) {
        openVerifyPage();
    }

    /**
     * Opens DslJsonEditActivity with the H5 base URL joined to the pending-anchor path, a fixed
     * title and JS type 204; there these extras become the web fragment's arguments.
     */
    public final void openVerifyPage() {
        Router.getInstance()
                .build("/LIVE/DslJsonEditActivity")
                .withString("KEY_WEB_URL", ApiHelper.getH5url() + TokenUtils.getPendingAnchorPath())
                .withString("KEY_WEB_TITLE", "认证信息")
                .withInt("KEY_WEB_JS_TYPE", 204)
                .navigation(this);
    }

    public final void loadApplyStatus() {
        viewModel.loadData();
    }

    /**
     * Every call shows the container and clears the remark. Status 2 returns early, so the reapply
     * button stays visible, and the remark becomes 备注: plus the remark; a null remark gives
     * 备注:null. Statuses 1 and 3 fall through to hide the button. Any other value returns after
     * only the first two steps and leaves the icon, title and message as they were.
     */
    public final void showStatus(int status, String reason, String remark) {
        resultContainer.setVisibility(View.VISIBLE);
        remarkView.setText("");
        switch (status) {
            case 1: //审核成功
                resultIcon.setImageResource(DrawableIds.ic_audit_success);
                resultTitle.setText("审核成功");
                resultMessage.setVisibility(View.INVISIBLE);
                break;
            case 2: //审核失败
                resultIcon.setImageResource(DrawableIds.ic_audit_failed);
                resultTitle.setText("审核失败");
                resultMessage.setText(reason);
                remarkView.setText("备注:" + remark);
                reapplyButton.setVisibility(View.VISIBLE);
                return;
            case 3: //审核中
                resultIcon.setImageResource(DrawableIds.ic_auditing);
                resultTitle.setText("审核中");
                resultMessage.setText("资料已提交，正在审核中，请留意消息通知");
                break;
            default:
                return;
        }
        reapplyButton.setVisibility(View.INVISIBLE);
    }

    /**
     * These static methods forward to the instance methods for callers outside the class.
     */
    public static void dispatchOpenVerifyPage(ThemeSelectActivity themeSelectActivity) {
        themeSelectActivity.openVerifyPage();
    }

    public static void dispatchShowStatus(ThemeSelectActivity themeSelectActivity, int status, String reason, String remark) {
        themeSelectActivity.showStatus(status, reason, remark);
    }

    public static void dispatchLoadApplyStatus(ThemeSelectActivity themeSelectActivity) {
        themeSelectActivity.loadApplyStatus();
    }
}
