/*
 * A wallet recharge screen. The user picks a payment channel tab and a preset amount, or types a
 * custom amount, and then submits a recharge through the shared WalletViewModel. Tab data fills
 * tabList, and the selected tab's money list fills amountList. selectedTab and selectedAmount,
 * plus the manualInput flag, are the shared state that the click listeners, text watcher and
 * submitRecharge read and write. Submission is driven by showRechargeResult: a true result runs
 * submitRecharge's validation, and the recharge result then either hands WX_APP or ALIPAY_MOBILE
 * to a payment SDK via startPayment, or opens a pay URL page.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.user.data.Amount;
import com.fennevo.mobile.user.data.RechargeEntity;
import com.fennevo.mobile.user.data.WalTabList;
import com.fennevo.mobile.user.data.WalletMoneyList;
import com.fennevo.mobile.user.ui.account.activity.AccSetBrActivity;
import com.fennevo.mobile.user.ui.tk.XYOpenWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class WalletRechargeFragment extends BaseFragment6 {

    /**
     * Obtained in initArguments from the activity scope, so it is shared with other fragments of
     * the same activity.
     */
    public WalletViewModel rechargeViewModel;
    public long userId;
    public double amount;
    public TextView agreementView;
    public RecyclerView tabRecycler;
    public TextView descriptionView;
    public EditText customAmountInput;

    public List<WalTabList> tabList = new ArrayList<>();
    public WalletTabAdapter tabAdapter = new WalletTabAdapter(tabList);
    public List<WalletMoneyList> amountList = new ArrayList<>();
    public WalletMoneyAdapter2 amountAdapter = new WalletMoneyAdapter2(amountList);

    /**
     * The amount string sent on submit. It is filled from the chosen preset or the custom field,
     * and is empty when the tab has no presets.
     */
    public String selectedAmount = "";
    public int selectedTabIndex = 0;
    public WalTabList selectedTab;
    /**
     * True once the custom field has been touched, and false again after a preset is clicked. It
     * decides whether submitRecharge checks the min/max range.
     */
    public boolean manualInput = false;

    /**
     * Stores the user id and amount under the keys uid and mount; beforeInit reads them back.
     */
    public static WalletRechargeFragment newInstance(long uid, double mount) {
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putDouble("mount", mount);
        WalletRechargeFragment fragment = new WalletRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by startPayment to 1 for WX_APP and 3 otherwise. It selects which SDK delegate
     * onDestroyView releases, and stays 0 if no SDK payment was started.
     */
    public int payType;

    @Override
    public void initObservers() {
        LiveEventBus
                .get("KEY_WALLET_COUNT", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        // Any post on this bus key reloads the description text.
                        rechargeViewModel.loadAmount();
                    }
                });
        rechargeViewModel.walTabResult.observe(this, new Observer<Resource<List<WalTabList>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<WalTabList>> listResource) {
                // Failed or empty tab responses are ignored, so the previous tabs and selection
                // stay in place.
                boolean isSuccess = (listResource.isSuccessed()
                        && (listResource.getData() != null) && (listResource.getData().size() > 0));
                if (isSuccess) {
                    // A fresh list always restarts at the first tab; the old index is not kept.
                    selectedTabIndex = 0;
                    tabList.clear();
                    tabList.addAll(listResource.getData());
                    selectedTab = tabList.get(selectedTabIndex);
                    tabList.get(selectedTabIndex).setSelect(true);
                    tabAdapter.setNewData(tabList);
                    updateAmountList();
                }
            }
        });
        rechargeViewModel.amountResult.observe(this, new Observer<Resource<Amount>>() {
            @Override
            public void onChanged(@Nullable Resource<Amount> amountResource) {
                try {
                    if (amountResource.isSuccessed()) {
                        // The view is hidden when the description is empty. Any exception is
                        // swallowed, leaving the view as it was.
                        descriptionView.setVisibility(TextUtils.isEmpty(amountResource.getData().getDescription()) ? View.GONE : View.VISIBLE);
                        String text = insertLineBreaks(amountResource.getData().getDescription());
                        descriptionView.setText(text);
                    }
                } catch (Exception e) {
                }
            }

        });
        rechargeViewModel.rechargeResult.observe(this, new Observer<Resource<RechargeEntity>>() {
            @Override
            public void onChanged(Resource<RechargeEntity> onRechargeResource) {
                // The loading dialog was shown in submitRecharge and is closed here on both
                // success and failure.
                dismissLoadingDialog();
                if (onRechargeResource.isSuccessed()) {
                    RechargeEntity entity = onRechargeResource.getData();
                    if (selectedTab == null) {
                        return;
                    }
                    if (selectedTab.getChannelId().equals("WX_APP")
                            || selectedTab.getChannelId().equals("ALIPAY_MOBILE")) {
                        startPayment(entity);
                    } else {
                        if (onRechargeResource.getData() == null || onRechargeResource.getData().getData() == null) {
                            return;
                        }
                        String payUrl = onRechargeResource.getData().getData().getPay_url();
                        // The four KJ channels read the URL from getPay_url and every other
                        // channel uses getPayUrl. The channel list must be kept in step with the
                        // server's field choice.
                        if (!selectedTab.getChannelId().equals("KJ_H5")
                                && !selectedTab.getChannelId().equals("KJ_ALIPAY_WAPH5")
                                && !selectedTab.getChannelId().equals("KJ_WX_MINI")
                                && !selectedTab.getChannelId().equals("KJ_KJZFXD")
                        ) {
                            payUrl = onRechargeResource.getData().getData().getPayUrl();
                        }
                        AccSetBrActivity.start(getActivity(), payUrl, selectedAmount, entity.getPayOrderId());
                    }
                } else {
                    String msg = onRechargeResource.getErrorMsg();
                    // Falls back to a generic failure text when the server gives no message.
                    if (TextUtils.isEmpty(msg)) {
                        msg = AppContext2.getString(StringRes2.recharge_failed);
                    }
                    ToastUtil.show(msg);
                }
            }
        });
        amountAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // A second tap on the already selected preset does nothing, so it does not clear
                // the custom field.
                if (amountList.get(position).isSelect()) {
                    return;
                }
                for (WalletMoneyList it : amountList) {
                    it.setSelect(false);
                }
                if (amountList.size() > position) {
                    amountList.get(position).setSelect(true);
                    manualInput = false;
                    selectedAmount = amountList.get(position).getMoney();
                }
                // Clearing the field fires onTextChanged with an empty string. Integer.parseInt
                // then throws before selectedAmount is reassigned, so the preset amount chosen
                // above is kept.
                customAmountInput.setText("");
                customAmountInput.clearFocus();
                adapter.notifyDataSetChanged();
            }
        });
        // Touching the custom field deselects every preset and takes the amount from the field.
        // Returning false lets the EditText still take focus and place the cursor.
        customAmountInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (amountAdapter.getData().size() > 0) {
                    for (WalletMoneyList it : amountAdapter.getData()) {
                        it.setSelect(false);
                    }
                    amountAdapter.notifyDataSetChanged();
                }
                selectedAmount = customAmountInput.getText().toString();
                manualInput = true;
                return false;
            }
        });
        customAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String sequence = charSequence.toString();
                try {
                    String max = String.valueOf(selectedTab.getMaxAmount());
                    if (Integer.parseInt(charSequence.toString()) > Integer.parseInt(max)) {
                        if (sequence.length() > max.length()) {
                            String newSequence = charSequence.subSequence(0, charSequence.length() - 1).toString();
                            customAmountInput.setText(newSequence);
                            customAmountInput.setSelection(charSequence.length() - 1);
                        }
                        ToastUtil.show(AppContext2.getString(StringRes2.amount_max_prefix) + selectedTab.getMaxAmount());
                    }
                    selectedAmount = customAmountInput.getText().toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rechargeViewModel.showRechargeResult.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> booleanResource) {
                // Recharge goes ahead only when the view model reports true; otherwise an
                // unavailable message is shown.
                if (booleanResource.getData()) {
                    submitRecharge();
                } else {
                    ToastUtil.showRes(StringRes2.recharge_unavailable);
                }
            }
        });
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // The old tab is deselected through selectedTabIndex, which must still point into
                // tabList.
                tabList.get(selectedTabIndex).setSelect(false);
                selectedTabIndex = position;
                tabList.get(selectedTabIndex).setSelect(true);
                selectedTab = tabList.get(selectedTabIndex);
                adapter.notifyDataSetChanged();
                updateAmountList();
            }
        });
        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.startWebActivity(context, UrlConfig.getRechargeAgreementUrl(), "云帆充值服务协议", true, 0);
            }
        });
    }

    /**
     * Rebuilds the presets from selectedTab, which must be non-null. The first preset becomes the
     * default amount, or the amount is empty if there are none. The custom field is shown only
     * when getIsCustomize is 1, and its hint shows the tab's min-max range. Clearing the field at
     * the end leaves selectedAmount as set here, as explained for the preset click.
     */
    public final void updateAmountList() {
        amountList.clear();
        List<WalletMoneyList>l1=  selectedTab.replayMoneyList();
        if (l1!= null && selectedTab.replayMoneyList().size() > 0) {
            amountList.addAll(selectedTab.replayMoneyList());
            selectedAmount = amountList.get(0).getMoney();

        } else {
            selectedAmount = "";
        }
        amountAdapter.notifyDataSetChanged();
        customAmountInput.setVisibility(selectedTab.getIsCustomize() == 1 ? View.VISIBLE : View.GONE);
        int min = selectedTab.getMinAmount();
        int max = selectedTab.getMaxAmount();

        customAmountInput.setHint("请输入购"+ StringConstants.CURRENCY_NAME+"钻数量（"+min+"-"+max+"）");
        customAmountInput.setText("");
    }


    /**
     * Puts a newline after each Chinese full stop, then collapses doubled newlines. For example,
     * "A。\nB。" becomes "A。\n\nB。\n", then "A。\nB。\n".
     */
    public final String insertLineBreaks(String input) {
        input = input.replace("。", "。\n");
        input = input.replace("\n\n", "\n");
        return input;
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        if (getArguments() != null) {
            userId = getArguments().getLong("uid");
            amount = getArguments().getDouble("mount");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.fragment_wallet_recharge;
    }

    @Override
    public void initView() {
        agreementView = (TextView) findChildView(ViewIds6.tv_agreement);
        tabRecycler = (RecyclerView) findViewById(ViewIds6.rv_tabs);
        tabRecycler.setAdapter(tabAdapter);
        descriptionView = (TextView) findChildView(ViewIds6.tv_description);
        RecyclerView amountsRecyclerView = (RecyclerView) findChildView(ViewIds6.rv_amounts);
        amountsRecyclerView.setAdapter(amountAdapter);
        customAmountInput = (EditText) findChildView(ViewIds6.et_amount);
        customAmountInput.setHint(StringConstants.AMOUNT_HINT);
    }

    /**
     * Checks run in this order: empty amount on a customizable tab, empty amount, zero amount,
     * then the min/max range only for typed amounts. A preset amount is never range-checked. For
     * example, a typed 6000 on a tab with max 5000 stops at the range tip.
     */
    public final void submitRecharge() {
        String amount = selectedAmount;
        if (selectedTab == null) {
            return;
        }
        if (this.selectedTab.getIsCustomize() == 1) {
            if (TextUtils.isEmpty(amount)) {
                ToastUtil.show(StringConstants.AMOUNT_RANGE_TIP);
                return;
            }
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.show(AppContext2.getString(StringRes2.amount_empty));
            return;
        }
        if (Double.parseDouble(amount) == 0) {
            ToastUtil.show(StringConstants.AMOUNT_ZERO_TIP);
            return;
        }
        if (manualInput) {
            if (selectedTab.getIsCustomize() == 1
                    && ((Double.parseDouble(amount) > selectedTab.getMaxAmount()) || (Double.parseDouble(amount) < selectedTab.getMinAmount()))
            ) {
                ToastUtil.show(StringConstants.AMOUNT_RANGE_TIP);
                return;
            }
        }

        if (this.selectedTab != null && !TextUtils.isEmpty(selectedTab.getChannelId())) {
            showLoadingDialogWithMessage(AppContext2.getString(StringRes2.recharge_loading));
            // The string amount is converted to an int for the request.
            rechargeViewModel.recharge(this.selectedTab.getChannelId(), NumberUtils.toInt(amount), StringConstants.PAY_EXTRA, StringConstants.PAY_EXTRA);
        } else {
            ToastUtil.show(AppContext2.getString(StringRes2.channel_missing));
        }
    }

    @Override
    public void initData() {
        rechargeViewModel.loadAmount();
        rechargeViewModel.loadWalletTabs();
    }

    @Override
    public void initArguments() {
        rechargeViewModel = getActivityViewModel(WalletViewModel.class, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the delegate for the last SDK payment type; with payType still 0 the factory
        // decides what, if anything, is returned.
        if (SdkDelegateFactory.create(payType) != null) {
            SdkDelegateFactory.create(payType).onDestroy();
        }
    }

    /**
     * WX_APP parses payParams as JSON into PayParamsBean. If parsing fails, an empty bean is used,
     * so the SDK receives null fields instead of the screen crashing. Those fields are copied into
     * SearchParams with the fixed package value Sign=WXPay. Every other channel passes the raw
     * payParams string inside a TextHolder.
     */
    public final void startPayment(RechargeEntity entity) {
        PlaceholderB model = null;
        if (selectedTab.getChannelId().equals("WX_APP")) {
            SearchParams params = new SearchParams();
            RechargeEntity.PayParamsBean bean = null;
            try {
                Gson gson = new Gson();
                bean = gson.fromJson(
                        entity.getPayParams(),
                        new TypeToken<RechargeEntity.PayParamsBean>() {
                        }.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (bean == null) {
                bean = new RechargeEntity.PayParamsBean();
            }
            params.setType(bean.getSign());
            params.setUrl(bean.getAppId());
            params.setLabel(bean.getTimeStamp());
            params.setRegion(bean.getPartnerId());
            params.setTitle("Sign=WXPay");
            params.setExtra(bean.getNonceStr());
            params.setCode(bean.getPrepayId());
            model = params;
        } else {
            TextHolder textModel = new TextHolder();
            textModel.setValue(entity.getPayParams());
            model = textModel;
        }
        int type = selectedTab.getChannelId().equals("WX_APP") ? 1 : 3;
        this.payType = type;
        SdkDelegateFactory.create(payType).attach(getActivity(), model, new MatchActionListener() {
            @Override
            public void onAction(int type, int code, String message) {
                // Code -110 on the WeChat type shows a not-installed tip; every other action opens
                // the order result page.
                if (code == -110 && type == 1) {
                    showErrorTip("未安装微信");
                } else {
                    XYOpenWebViewActivity.launch(getActivity(), entity.getPayOrderId(), false);
                }
            }

            @Override
            public void onState(int callbackType) {
                XYOpenWebViewActivity.launch(getActivity(), entity.getPayOrderId(), true);
            }
        });
    }

}
