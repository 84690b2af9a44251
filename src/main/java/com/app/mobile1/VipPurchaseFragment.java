/*
 * Shows one VIP tier passed in through the fragment arguments and drives its purchase. initData
 * reads the tier into vipConfig and binds its perks and prices, while updateUserInfo supplies the
 * viewer's level, expiry and balances in userVipInfo. A buy click runs checkPurchaseState, which
 * compares levels and expiry and may route through one or two warning dialogs. checkBalanceAndPay
 * then either asks for a recharge or shows a confirm dialog whose confirm calls viewModel.buyVip.
 * The outcome comes back through the purchaseResult observer, which shows a success dialog and
 * asks the host to refresh, or toasts an error.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.fennevo.mobile.baselib.data.live.UserVipInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.VipData;
import com.fennevo.mobile.common.activity.GoodQuestionTempletePage;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.common.dialog.CommonPaySuccessDialog;
import com.fennevo.mobile.common.widget.RoundShapeView;

import java.util.List;

/**
 * VIP购买
 */
public class VipPurchaseFragment extends BaseFragment6 {
    /**
     * Starts as an empty UserVipInfo so the level, expiry and balance checks have an object to
     * read before updateUserInfo supplies real data; passing null there keeps the previous value.
     */
    public UserVipInfo userVipInfo = new UserVipInfo();
    /**
     * The tier being shown. Only initData sets it, from the "config" argument written by
     * newInstance; it stays null if that argument is missing or of another type.
     */
    public VipData vipConfig;

    public VipPurchaseViewModel viewModel;
    public ImageView pictureView, animationView;
    public TextView mountText, discountText, nobleText,
            talkText, seatText, broadcastText, hornText, firstPriceText, renewalPriceText, balanceText, anchorText, buyButton;
    public ImageView leftIV;
    public LinearLayout hornLl, colors;
    /**
     * Shared by every colour swatch that bindVipData adds; initView builds it as a dp_4 square
     * with an equal left margin.
     */
    public LinearLayout.LayoutParams layoutParams;

    public static VipPurchaseFragment newInstance(VipData vipConfig) {
        Bundle bundle = new Bundle();
        // Stored as Serializable under "config"; initData reads the same key back, so the two keys
        // must match.
        bundle.putSerializable("config", vipConfig);
        VipPurchaseFragment fragment = new VipPurchaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 格式化余额
     */
    public final String formatBalance(String balance) {
        String balanceStr = "";
        try {
            // The balance arrives in hundredths, so "12345" becomes 123.45 before formatting; on
            // any exception the raw string is shown instead.
            double balanceDouble = NumberUtils.parseDouble(balance) / 100d;
            balanceStr = StringUtils4.formatNumber(String.valueOf(balanceDouble));
        } catch (Exception e) {
            e.printStackTrace();
            balanceStr = balance;
        }
        return balanceStr;
    }

    @Override
    public void setupListeners() {
        // Needs viewModel from initArguments and buyButton from initView to be set before this
        // runs.
        viewModel.purchaseResult.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                // The default text covers both a null result and a failure without an error
                // message; a failure that carries a message shows that message instead.
                String message = "网络出了小差，连接失败~";
                if (result != null) {
                    if (result.isSuccessed()) {
                        // Success returns early so no toast follows, and the dialog is built
                        // before the host refresh is requested.
                        showPaySuccessDialog();
                        refreshHostVipData();
                        return;
                    } else {
                        String msg = result.getErrorMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            message = msg;
                        }
                    }
                }
                ToastUtils.show(message);
            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPurchaseState();
            }
        });
        ViewTracker.INSTANCE.attachShockListeners(buyButton);
    }

    /**
     * Calls refreshVipData only when the host is a
     * GoodQuestionTempletePage. Any other host is left as is.
     */
    public final void refreshHostVipData() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof GoodQuestionTempletePage) {
                ((GoodQuestionTempletePage) activity).refreshVipData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds5.fragment_vip_purchase;
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(UserVipInfo info) {
        if (info != null) {
            userVipInfo = info;
        }
        // formatBalance divides by 100 first, so a raw "5000" is formatted from 50.0.
        String blance = "球钻余额：" + formatBalance(userVipInfo.getBalance());
        balanceText.setText(blance);
        String anchorName = "由主播“" + userVipInfo.getAnchorName() + "”为你开通";
        anchorText.setText(anchorName);

        // Renewal applies only when the tier matches the owned level and that level has not
        // expired; otherwise the button offers a fresh activation and the first-month price stays
        // visible. isSameVipLevel reads vipConfig, so this expects initData to have found a
        // config.
        String buyText = isSameVipLevel() && isVipValid() ? "续费" : "立即开通";
        buyButton.setText(buyText);

        firstPriceText.setVisibility(isSameVipLevel() && isVipValid() ? View.GONE : View.VISIBLE);
    }


    public final boolean isActivityFinished() {
        // Every dialog method returns early when this is true, so nothing is shown on a missing or
        // finishing activity.
        return getActivity() == null || getActivity().isFinishing();
    }

    public final void showRechargeDialog(String message) {
        // When isLoggedIn is false, a dialog whose confirm only dismisses shows the message, or a
        // default when the message is empty. Otherwise showTipDialog shows the message with a
        // confirm that hands off to MatchRouter.openWalletOrLogin.
        if (!AuthGuard.INSTANCE.isLoggedIn()) {
            final CommonDialog commonDialog = new CommonDialog(getContext(), "",
                    TextUtils.isEmpty(message) ? "球钻余额不足" : message, true);
            commonDialog.setListener(new CommonDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    commonDialog.dismiss();
                }

                @Override
                public void cancel() {

                }
            });
            commonDialog.show();
        } else {
            showTipDialog("立即充值", message);
        }
    }

    /**
     * 展示确认支付对话框
     */
    public final void showConfirmPayDialog() {
        if (isActivityFinished()) {
            return;
        }
        StringBuilder message = new StringBuilder();
        // The price and verb use the same renewal test as checkBalanceAndPay, so the amount shown
        // is the one checked against the balance, e.g. "确定支付30球钻续费" followed by the tier name.
        message.append("确定支付").append(isSameVipLevel() && isVipValid() ? vipConfig.getRenewalPrice() : vipConfig.getFirstPrice())
                .append("球钻").append(isSameVipLevel() && isVipValid() ? "续费" : "开通")
                .append("\n").append(vipConfig.getName()).append("贵族");
        final CommonDialog commonDialog = new CommonDialog(getActivity(), "", message.toString());
        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                // Guards the purchase call itself; the result arrives later through purchaseResult
                // in setupListeners.
                if (userVipInfo == null || vipConfig == null) {
                    ToastUtils.show("网络出了小差，连接失败~");
                    return;
                }
                viewModel.buyVip(userVipInfo.getAnchorId(), userVipInfo.getChatId(), vipConfig.getId());
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * 判断贵族等级是否一致
     */
    public final boolean isSameVipLevel() {
        // Both sort values are parsed to int and compared as numbers. checkPurchaseState treats a
        // larger target value as a switch that needs two confirmations, and a smaller one as
        // blocked until the current level expires.
        int level1 = NumberUtils.parseInt(userVipInfo.getSorted());
        int level2 = NumberUtils.parseInt(vipConfig.getSorted());
        return level1 == level2;
    }

    /**
     * 判断贵族是否过期
     */
    public final boolean isVipValid() {
        // The expiry string is parsed with the pattern "yyyy-MM-dd HH:mm:ss", and the level counts
        // as valid only while that instant is strictly after now.
        long expire = DateFormatter.parseToMillis("yyyy-MM-dd HH:mm:ss", userVipInfo.getExpireDate());
        long current = System.currentTimeMillis();
        return expire > current;
    }

    /**
     * 检查购买点击状态
     */
    public final void checkPurchaseState() {
        // An expired or absent VIP goes straight to the balance check, as does buying the same
        // level again, which is a renewal.
        if (userVipInfo.isVip() && isVipValid()) {//当前有VIP,且没有过期
            int level1 = NumberUtils.parseInt(userVipInfo.getSorted());//已开通等级
            int level2 = NumberUtils.parseInt(vipConfig.getSorted());//要开通的等级
            if (level2 < level1) {//小于拥有的,弹窗等待
                showWaitExpireDialog();
            } else if (level2 > level1) {//大于拥有的,弹窗提示损失
                showSwitchDialog();
            } else {//等于,直接支付
                checkBalanceAndPay();
            }
        } else {
            checkBalanceAndPay();
        }
    }

    /**
     * 弹窗,告知"切换即失去"
     */
    public final void showSwitchDialog() {
        if (isActivityFinished()) {
            return;
        }
        String current = userVipInfo.getName();
        String target = vipConfig.getName();
        String message = "您已拥有" + current + "贵族身份,开通" + target + "贵族将失去" + current + "身份,确定要继续开通吗？";
        // First of two confirmations before moving to a larger sort value; confirming leads to
        // showLossWarningDialog, and only that dialog's confirm reaches checkBalanceAndPay.
        final CommonDialog commonDialog = new CommonDialog(getActivity(), "", message);
        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                showLossWarningDialog();
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * 弹窗,告知"切换即失去",二次确认
     */
    public final void showLossWarningDialog() {
        if (isActivityFinished()) {
            return;
        }
        String target = vipConfig.getName();
        String message = "确定需要开通" + target + "贵族吗？将会给您带来损失哦！";
        final CommonDialog commonDialog = new CommonDialog(getActivity(), "", message);
        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                // Reached only after both warnings are confirmed; the balance check can still stop
                // the purchase.
                checkBalanceAndPay();
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * 弹窗,告知"开通小贵族,需要先把大贵族的期限走完"
     */
    public final void showWaitExpireDialog() {
        if (isActivityFinished()) {
            return;
        }
        String current = userVipInfo.getName();
        String target = vipConfig.getName();
        String message = "您已拥有" + current + "贵族身份，等" + current + "贵族身份到期才能开通贵族" + target;
        // Informational only: both buttons just dismiss, so a lower tier cannot be bought while a
        // valid one is held.
        final CommonDialog commonDialog = new CommonDialog(getActivity(), "", message, true);
        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * 展示支付成功提示
     */
    public final void showPaySuccessDialog() {
        if (isActivityFinished()) {
            return;
        }
        StringBuilder message = new StringBuilder();
        // The wording follows the same renewal test, read from userVipInfo before the observer
        // requests the host refresh.
        message.append("恭喜您").append("\n").append(vipConfig.getName()).append("贵族")
                .append(isSameVipLevel() && isVipValid() ? "续费成功" : "开通成功！");
        final CommonPaySuccessDialog paySuccessDialog = new CommonPaySuccessDialog(getActivity(), message.toString());
        paySuccessDialog.setListener(new CommonPaySuccessDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (paySuccessDialog != null) {
                    paySuccessDialog.dismiss();
                }
            }

            @Override
            public void cancel() {
                if (paySuccessDialog != null) {
                    paySuccessDialog.dismiss();
                }
            }
        });
        paySuccessDialog.show();
    }

    /**
     * 展示提示框
     */
    public final void showTipDialog(String title, String message) {
        if (isActivityFinished()) {
            return;
        }
        final CommonDialog commonDialog = new CommonDialog(getActivity(), title, message);
        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                // Confirm dismisses first, then passes the activity to
                // MatchRouter.openWalletOrLogin, with getActivity read at click time.
                MatchRouter.openWalletOrLogin(getActivity());
            }

            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText("确定");
    }

    /**
     * 检测余额,并支付
     */
    public final void checkBalanceAndPay() {
        // Balances are in hundredths while config prices are whole units, so the prices are scaled
        // by 100 before comparing; for example, a price of "30" becomes 3000.
        long balanceLong = NumberUtils.parseLong(userVipInfo.getBalance());
        long balanceTopUpLong = NumberUtils.parseLong(userVipInfo.getTopUpBalance());
        long firstPriceLong = NumberUtils.parseLong(vipConfig.getFirstPrice()) * 100;
        long renewalPriceLong = NumberUtils.parseLong(vipConfig.getRenewalPrice()) * 100;

        if (isSameVipLevel() && isVipValid()) {//一致,续费
            // Both the total balance and the top-up balance must cover the price. With a balance
            // of 5000, a top-up of 2000 and a price of 3000, the total passes but the top-up
            // fails, so the recharge dialog explains that the non-top-up balance can only send
            // gifts.
            if (balanceLong >= renewalPriceLong) {
                if (balanceTopUpLong >= renewalPriceLong) {
                    showConfirmPayDialog();
                } else {
                    showRechargeDialog("充值球钻不足,非充值球钻仅能赠送礼物");
                }
            } else {
                showRechargeDialog("球钻余额不足,请前往充值");
            }
        } else {//不一致,开通
            // The same two checks run against the first-month price when activating or switching
            // tiers.
            if (balanceLong >= firstPriceLong) {
                if (balanceTopUpLong >= firstPriceLong) {
                    showConfirmPayDialog();
                } else {
                    showRechargeDialog("充值球钻不足,非充值球钻仅能赠送礼物");
                }
            } else {
                showRechargeDialog("球钻余额不足,请前往充值");
            }
        }
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the key written by newInstance; anything that is not a VipData leaves
            // vipConfig null.
            Object config = bundle.get("config");
            if (config instanceof VipData) {
                vipConfig = (VipData) config;
            }
        }
        if (vipConfig != null) {
            // With a config, a loading placeholder shows and the tier is bound; without one, only
            // an empty placeholder message is shown and nothing is bound.
            showPlaceholderLoading();
            bindVipData();
        } else {
            showPlaceholderMessage("");
        }
    }

    /**
     * 绑定贵族数据
     */
    public final void bindVipData() {
        //图片
        ImageLoader.loadResourceImageWithPlaceholder(pictureView.getContext(),
                vipConfig.getPicResId(), pictureView, ResourceIds5.vip_placeholder);
        //动画
        ImageLoader.loadImageWithFade(animationView.getContext(),
                vipConfig.getAnimationUrl(), animationView, ResourceIds5.vip_placeholder);
        //坐骑
        mountText.setText(vipConfig.getMount());
        //折扣
        discountText.setText(vipConfig.getDiscount());
        //专属称号
        nobleText.setText(vipConfig.getNoble());
        //话痨
        talkText.setText(vipConfig.getTalk());
        //专属昵称颜色
        List<String> colorList = vipConfig.getColorList();
        // Each colour string becomes one swatch. Color.parseColor throws on a malformed value, and
        // because the catch sits outside the loop, swatches added before it stay while the rest
        // are skipped.
        if (colorList != null && !colorList.isEmpty()) {
            try {
                for (String colorValue : colorList) {
                    RoundShapeView shapeView = new RoundShapeView(getActivity());
                    shapeView.setColor(Color.parseColor(colorValue));
                    // All swatches share the one layoutParams object from initView.
                    shapeView.setLayoutParams(layoutParams);
                    colors.addView(shapeView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //座位
        seatText.setText(vipConfig.getSeat());
        //全服广播通知
        broadcastText.setText(vipConfig.getBroadCast());
        //是否可发广告弹幕
        hornLl.setVisibility(vipConfig.isHorn() ? View.VISIBLE : View.GONE);
        // The horn text is cleared when horn is off, matching the hidden hornLl row.
        hornText.setText(vipConfig.isHorn() ?
                (vipConfig.getTrumpetNum() + "个免费发送广告弹幕\n范围：所有直播间") : "");
        //首月价格
        String f = "开通" + vipConfig.getName() + "：" + vipConfig.getFirstPrice() + "球钻/月";
        firstPriceText.setText(f);
        //续期价格
        String r = "续费" + vipConfig.getName() + "：" + vipConfig.getRenewalPrice() + "球钻/月";
        renewalPriceText.setText(r);
    }

    @Override
    public void initArguments() {
        super.initArguments();
        // The ViewModel comes from the base class's getViewModel and serves both buyVip and
        // purchaseResult.
        viewModel = getViewModel(VipPurchaseViewModel.class);
    }

    @Override
    public void initView() {
        pictureView = (ImageView) findViewById(ViewIds3.iv_vip_picture);
        animationView = (ImageView) findViewById(ViewIds3.iv_vip_animation);
        mountText = (TextView) findViewById(ViewIds3.tv_mount);
        discountText = (TextView) findViewById(ViewIds3.tv_discount);
        leftIV = (ImageView) findViewById(ViewIds3.iv_left);
        nobleText = (TextView) findViewById(ViewIds3.tv_noble);
        talkText = (TextView) findViewById(ViewIds3.tv_talk);
        seatText = (TextView) findViewById(ViewIds3.tv_seat);

        colors = (LinearLayout) findViewById(ViewIds3.ll_colors);
        // The dp_4 dimension, truncated to int, sets the swatch width, height and gap; if it
        // resolves to 12.6px, each swatch is 12px square with a 12px left margin.
        int size = (int) getResources().getDimension(DimenRes.dp_4);
        layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.leftMargin = size;

        broadcastText = (TextView) findViewById(ViewIds3.tv_broadcast);
        hornLl = (LinearLayout) findViewById(ViewIds3.ll_horn);
        hornText = (TextView) findViewById(ViewIds3.tv_horn);
        firstPriceText = (TextView) findViewById(ViewIds3.tv_first_price);
        renewalPriceText = (TextView) findViewById(ViewIds3.tv_renewal_price);
        balanceText = (TextView) findViewById(ViewIds3.tv_balance);
        anchorText = (TextView) findViewById(ViewIds3.tv_anchor);
        buyButton = (TextView) findViewById(ViewIds3.tv_buy);
    }

    @Override
    public void onViewClick(View v) {

    }

}
