/*
 * Shows a member's ticket balance and converts tickets at the rate the view model supplies.
 * initViews parses the passed count into ticketCount, bindEvents asks the view model for the
 * exchange rights, and the first LiveData observer fills rights, exchangeRate and the labels from
 * that answer. Typing in orderEt previews the converted amount, once the remaining times, flow
 * limit and wallet amount in rights allow it. Tapping labelEleventh sends a multiple-of-ten
 * request, and the second observer subtracts it from ticketCount and reloads rights. Both Rx
 * subscriptions are held in disposables and released in onDestroy.
 */
package com.fennevo.mobile.user.ui.member.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.user.ui.member.bean.MemberQiupiaoChangeQiuzuanQuanyiBean;
import com.fennevo.mobile.user.ui.member.bean.MemberQiupiaoChangeQiuzuanResultiBean;
import com.fennevo.mobile.user.ui.member.weight.gally.MemAmountView;
import com.app.mobile1.Router;
import com.app.mobile1.DrawableIds2;
import com.app.mobile1.RxTextView;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.Disposable;
import com.app.mobile1.ViewClicks;
import com.app.mobile1.StringRes2;
import com.app.mobile1.SpanStyler;
import com.app.mobile1.Consumer2;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.MemberInfoBinding;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.FontManager;
import com.app.mobile1.DataManager;
import com.app.mobile1.AppConfig;
import com.app.mobile1.Resource;
import com.app.mobile1.MemberTaskViewModel;
import com.app.mobile1.CompositeDisposable;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ColorIds;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

@Route(path = "/USER/CsDetailEActivity")
public class CsDetailEActivity extends BaseRefreshActivity {

    /**
     * Set in onPostInit; initData and bindEvents both call into it, so it must be assigned before
     * they run.
     */
    public MemberTaskViewModel viewModel;

    /**
     * Holds the text-change and click subscriptions made in initData so onDestroy can dispose them
     * together.
     */
    public CompositeDisposable disposables;

    public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Latest rights payload, read by the text watcher to decide whether input is allowed; null
     * until the first result arrives.
     */
    public MemberQiupiaoChangeQiuzuanQuanyiBean rights;

    /**
     * Tickets needed per converted unit. 0 means no conversion, and every division below checks
     * for it first.
     */
    public int exchangeRate;

    public float unitAmount;//本批次转换得到

    /**
     * Starts from the parsed qiupiaoCount and is lowered after each successful exchange; stays 0
     * if parsing fails.
     */
    public int ticketCount = 0;//球票总数

    @Autowired
    public String qiupiaoCount;

    public MemberInfoBinding binding;

    /**
     * amountView is bound to amountSecond (converted amount), countView to amountFirst (ticket
     * count).
     */
    public MemAmountView amountView, countView;

    @Override
    public void applyStatusBar() {
        // Night mode keeps light status-bar text; otherwise the bar takes getStatusBarBackColor.
        // Both are then overridden to transparent below.
        StatusBarStyler immersionBar = AppConfig.getInstance().isNightMode() ?
                StatusBarStyler.with(this).statusBarDarkFont(false, 0.5f) :
                StatusBarStyler.with(this).statusBarColor(getStatusBarBackColor());

        // transparent status and navigation bars
        immersionBar.statusBarColor(ColorRes5.transparent)
                .navigationBarColor(ColorIds.transparent)
                .init();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the root view comes from createContentView through the binding
        // instead.
        return 0;
    }

    @Override
    public View createContentView() {
        binding = MemberInfoBinding.inflate(newLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        Router.instance.inject(this);
        binding.labelFirst.setText("当前会员有效球票" + StringConstants.TICKET_FLOW_LABEL);
        binding.labelThirteenth.setText("剩余转换次数大于0时，才允许" + StringConstants.EXCHANGE_LABEL + "；");
        binding.labelFourteenth.setText("剩余" + StringConstants.EXCHANGE_LABEL + "球钻额度大于0时，才允许" + StringConstants.EXCHANGE_LABEL);
        amountView = binding.amountSecond;
        amountView.getBinding().tvAmount.setTypeface(FontManager.getTypeface());
        amountView.getBinding().tvAmount.setText("0.00");
        countView = binding.amountFirst;
        countView.getBinding().tvAmount.setTypeface(FontManager.getTypeface());
        countView.getBinding().tvAmount.setText("0.00");
        disposables = new CompositeDisposable();
        try {
            // A null or non-numeric extra throws NumberFormatException here, which is caught, so
            // ticketCount keeps its initial 0.
            ticketCount = Integer.parseInt(qiupiaoCount);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only non-default themes retint the drawables of the three rule labels.
        if (!ColorUtils3.getInstance().isDefaultTheme()) {
            binding.labelTwelfth.setCompoundDrawableTintList(getColorStateList(ColorRes5.c8));
            binding.labelThirteenth.setCompoundDrawableTintList(getColorStateList(ColorRes5.c8));
            binding.labelFourteenth.setCompoundDrawableTintList(getColorStateList(ColorRes5.c8));
        }
    }

    /**
     * If the formatted text contains "万", its last character is dropped and the unit becomes "万张";
     * e.g. "1.2万" shows "1.2" with "万张", while "850" shows "850" with "张".
     */
    public final void updateCountText(String qiuquanCountText) {
        String danwei = "张";
        if (qiuquanCountText.contains("万")) {
            qiuquanCountText = qiuquanCountText.substring(0, qiuquanCountText.length() - 1);
            danwei = "万张";
        }
        countView.getBinding().tvAmount.setText(qiuquanCountText);
        countView.getBinding().tvUnit.setText(danwei);
    }

    @Override
    public boolean isAsyncInflate() {
        return false;
    }

    /**
     * Zero becomes "0"; any other value gets exactly two decimals, e.g. 12f gives "12.00" and 0.5f
     * gives "0.50".
     */
    public static String formatAmount(float amount) {
        String amountText;
        if (Float.compare(amount, 0) == 0) {
            amountText = "0";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            amountText = decimalFormat.format(amount);
        }
        return amountText;
    }

    @Override
    public void initData() {
        viewModel.exchangeQuanYiLiveData.observe(CsDetailEActivity.this, new Observer<Resource<MemberQiupiaoChangeQiuzuanQuanyiBean>>() {
            @Override
            public void onChanged(final Resource<MemberQiupiaoChangeQiuzuanQuanyiBean> resource) {
                // Loading and refresh indicators are cleared before the result is checked, so they
                // stop on failure too.
                dismissLoading();
                finishRefresh();
                try {
                    // rights is assigned even when the result failed, so the text watcher sees
                    // whatever data came with it.
                    rights = resource.getData();
                    // A failed result or one with no data falls through to showErrorMessage below. Any
                    // exception while filling the views also ends there.
                    if (resource.isSuccessed() && rights != null) {
                        exchangeRate = rights.getExchangeRate();
                        binding.labelTwelfth.setText("有效球票" + StringConstants.TICKET_FLOW_LABEL + "达到" + rights.getLimitFlow() + "以上时，才允许" + StringConstants.EXCHANGE_LABEL);
                        if (exchangeRate != 0) {
                            // ticketCount / exchangeRate is integer division, widened to float
                            // afterwards; e.g. 125 tickets at rate 10 gives 12, shown as "12.00".
                            // Input is enabled only here, when a non-zero rate arrives.
                            unitAmount = ticketCount / exchangeRate;
                            binding.orderEt.setEnabled(true);
                        } else {
                            unitAmount = 0;
                        }
                        String amountText = formatAmount(unitAmount);

                        amountView.getBinding().tvAmount.setText(amountText);
                        binding.labelEighth.setText(exchangeRate + ":1");

                        // An effective flow of 5000 or more uses the theme colour; anything lower
                        // is drawn red.
                        if (rights.getEffectFlow() >= 5000) {
                            binding.labelSecond.setTextColor(ColorUtils3.getColor(context, ColorRes5.jm));
                        } else {
                            binding.labelSecond.setTextColor(Color.parseColor("#E82D2D"));
                        }
                        binding.labelSecond.setText(rights.getEffectFlow() + "");
                        binding.labelFourth.setText(rights.getAllowedTimes() + "/" + rights.getRemainTimes());
                        String allowedText = "0";
                        String remainText = "0";
                        // If reading either wallet amount throws, both texts stay "0", so
                        // labelSixth still shows "0/0".
                        try {
                            float exchangeAmount = rights.getAllowedWalletAmount();
                            float remainAmont = rights.getRemainWalletAmount();
                            allowedText = formatAmount(exchangeAmount);
                            remainText = formatAmount(remainAmont);
                        } catch (Exception ignored) {
                        }

                        binding.labelSixth.setText(allowedText + "/" + remainText);

                        // colour the part after "/" red when nothing remains
                        if (rights.getRemainTimes() <= 0) {
                            if (!TextUtils.isEmpty(binding.labelFourth.getText()) && binding.labelFourth.getText().toString().contains("/")) {
                                SpanStyler.Companion.with(binding.labelFourth).setColor(Color.RED, binding.labelFourth.getText().toString().indexOf("/") + 1, binding.labelFourth.getText().length()).apply();
                            }
                        } else {
                            if (!TextUtils.isEmpty(binding.labelFourth.getText()) && binding.labelFourth.getText().toString().contains("/")) {
                                SpanStyler.Companion.with(binding.labelFourth).setColor(ColorUtils3.getColor(context, ColorRes5.jm), binding.labelFourth.getText().toString().indexOf("/") + 1, binding.labelFourth.getText().length()).apply();
                            }
                        }

                        // Same span rule as labelFourth, but keyed on the remaining wallet amount:
                        // the part after "/" turns red at zero or below.
                        if (rights.getRemainWalletAmount() <= 0) {
                            if (!TextUtils.isEmpty(binding.labelSixth.getText()) && binding.labelSixth.getText().toString().contains("/")) {
                                SpanStyler.Companion.with(binding.labelSixth).setColor(Color.RED, binding.labelSixth.getText().toString().indexOf("/") + 1, binding.labelSixth.getText().length()).apply();
                            }
                        } else {
                            if (!TextUtils.isEmpty(binding.labelSixth.getText()) && binding.labelSixth.getText().toString().contains("/")) {
                                SpanStyler.Companion.with(binding.labelSixth).setColor(ColorUtils3.getColor(context, ColorRes5.jm), binding.labelSixth.getText().toString().indexOf("/") + 1, binding.labelSixth.getText().length()).apply();
                            }
                        }
                        return;
                    }
                    showErrorMessage(resource.getErrorMsg());
                } catch (Exception ex) {
                    showErrorMessage(resource.getErrorMsg());
                    ex.printStackTrace();
                }
            }
        });
        viewModel.exchangeResultLiveData.observe(CsDetailEActivity.this, new Observer<Resource<MemberQiupiaoChangeQiuzuanResultiBean>>() {
            @Override
            public void onChanged(Resource<MemberQiupiaoChangeQiuzuanResultiBean> resource) {
                dismissLoading();
                finishRefresh();
                try {
                    // A failed exchange only shows its error; ticketCount and the input stay as
                    // they were.
                    if (resource == null || !resource.isSuccessed()) {
                        ToastUtils.show(resource.getErrorMsg());
                        return;
                    }
                    // Reloads rights so the remaining times and amounts shown by the first
                    // observer reflect the exchange just made.
                    viewModel.loadExchangeQuanYi();
                    DataManager.getInstance().refresh();
                    int changeQiuquan = Integer.parseInt(binding.orderEt.getText().toString());
                    ticketCount -= changeQiuquan;
                    // Clearing fires the text watcher with empty text, which returns at once.
                    binding.orderEt.setText("");
                    updateCountText(StringUtils4.formatCount(String.valueOf(ticketCount)));
                    // Same integer division as the first observer; e.g. 125 tickets, 100
                    // exchanged, rate 10 leaves 25 and shows "2.00".
                    unitAmount = exchangeRate != 0 ? ticketCount / exchangeRate : 0;
                    String amountText = formatAmount(unitAmount);
                    amountView.getBinding().tvAmount.setText(amountText);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

       binding.titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Router.navigate(CsDetailEActivity.this, "/USER/AtmosphereDetailActivity");
           }
       });
        // Title-bar actions go to onDialogAction, which closes the screen only for action 2.
        binding.titleBar.setListener((v,type,message)->{
            onDialogAction(v,type,message);
        });

        Disposable disposable = RxTextView.textChanges(binding.orderEt).subscribe(new Consumer2<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {

                if (TextUtils.isEmpty(charSequence)) {
                    return;
                }
                try {

                    // Input is refused and cleared when no times remain, effective flow is below
                    // the limit, or no wallet amount remains. Before rights first loads it is
                    // null, so this throws and the catch below only logs it.
                    if (rights.getRemainTimes() <= 0 || rights.getEffectFlow() < rights.getLimitFlow() || rights.getRemainWalletAmount() <= 0) {
                        binding.orderEt.setText("");
                        ToastUtils.show("不满足条件，暂时不能" + StringConstants.EXCHANGE_LABEL);
                        return;
                    }

                    String ticketCount = charSequence.toString();
                    // This local shadows the field; a leading zero is rejected only for two or
                    // more digits, so "05" is cleared but "0" passes.
                    if (ticketCount.length() > 1 && ticketCount.startsWith("0")) {
                        binding.orderEt.setText("");
                        ToastUtils.show("数字不能以0开头，请重新输入");
                        return;
                    }
                    ticketCount = charSequence.toString().trim();
                    // Float division, unlike the stored balance; e.g. "105" at rate 10 previews
                    // "10.50".
                    float amount = exchangeRate != 0 ? (Float.parseFloat(ticketCount) / (float) exchangeRate) : 0;
                    String amountText = formatAmount(amount);
                    binding.labelTenth.setText(amountText);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        disposables.add(disposable);
        // taps within 2 seconds of the last one are ignored
        Disposable ddisposable = ViewClicks.clicks(binding.labelEleventh).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer2<Object>() {
            @SuppressLint("CheckResult")
            @Override
            public void accept(Object o) throws Exception {
                try {
                    // Non-numeric or empty text makes parseInt throw, which is caught, so nothing
                    // is sent.
                    String numberText = binding.orderEt.getText().toString();
                    int inputNumber = Integer.parseInt(numberText);
                    // A one-digit entry, including "0", and any number not divisible by 10 are
                    // rejected; "100" passes and "105" does not.
                    if (numberText.length() == 1 || inputNumber % 10 != 0) {
                        ToastUtils.show(StringConstants.EXCHANGE_LABEL + "数量必须是10的倍数");
                        return;
                    }
                    showLoadingDialogMessage(getString(StringRes2.d8));
                    // The result comes back through exchangeResultLiveData, handled by the second
                    // observer in initData.
                    viewModel.exchangeQiupiao(inputNumber, exchangeRate);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        disposables.add(ddisposable);
    }

    @Override
    public void bindEvents() {
        // Shows the raw passed count formatted before any rights arrive; String.valueOf turns a
        // null extra into "null".
        updateCountText(StringUtils4.formatCount(String.valueOf(qiupiaoCount)));
        amountView.getBinding().ivIcon.setImageResource(DrawableIds2.jzv);
        amountView.getBinding().tvAmount.setText("0.00");
        amountView.getBinding().tvUnit.setText("个");
        // Its answer reaches the exchangeQuanYiLiveData observer registered in initData.
        viewModel.loadExchangeQuanYi();
    }

    private void onDialogAction(View dialog, int action, String message) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(MemberTaskViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops both the text watcher and the throttled click handler, which reference
        // this activity's views.
        disposables.dispose();
    }
}
