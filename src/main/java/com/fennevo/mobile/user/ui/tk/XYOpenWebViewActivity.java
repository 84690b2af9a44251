/*
 * Shows the detail of one payment order, named by an id passed in the launching intent, and lets
 * the user cancel it, resume paying it through a payment SDK delegate, or open customer service.
 * initViews finds the views and builds the customer-service link text. onPostInit creates the
 * OrderViewModel, which every load and observer here goes through, so it has to exist before
 * initData and bindEvents run. initData wires the click handlers and the LiveData observers, and
 * bindEvents reads the intent and starts the loads. Results come back through the observers into
 * bindOrder, showCancelled or the toasts, and leaving the screen posts an empty string on
 * "KEY_WALLET_COUNT" and sets RESULT_OK.
 */
package com.fennevo.mobile.user.ui.tk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.ConfigData;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.BallTkStatus;
import com.fennevo.mobile.user.data.OrderCloseEntity;
import com.fennevo.mobile.user.data.OrderEntity;
import com.fennevo.mobile.user.data.OrderPayParamsEntity;
import com.fennevo.mobile.user.data.WRDetail;
import com.fennevo.mobile.user.ui.account.activity.AlphaPlaybackDetailActivity;
import com.app.mobile1.DrawableIds2;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.PlaceholderB;
import com.app.mobile1.MatchActionListener;
import com.app.mobile1.SdkDelegateFactory;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.AuthGuard;
import com.app.mobile1.ItemLayouts;
import com.app.mobile1.StringRes2;
import com.app.mobile1.TextHolder;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.AppContext2;
import com.app.mobile1.ColorUtil;
import com.app.mobile1.AuthCallback;
import com.app.mobile1.DimenIds3;
import com.app.mobile1.SpanUtils2;
import com.app.mobile1.IdRes4;
import com.app.mobile1.SearchParams;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.OrderViewModel;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.ColorUtils4;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * The base class drives loading through the getters below. Pull-down refresh is turned off and
 * load-more is turned on, and each order result ends the load-more state through finishLoadMore.
 */
public class XYOpenWebViewActivity extends BaseRefreshActivity {
    public CommonTitleBar titleBar;
    public SmartRefreshLayout refreshLayout;

    public PlaceholderView placeholderView;
    public ImageView channelLogo;

    public TextView bodyText;
    public TextView amountText;
    public TextView statusText;
    public TextView channelNameText;
    public TextView createTimeText;

    public TextView payOrderIdText;
    public LinearLayout actionLayout;
    public TextView cancelOrderButton;
    public TextView paidButton;

    public TextView serviceText;


    /**
     * Read from the "payOrderId" extra in bindEvents and passed unchanged to every loadOrder call,
     * so it can be null if the extra is absent.
     */
    public String payOrderId;

    public String defaultServiceLabel = "点击获取客服QQ";
    public OrderViewModel payViewModel;
    /**
     * Holds the last order passed to bindOrder and stays null until the first successful load. The
     * pay and cancel handlers do nothing while it is null.
     */
    public OrderEntity order = null;
    /**
     * When the "isPayingOrder" extra is true, bindEvents also requests loadRefundClose for the
     * same id.
     */
    public boolean isPayingOrder = false;
    public AttentionRepository lifecycleHelper = new AttentionRepository();


    /**
     * The two extra keys must match the ones bindEvents reads. A missing boolean extra there
     * defaults to false.
     */
    public static void launch(Context context, String payOrderId, boolean isPayingOrder) {
        Intent intent = new Intent(context, XYOpenWebViewActivity.class);
        intent.putExtra("payOrderId", payOrderId);
        intent.putExtra("isPayingOrder", isPayingOrder);
        context.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData() {
        // Title-bar action 2 runs the same three steps as onBackPressed, so both exits notify
        // listeners of "KEY_WALLET_COUNT" and return RESULT_OK.
        titleBar.setListener((view, action, title) -> {
            if (action == 2) {
                LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
                setResult(RESULT_OK);
                finish();
            }
        });
        cancelOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showCancelOrderDialog();
            }
        });
        paidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // Taps that arrive before an order with a result has been bound are ignored.
                if (order != null) {
                    OrderEntity.ResultBean resultBean = order.getResult();
                    if (resultBean != null) {
                        startPay(resultBean);
                    }
                }
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the loading placeholder again and reloads the same id. onRefresh
                // reloads without that placeholder.
                showPageLoading();
                payViewModel.loadOrder(payOrderId);
            }
        });

        payViewModel.wrDetailLiveData.observe(this, new ResultObserver2<WRDetail>() {
            @Override
            public void onSuccess(WRDetail wrDetail) {

            }

            @Override
            public void onError(int code, String msg) {
            }
        });

        // Both branches hide the placeholder and end load-more first. A null order then shows the
        // empty state, and an error shows the error state with an empty message, whatever code or
        // msg the error carries.
        payViewModel.orderLiveData.observe(this, new ResultObserver2<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity order) {
                hidePlaceholder();
                finishLoadMore();

                if (order != null) {
                    bindOrder(order);
                } else {
                    showEmptyMessage("");
                }

            }

            @Override
            public void onError(int code, String msg) {
                hidePlaceholder();
                finishLoadMore();

                showErrorMessage("");
            }
        });

        // Handles the close request sent from showCancelOrderDialog and dismisses the loading
        // dialog that was shown there. Only a retCode of "SUCCESS" counts as cancelled. Otherwise
        // the toast shows retMsg, or the default failure text when retMsg is empty or the entity
        // is null.
        payViewModel.orderCloseLiveData.observe(this, new ResultObserver2<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity orderCloseEntity) {
                dismissLoading();
                String message ="取消失败";
                if (orderCloseEntity != null) {
                    if ("SUCCESS".equals(orderCloseEntity.getRetCode())) {
                        showCancelled();
                        return;
                    }
                    if(!TextUtils.isEmpty(orderCloseEntity.getRetMsg())){
                        message = orderCloseEntity.getRetMsg();
                    }
                }
                ToastUtil.show(message);

            }

            @Override
            public void onError(int code, String msg) {
                dismissLoading();
                ToastUtil.show( msg);
            }
        });

        payViewModel.refundCloseLiveData.observe(this, new ResultObserver2<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity orderCloseEntity) {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

        // Only the first config entry is considered. Its value is stored under "WALLET_CONNECT_QQ"
        // only when it is non-empty, so an empty list, a null entry or a blank value leaves any
        // earlier stored value in place.
        payViewModel.configLiveData.observe(this, new ResultObserver2<List<ConfigData>>() {
            @Override
            public void onSuccess(List<ConfigData> configDataList) {
                if (configDataList != null
                        && !configDataList.isEmpty()
                        && configDataList.get(0) != null
                        && !TextUtils.isEmpty(configDataList.get(0).value)) {
                    PreferenceStore.putString("WALLET_CONNECT_QQ", configDataList.get(0).value);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return ItemLayouts.activity_pay_order_detail;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        payViewModel.loadOrder(payOrderId);
    }

    /**
     * With a null intent no order is loaded and the page loading state is never shown, but the
     * configs are still requested. The refund-close request goes out right after the order load,
     * without waiting for it.
     */
    @Override
    public void bindEvents() {
        Intent intent = getIntent();
        if (intent != null) {
            payOrderId = intent.getStringExtra("payOrderId");
            isPayingOrder = intent.getBooleanExtra("isPayingOrder", false);
            showPageLoading();
            payViewModel.loadOrder(payOrderId);

            if (isPayingOrder) {
                payViewModel.loadRefundClose(payOrderId);
            }
        }

        //加载客服配置

        payViewModel.loadConfigs();
    }

    @Override
    public void onPostInit() {
        payViewModel = getViewModel(OrderViewModel.class);
    }

    @Override
    public void initViews() {
        titleBar = findViewById(IdRes4.titlebar);
        refreshLayout = findViewById(IdRes4.refreshLayout);
        placeholderView = findViewById(IdRes4.ph);

        // The refresh layout is initialised before its load-more and refresh flags are set.
        initRefreshLayout();
        setLoadMoreEnabled(true);
        setRefreshEnabled(false);

        channelLogo = findViewById(IdRes4.iv_channel_logo);
        bodyText = findViewById(IdRes4.tv_body);
        amountText = findViewById(IdRes4.tv_amount);
        statusText = findViewById(IdRes4.tv_status);
        channelNameText = findViewById(IdRes4.tv_channel_name);
        createTimeText = findViewById(IdRes4.tv_create_time);
        payOrderIdText = findViewById(IdRes4.tv_pay_order_id);
        actionLayout = findViewById(IdRes4.ll_action);
        cancelOrderButton = findViewById(IdRes4.tv_cancel_order);
        paidButton = findViewById(IdRes4.tv_paid);


        serviceText = findViewById(IdRes4.tv_service);

        // 获取图标
        SpannableStringBuilder serviceBuilder = new SpannableStringBuilder();

        // An image span draws nothing sensible without bounds, so the icon is given a square of
        // 14dp. getDimension returns pixels as a float, and the cast truncates them.
        Drawable drawable = ColorUtils4.getDrawable(XYOpenWebViewActivity.this, DrawableIds2.ic_service_tip);

        int width = (int) getResources().getDimension(DimenIds3.dp_14);
        drawable.setBounds(0, 0, width, width);
        // The image span replaces a single space character, so the icon occupies one character
        // position ahead of the text.
        serviceBuilder.append(SpanUtils2.imageSpan(" ", drawable));
        serviceBuilder.append("充值有问题，请联系");


        int colorClickable = ColorUtil.getColor(getActivityContext(), ColorRes5.color_link);

        // The click span covers the whole coloured text, from 0 to its length. updateDrawState
        // calls super, which applies the default link colour and underline, and then overrides
        // both so the text keeps colorClickable with no underline.
        SpannableString lastString = SpanUtils2.colorSpan("在线客服", colorClickable);
        lastString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openCustomerServiceChat();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // 删除下划线
                if (ds != null) {
                    ds.setColor(colorClickable);
                    ds.setUnderlineText(false);
                }
            }
        }, 0, lastString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        serviceBuilder.append(lastString);
        serviceText.setText(serviceBuilder);
        // Without LinkMovementMethod the TextView does not deliver touches to the ClickableSpan,
        // and the link would do nothing.
        serviceText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onViewClick(View view) {

    }

    /**
     * Updates only the local views after a successful close. No reload follows, so the displayed
     * status stays as set here until the next load.
     */
    public final void showCancelled() {
        statusText.setText("关闭");
        actionLayout.setVisibility(View.GONE);
        ToastUtil.show("取消成功");
    }

    /**
     * Both an auth failure and a successful result with a null or empty url open
     * AlphaPlaybackDetailActivity. Only a non-empty url opens the web page titled with the
     * customer-service string.
     */
    public final void openCustomerServiceChat() {
        AuthGuard.INSTANCE.requestAuth(new AuthCallback() {

            @Override
            public void onFailure(@Nullable Integer pushStatus, @Nullable String title) {
                AlphaPlaybackDetailActivity.Companion.start(getActivityContext());
            }

            @Override
            public void onResult(@Nullable String url, @Nullable Integer type) {
                if (StringUtils4.isNullOrEmpty(url)) {
                    AlphaPlaybackDetailActivity.Companion.start(getActivityContext());
                } else {
                    WebActivity.startWebActivityWithBack(getActivityContext(), url, AppContext2.getString(StringRes2.customer_service_title), true, false, 1);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps the two known channel ids to display names. Any other id, including null, gives an
     * empty string, because equals is called on the literal.
     */
    public final String getChannelName(String channelId) {
        if ("WX_APP".equals(channelId)) {
            return "微信支付";
        } else if ("ALIPAY_MOBILE".equals(channelId)) {
            return "支付宝支付";
        }
        return "";
    }

    /**
     * Builds SDK parameters from param1 according to the channel. WX_APP parses param1 as JSON and
     * uses payType 1. ALIPAY_MOBILE passes param1 as it is and uses payType 3. Any other channel,
     * an empty param1 for WX_APP, or a JSON object with no payParams leaves sdkParams null, which
     * ends in the error toast instead of a payment.
     */
    public final void startPay(OrderEntity.ResultBean resultBean) {
        String channelId = resultBean.getChannelId();

        PlaceholderB sdkParams = null;
        int payType = 1;
        if ("WX_APP".equals(channelId)) {
            if (!TextUtils.isEmpty(resultBean.getParam1())) {
                String param1Json = resultBean.getParam1();
                Gson gson = new Gson();
                OrderPayParamsEntity orderPayParamsEntity = gson.fromJson(param1Json, OrderPayParamsEntity.class);
                if (orderPayParamsEntity != null) {
                    if (orderPayParamsEntity.getPayParams() != null) {
                        OrderPayParamsEntity.PayParamsBean wx = orderPayParamsEntity.getPayParams();

                        SearchParams params = new SearchParams();
                        // The seven pay parameters go into SearchParams under these setter names,
                        // pairing sign with type, appId with url and so on. Changing the pairing
                        // changes what the delegate receives.
                        params.setType(wx.getSign());
                        params.setUrl(wx.getAppId());
                        params.setLabel(wx.getTimeStamp());
                        params.setRegion(wx.getPartnerId());
                        params.setTitle(wx.getPackageValue());
                        params.setExtra(wx.getNonceStr());
                        params.setCode(wx.getPrepayId());
                        sdkParams = params;
                    }
                }

            }
        } else if ("ALIPAY_MOBILE".equals(channelId)) {
            payType = 3;

            // For Alipay the whole param1 string is handed over in one value, with no parsing.
            TextHolder params = new TextHolder();
            params.setValue(resultBean.getParam1());
            sdkParams = params;
        }

        if (sdkParams == null) {

            showLongToast("支付渠道出错,请联系客服~");

        } else {
            // Any onAction callback opens the confirm dialog, whatever its code or message, while
            // onState marks the order paid. The callback's payType parameter shadows the local
            // payType variable.
            SdkDelegateFactory.create(payType).attach(this, sdkParams, new MatchActionListener() {

                @Override
                public void onAction(int payType, int code, String msg) {
                    showConfirmPaidDialog();
                }

                @Override
                public void onState(int payType) {
                    showPaySuccess();
                }
            });
        }

    }

    /**
     * On confirm, the close request uses the payOrderId of the loaded order rather than the
     * intent's id. If no order is loaded yet, the dialog closes and nothing is sent.
     */
    public final void showCancelOrderDialog() {
        CommonDialog commonDialog = new CommonDialog(this,
                "", "是否确定取消订单？");

        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                Dialog dialog = commonDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (order != null) {
                    OrderEntity.ResultBean resultBean = order.getResult();
                    if (resultBean != null) {
                        String orderId = resultBean.getPayOrderId();
                        showLoadingDialog();
                        payViewModel.loadOrderClose(orderId);
                    }
                }
            }

            @Override
            public void cancel() {
                Dialog dialog = commonDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * The order is stored before its result is checked, so a null result still enables the pay and
     * cancel handlers but leaves every view unchanged.
     */
    public final void bindOrder(OrderEntity order) {
        this.order = order;
        OrderEntity.ResultBean resultBean = order.getResult();
        if (resultBean != null) {

            if (!TextUtils.isEmpty(resultBean.getQpLogo())) {
                ImageLoader.loadImageWithPlaceholder(context, resultBean.getQpLogo(),
                        channelLogo, DrawableIds2.ic_channel_default);
            } else {
                channelLogo.setImageDrawable(ColorUtil.getInstance()
                        .getDrawable(getActivityContext(), DrawableIds2.ic_channel_default));
            }

            bodyText.setText(resultBean.getBody());

            // The amount is treated as hundredths: "1250" becomes 1250.0, then 12.5, and is shown
            // as "+" plus formatNumber("12.5"). Any amount that is not greater than 0, including
            // 0, takes the "-" prefix.
            double amount = NumberUtils.toDouble(resultBean.getAmount());
            String amountStr = StringUtils4.formatNumber(String.valueOf(amount / 100));
            if (amount > 0) {
                amountText.setText("+" + amountStr);
            } else {
                amountText.setText("-" + amountStr);
            }

            // The status string is parsed to an int and mapped through BallTkStatus, whose text is
            // shown and whose status code drives the action row below.
            BallTkStatus ballTkStatus = BallTkStatus.getStatus(NumberUtils.toInt(resultBean.getStatus()));
            statusText.setText(ballTkStatus.getText());

            String channelId = resultBean.getChannelId();
            channelNameText.setText(getChannelName(channelId));

            // createTime is parsed as a long and formatted as "yyyy-MM-dd HH:mm:ss".
            String time = DateFormatter.format(NumberUtils
                    .toLong(resultBean.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
            createTimeText.setText(time);

            payOrderIdText.setText(resultBean.getPayOrderId());

            // The action row is shown only for a WX_APP order with status 0 or an ALIPAY_MOBILE
            // order with status 1. Other channels leave its visibility as it was.
            if ("WX_APP".equals(channelId)) {
                // 微信支付
                actionLayout.setVisibility(ballTkStatus.getStatus() == 0
                        ? View.VISIBLE : View.GONE);
            } else if ("ALIPAY_MOBILE".equals(channelId)) {
                // 支付宝
                actionLayout.setVisibility(1 == ballTkStatus.getStatus()
                        ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Confirming "已完成支付" closes the screen with a plain finish(), without the result or the event
     * that the back press sends. Cancel only dismisses the dialog.
     */
    public final void showConfirmPaidDialog() {
        CommonDialog commonDialog = new CommonDialog(this,
                "确认支付", "如果已支付成功，请点击“已完成支付”");
        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                Dialog dialog = commonDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                finish();
            }

            @Override
            public void cancel() {
                Dialog dialog = commonDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("已完成支付");


    }

    /**
     * Marks the order paid locally, hides the actions and notifies "KEY_WALLET_COUNT". It then
     * requests a refund close and reloads the order, so bindOrder later replaces the status and
     * action-row state with whatever the server returns.
     */
    public final void showPaySuccess() {
        statusText.setText("成功");
        actionLayout.setVisibility(View.GONE);

        LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
        if (order != null) {
            OrderEntity.ResultBean resultBean = order.getResult();
            if (resultBean != null) {
                String orderId = resultBean.getPayOrderId();
                payViewModel.loadRefundClose(orderId);

                payViewModel.loadOrder(orderId);
            }
        }
    }

}
