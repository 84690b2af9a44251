/*
 * Shows a bet slip for one match selection and sends it through MatchDetailViewModel4. newInstance
 * stores a BtingRequest in the arguments, beforeInit reads it back, initArguments gets the view
 * model, and initData asks it for balances, match details and odds. The four observers set in
 * initObservers pass each result to a handler that updates the layout and fills in the request.
 * The amount watcher trims input and recomputes the expected payout from the odds label, which
 * handleOddsResult also rewrites. The diamond or ticket mode decides how the submit button checks
 * and scales the amount before placeOrder.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.BtingRequest;
import com.fennevo.mobile.baselib.data.live.data.entity.DetailsIndexItem;
import com.fennevo.mobile.kqd.data.MatchItemBean;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class BettingFragment extends BaseFragment6 {

    /**
     * Divisor used by updateBalance to show diamond balances of ten thousand or more in the 万
     * unit.
     */
    public static final java.math.BigDecimal TEN_THOUSAND = new java.math.BigDecimal(10000);

    /**
     * Static nested class holding the fragment only through a WeakReference, so the listener on
     * the EditText does not keep a destroyed fragment reachable. onDestroy clears the reference.
     */
    public static class AmountWatcher implements TextWatcher {

        public final WeakReference<BettingFragment> fragmentRef;

        public AmountWatcher(BettingFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        public void clearRef() {
            this.fragmentRef.clear();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        /**
         * Runs after every edit. When the text is rewritten, setText calls this method again with
         * the new value, which then passes both checks unchanged. Any parse failure, such as a
         * non-numeric odds label, is logged and the expected amount keeps its old value.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String v = editable.toString().trim();
                if (v.isEmpty()) {
                    return;
                }

                // Keep at most two decimal places
                int idx = v.indexOf(".");
                // For "12.345", idx is 2 and len is 3, so the text is cut to "12.34". The idx >= 0
                // test keeps text without a dot from being cut.
                int len = v.length() - idx;
                if (idx >= 0 && len > 3) {
                    v = v.substring(0, idx + 3);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.amountInput.setText(v);
                        fragmentRef.get().binding.amountInput.setSelection(v.length());
                    }
                }

                // A decimal amount ending in "00" loses its last character, for example "5.00"
                // becomes "5.0".
                if (idx >= 0 && v.endsWith("00")) {
                    v = v.substring(0, v.length() - 1);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.amountInput.setText(v);
                        fragmentRef.get().binding.amountInput.setSelection(v.length());
                    }
                }

                if (fragmentRef.get() != null) {
                    // The odds label has the form "@ 1.85". Removing the prefix gives 1.85, and
                    // subtracting 1 gives the net odds of 0.85. An amount of 100 then shows 85 as
                    // the expected amount.
                    float val = Float.parseFloat(fragmentRef.get().binding.oddsLabel.getText()
                            .toString().replace("@ ", "").trim());
                    showExpectedAmount(fragmentRef.get(), v.trim(), val - 1);
                }
            } catch (Exception e) {
                Log.e("GsBt", "afterTextChanged: ", e);
            }
        }
    }

    /**
     * Assigned only in createFallbackView. Every method that touches the UI reads it.
     */
    public BettingBinding binding;
    public FragmentManager fragmentManager;
    /**
     * Read from the arguments in beforeInit. The odds handler and the submit button fill it in
     * before placeOrder sends it.
     */
    public BtingRequest request;
    /**
     * 1 means diamonds and 2 means tickets. Set by selectDiamondMode and selectTicketMode, and
     * read by the submit and restore buttons.
     */
    public int bettingType = 1;
    public LoadingPopup loadingPopup;
    public AmountWatcher amountWatcher;
    /**
     * Ticket count from the last user info. The restore button copies it into the amount field in
     * ticket mode.
     */
    public int integralAmount = 0;
    /**
     * Diamond balance as the raw string from the server. It must parse as a BigDecimal, otherwise
     * updateBalance stops before updating the diamond selector.
     */
    public String validBalanceText = "0";
    public MatchDetailViewModel4 viewModel;
    /**
     * 1 or 0, flipped by the accept-odds text and sent with each order as setAcceptOdsChange.
     */
    public int acceptOdds = 1;

    /**
     * This is the only place that sets the "btting" argument that beforeInit reads, so the
     * fragment should be created through this method.
     */
    public static BettingFragment newInstance(BtingRequest request) {
        BettingFragment fragment = new BettingFragment();
        Bundle args = new Bundle();
        args.putParcelable("btting", request);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the refresh popup first, so it closes even when user is null. Ticket counts of 10000
     * or more are shown in 万张 with two decimals, rounded down. For example, 25000 gives 2.5, which
     * prints as "2.50". Diamonds use BigDecimal division, so "123456.789" shows as 12.34 万个, and
     * "99.999" shows as 99.99 个.
     */
    private void updateBalance(UserInfo user) {
        if (loadingPopup != null) {
            loadingPopup.hide();
        }

        if (user == null) {
            return;
        }

        try {
            integralAmount = user.getIntegralAmount();
            float wan = integralAmount / 10000f;
            if (wan >= 1) {
                binding.ticketSelector.setUnit("万张");
                // Building the BigDecimal from the float's string form keeps the short decimal
                // text, so setScale pads or truncates that text rather than the float's binary
                // value.
                BigDecimal wan2 = new BigDecimal(String.valueOf(wan));
                BigDecimal result = wan2.setScale(2, RoundingMode.DOWN);
                binding.ticketSelector.setTextNumber(result.toString());
            } else {
                binding.ticketSelector.setUnit("张");
                binding.ticketSelector.setTextNumber(String.valueOf(integralAmount));
            }

            validBalanceText = user.getValidBalance();
            BigDecimal diamonds = new BigDecimal(validBalanceText);
            if (diamonds.compareTo(TEN_THOUSAND) >= 0) {
                BigDecimal diamondWan = diamonds.divide(TEN_THOUSAND, 2, RoundingMode.DOWN);
                binding.diamondSelector.setTextNumber(diamondWan.toString());
                binding.diamondSelector.setUnit("万个");
            } else {
                BigDecimal scaled = diamonds.setScale(2, RoundingMode.DOWN);
                binding.diamondSelector.setTextNumber(scaled.toString());
                binding.diamondSelector.setUnit("个");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the outcome of placeOrder. It returns quietly when the loading dialog is gone. On
     * success it shows the success icon and message, then calls closeAndNotify after 1000 ms. On
     * failure it dismisses the dialog and shows the server message.
     */
    private void handleBetResult(Resource result) {
        try {
            if (getDialogRef() == null || getDialogRef().get() == null) {
                return;
            }
            getDialogRef().get().stopLoading();
            if (result.isSuccessed()) {
                getDialogRef().get().getIconView().setImageResource(DrawableIds.ICON_SUCCESS);
                getDialogRef().get().getMessageView().setText("成功");
                getDialogRef().get().getMessageView().postDelayed(() -> closeAndNotify(), 1000);
            } else {
                dismissLoadingDialog();
                showTip(result.getErrorMsg());
            }
        } catch (Exception e) {
            Log.e("GsBt", "bindEvent: ", e);
        }
    }

    /**
     * Picks the odds row by play type: handicap uses index 0, over/under uses index 1, and the
     * DetailsIndexCache.firstTitle type uses index 2. Any other type returns without changes. The
     * selection then decides which values are shown and stored in the request, and the expected
     * amount is recomputed from the new label.
     */
    private void handleOddsResult(Resource result) {
        if (result.isSuccessed()) {
            List<DetailsIndexItem> indexItems = (List<DetailsIndexItem>) result.getData();
            DetailsIndexItem item = null;
            if (request.getPlayType().equals(StringConstants.PLAY_TYPE_OVER_UNDER)) {
                item = indexItems.get(1);
            }

            if (request.getPlayType().equals(StringConstants.PLAY_TYPE_HANDICAP)) {
                item = indexItems.get(0);
            } else if (request.getPlayType().equals(StringConstants.PLAY_TYPE_OVER_UNDER)) {
                item = indexItems.get(1);
            } else if (request.getPlayType().equals(DetailsIndexCache.firstTitle)) {
                item = indexItems.get(2);
            }

            if (item == null) {
                return;
            }

            switch (request.getBttingItem()) {
                case "主队":
                case "大":
                    if (request.getBttingItem().equals("主队")) {
                        String value1 = item.data.getOvalue();
                        // Non-negative handicap values get an explicit sign, so "0.5" shows as
                        // "+0.5". "0" and values that already contain "-" are left as they are.
                        if (!value1.contains("-") && !value1.equals("0")) {
                            value1 = "+" + value1;
                        }
                        binding.oddsValueText.setText(value1);
                    } else {
                        String ovalue = item.data.getOvalue();
                        binding.oddsValueText.setText(ovalue);
                    }
                    binding.oddsLabel.setText(String.format("%s%s", "@ ", item.data.getValueForType1ForEurope()));
                    // The host side and "大" store ovalue as the index and valueForType1 as the
                    // odds. The guest side and "小" below store valueForType2 instead.
                    request.setOdIndex(item.data.getOvalue());
                    request.setOd(item.data.valueForType1);
                    break;
                case "客队":
                case "小":
                    if (request.getBttingItem().equals("客队")) {
                        String value1 = item.data.getValue2();
                        if (!value1.contains("-") && !value1.equals("0")) {
                            value1 = "+" + value1;
                        }
                        binding.oddsValueText.setText(value1);
                    } else {
                        String ovalue = item.data.getOvalue();
                        binding.oddsValueText.setText(ovalue);
                    }
                    binding.oddsLabel.setText(String.format("%s%s", "@ ", item.data.getValueForType2ForEurope()));
                    request.setOdIndex(item.data.getOvalue());
                    request.setOd(item.data.valueForType2);
                    break;
                // The draw, win and loss selections set only the odds. odIndex keeps whatever
                // value the request already had.
                case "平":
                    binding.oddsValueText.setText("平");
                    binding.oddsLabel.setText(String.format("%s%s", "@ ", item.data.getValueForTypeX()));
                    request.setOd(item.data.valueForTypeX);
                    break;
                case "胜":
                    binding.oddsValueText.setText("胜");
                    binding.oddsLabel.setText(String.format("%s%s", "@ ", item.data.getValueForType1ForEurope()));
                    request.setOd(item.data.valueForType1);
                    break;
                case "负":
                    binding.oddsValueText.setText("负");
                    binding.oddsLabel.setText(String.format("%s%s", "@ ", item.data.getValueForType2ForEurope()));
                    request.setOd(item.data.valueForType2);
                    break;
            }

            // Recomputes the expected amount on every odds refresh, using the net odds from the
            // label just set, as the amount watcher does.
            showExpectedAmount(this, binding.amountInput.getText().toString(),
                    Float.parseFloat(binding.oddsLabel.getText().toString().replace("@ ", "").trim()) - 1);
        } else {
            showTip(result.getErrorMsg());
        }
    }

    /**
     * Fills the match header from the view model's cached match item, not from result. It does
     * nothing if that item is not available yet. The selection line shows the team that matches
     * the chosen item, nothing for a draw, and the raw item text for anything else.
     */
    private void handleMatchInfo(Resource result) {
        if (result.isSuccessed()) {
            MatchItemBean item = viewModel.matchItemLiveData.getValidValue();
            if (item == null) {
                return;
            }

            binding.leagueText.setText(item.getLeagueName());
            // sportId 1 and 2 each get their own league icon. Other ids keep the current drawable.
            if (String.valueOf(item.sportId).equals("1")) {
                binding.leagueText.setDrawableLeft(ColorUtils3.getDrawable(binding.leagueText.getContext(), DrawableIds.ICON_SPORT_ONE));
            } else if (String.valueOf(item.sportId).equals("2")) {
                binding.leagueText.setDrawableLeft(ColorUtils3.getDrawable(binding.leagueText.getContext(), DrawableIds.ICON_SPORT_TWO));
            }
            binding.hostTeamText.setDrawableRight(item.hostTeamLogo);
            binding.hostTeamText.setText(item.getHostTeamFullName());
            binding.guestTeamText.setDrawableLeft(item.guestTeamLogo);
            binding.guestTeamText.setText(item.getGuestTeamFullName());
            binding.scoreText.setText(item.getHostTeamScore() + "-" + item.getGuestTeamScore());

            switch (request.getBttingItem()) {
                case "平":
                    binding.selectionText.setText("");
                    break;
                case "负":
                case "客队":
                    binding.selectionText.setText(item.getGuestTeamFullName());
                    break;
                case "胜":
                case "主队":
                    binding.selectionText.setText(item.getHostTeamFullName());
                    break;
                default:
                    binding.selectionText.setText(request.getBttingItem());
                    break;
            }
        }
    }

    /**
     * Posts true on the KEY_GS_BT_CLOSE bus key. The quick mode button uses this, and
     * closeAndNotify posts on the same key.
     */
    public static void closeBetting(View view) {
        LiveEventBus.get("KEY_GS_BT_CLOSE").post(true);
    }

    private void onDiamondClick(View view) {
        selectDiamondMode();
    }

    private void onTicketClick(View view) {
        selectTicketMode();
    }

    /**
     * Fills the amount field with the whole balance of the current mode. That triggers the watcher
     * and so updates the expected amount.
     */
    private void restoreAmountText(View view) {
        if (bettingType == 1) {
            binding.amountInput.setText(validBalanceText);
        } else {
            binding.amountInput.setText(String.valueOf(integralAmount));
        }
    }

    /**
     * Reloads user info when the "exchange" fragment result arrives, so the balances reflect the
     * exchange.
     */
    private void onExchangeResult(String requestKey, Bundle bundle) {
        viewModel.fetchUserInfo(false);
    }

    /**
     * Opens ExchangeFragment in the activity container. It goes on the back stack so Back returns
     * here, and its result comes back through onExchangeResult.
     */
    private void openBettingDetail(View view) {
        ExchangeFragment exchangeFragment = ExchangeFragment.newInstance();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(AnimResIds.slide_in, 0, 0, 0);
        transaction.replace(IdRes3.ID_FRAGMENT_CONTAINER, exchangeFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Static so the static watcher can call it. The amount times the net odds is formatted with
     * the shared decimal format. Empty or non-numeric amount text throws, is logged, and leaves
     * the previous value on screen.
     */
    public static void showExpectedAmount(BettingFragment fragment, String amountText, float odds) {
        try {
            float amount = Float.parseFloat(amountText.trim()) * odds;
            String value = DetailsIndexCache.getDecimalFormat().format(amount);
            fragment.binding.expectedAmountText.setText(value);
        } catch (Exception e) {
            Log.e("GsBt", "showExpectedAmount: ", e);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Each observer is bound to this fragment's lifecycle. The view model must already be set by
     * initArguments, because it is read here without a null check.
     */
    @Override
    public void initObservers() {
        viewModel.userInfoLiveData.observe(this, user -> updateBalance(user));
        viewModel.toastLiveData.observe(this, result -> handleBetResult(result));
        viewModel.matchIndexLiveData.observe(this, result -> handleOddsResult(result));
        viewModel.matchItemLiveData.observe(this, result -> handleMatchInfo(result));
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        Bundle args = getArguments();
        if (args != null) {
            request = args.getParcelable("btting");
        }
    }

    /**
     * Enabled in diamond mode only. selectTicketMode disables the button through
     * resetDiamondStyle.
     */
    public final void enableConfirm() {
        binding.confirmButton.setEnabled(true);
        binding.confirmIcon.setImageResource(DrawableIds.ICON_CONFIRM_ENABLED);
        binding.confirmText.setTextColor(ColorUtils3.getColor(getContext(), ColorRes4.COLOR_ACTIVE_TEXT));
        binding.confirmButton.setBackgroundResource(DrawableIds.BG_CONFIRM_ENABLED);
    }

    public final void disableConfirm() {
        binding.confirmButton.setEnabled(false);
        binding.confirmIcon.setImageResource(DrawableIds.ICON_CONFIRM_DISABLED);
        binding.confirmText.setTextColor(ColorUtils3.getColor(getContext(), ColorRes4.COLOR_INACTIVE_TEXT));
        binding.confirmButton.setBackgroundResource(DrawableIds.BG_CONFIRM_DISABLED);
    }

    /**
     * Closes the loading dialog before posting the close event, so the dialog does not outlive the
     * slip.
     */
    public final void closeAndNotify() {
        dismissLoadingDialog();
        LiveEventBus.get("KEY_GS_BT_CLOSE", Boolean.class).post(true);
    }

    /**
     * Starts the three loads whose results arrive through the observers. It needs request from
     * beforeInit and viewModel from initArguments.
     */
    @Override
    public void initData() {
        viewModel.refreshUser();
        viewModel.setMatchArgs(String.valueOf(request.getMatchId()), true);
        viewModel.queryIndexes();
    }

    @Override
    public void initArguments() {
        super.initArguments();
        viewModel = getViewModel(MatchDetailViewModel4.class);
    }

    @Override
    public void initView() {
        binding.quickModeButton.setText("快速" + StringConstants.CURRENCY_UNIT);
        binding.modeTitleText.setText(StringConstants.CURRENCY_UNIT + "方式");
        binding.submitButton.setText(StringConstants.CURRENCY_UNIT);
        binding.quickModeButton.setOnClickListener(view -> closeBetting(view));
        String typeId = request.getTypeId();
        // Type ids 1 to 3 are labelled [初]. Every other id is labelled [即].
        switch (typeId) {
            case "1":
            case "2":
            case "3":
                binding.placeTypeText.setText("[初]");
                break;
            default:
                binding.placeTypeText.setText("[即]");
                break;
        }

        if (request.getPlayType().equals(StringConstants.PLAY_TYPE_HANDICAP)) {
            binding.playTypeText.setText(DetailsIndexCache.fullCourtSecond);
        } else if (request.getPlayType().equals(StringConstants.PLAY_TYPE_OVER_UNDER)) {
            binding.playTypeText.setText("全场大/小");
        } else if (request.getPlayType().equals(DetailsIndexCache.firstTitle)) {
            binding.playTypeText.setText(DetailsIndexCache.fullCourtFirst);
        }

        // Shows the request's own odds until handleOddsResult replaces them with fresh values.
        binding.oddsLabel.setText(request.getOd());
        binding.diamondSelector.setText("球钻");
        binding.diamondSelector.setUnit("个");
        binding.ticketSelector.setText("球票");
        binding.ticketSelector.setUnit("张");
        // Diamond mode is the starting state, so bettingType starts at 1 and the confirm button
        // starts enabled.
        selectDiamondMode();
        binding.diamondSelector.setOnClickListener(view -> onDiamondClick(view));
        binding.ticketSelector.setOnClickListener(view -> onTicketClick(view));
        binding.restoreButton.setOnClickListener(view -> restoreAmountText(view));
        // The watcher is attached only after the initial setup. onDestroy removes it again and
        // clears its reference.
        amountWatcher = new AmountWatcher(this);
        binding.amountInput.setTypeface(FontManager.getTypeface());
        binding.scoreText.setTypeface(FontManager.getTypeface());
        binding.oddsValueText.setTypeface(FontManager.getTypeface());
        binding.oddsLabel.setTypeface(FontManager.getTypeface());
        binding.expectedAmountText.setTypeface(FontManager.getTypeface());
        binding.amountInput.addTextChangedListener(amountWatcher);
        // Amounts under 10 are rejected in both modes. In diamond mode the amount is sent
        // multiplied by 100 as a float string, so 12.5 becomes "1250.0". In ticket mode the amount
        // must be a multiple of 100: 250 is rejected, and 300 is sent as the typed text "300". The
        // loading dialog opens only after the checks pass.
        binding.submitButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                String amountText = binding.amountInput.getText().toString().trim();
                float amount = NumberUtils.parseAmount(amountText);
                if (amount < 10) {
                    showTip(StringConstants.CURRENCY_UNIT + "额必须10以上");
                    return;
                }

                request.setBttingType(bettingType);
                if (bettingType == 1) {
                    showLoadingDialogWithMessage("进行中");
                    request.setBttingAmount(String.valueOf(amount * 100));
                } else if (amount % 100 != 0) {
                    showTip("球票只能按照100的整数倍" + StringConstants.secondaryKey);
                    return;
                } else {
                    showLoadingDialogWithMessage("进行中");
                    request.setBttingAmount(amountText);
                }

                request.setAcceptOdsChange(acceptOdds);
                viewModel.placeOrder(request);
            }
        });
        // Tapping the anchor shows the popup and reloads user info. updateBalance hides the popup
        // when the reload returns.
        loadingPopup = new LoadingPopup(this, binding.loadingAnchor);
        binding.loadingAnchor.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                loadingPopup.show();
                viewModel.fetchUserInfo(false);
            }
        });

        fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.setFragmentResultListener("exchange", this, (requestKey, bundle) -> onExchangeResult(requestKey, bundle));
        binding.confirmButton.setOnClickListener(view -> openBettingDetail(view));

        // Whole tip in the inactive color, the two "100" numbers highlighted
        String tip = "球票" + StringConstants.CURRENCY_UNIT + "额只能为100或100的倍数";
        SpannableString span = new SpannableString(tip);
        span.setSpan(new ForegroundColorSpan(ColorUtils3.getColor(getContext(), ColorRes4.COLOR_INACTIVE_TEXT)),
                0, tip.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ColorUtils3.getColor(getContext(), ColorRes4.COLOR_HIGHLIGHT)),
                8, 11, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ColorUtils3.getColor(getContext(), ColorRes4.COLOR_HIGHLIGHT)),
                12, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.ticketTipText.setText(span);
        binding.acceptOddsText.setText("系统自动接受" + StringConstants.ODDS_LABEL + "变更");
        // Each tap flips acceptOdds between 1 and 0 and swaps the arrow icon to match. The value
        // is sent with the next order.
        binding.acceptOddsText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (acceptOdds == 1) {
                    acceptOdds = 0;
                    binding.acceptOddsText.setDrawableLeft(ColorUtils3.getDrawable(binding.acceptOddsText.getContext(), DrawableIds.ICON_ARROW_UP));
                } else {
                    acceptOdds = 1;
                    binding.acceptOddsText.setDrawableLeft(ColorUtils3.getDrawable(binding.acceptOddsText.getContext(), DrawableIds.ICON_ARROW_DOWN));
                }
            }
        });
    }

    public final void selectDiamondMode() {
        bettingType = 1;
        binding.diamondSelector.applyStyle(DrawableIds.ICON_DIAMOND_SELECTED, ColorRes4.COLOR_HIGHLIGHT, ColorRes4.COLOR_ACTIVE_TEXT, DrawableIds.BG_CONFIRM_ENABLED);
        resetTicketStyle();
        enableConfirm();
        binding.modeLabel.setText("钻石");
        binding.ticketTipText.setVisibility(View.GONE);
        binding.amountInput.setHint("10-500");
    }

    /**
     * resetDiamondStyle hides the ticket tip, so the tip must be made visible after that call, not
     * before.
     */
    public final void selectTicketMode() {
        bettingType = 2;
        binding.ticketSelector.applyStyle(DrawableIds.ICON_TICKET_SELECTED, ColorRes4.COLOR_HIGHLIGHT, ColorRes4.COLOR_ACTIVE_TEXT, DrawableIds.BG_CONFIRM_ENABLED);
        resetDiamondStyle();
        binding.modeLabel.setText("球票");
        binding.ticketTipText.setVisibility(View.VISIBLE);
        binding.amountInput.setHint("最小" + StringConstants.CURRENCY_UNIT + "额100");
    }

    public final void resetDiamondStyle() {
        binding.diamondSelector.applyStyle(DrawableIds.ICON_DIAMOND_NORMAL, ColorRes4.COLOR_NORMAL, ColorRes4.COLOR_INACTIVE_TEXT, DrawableIds.BG_CONFIRM_DISABLED);
        disableConfirm();
        binding.ticketTipText.setVisibility(View.GONE);
    }

    public final void resetTicketStyle() {
        binding.ticketSelector.applyStyle(DrawableIds.ICON_TICKET_NORMAL, ColorRes4.COLOR_NORMAL, ColorRes4.COLOR_INACTIVE_TEXT, DrawableIds.BG_CONFIRM_DISABLED);
    }

    /**
     * Removes the watcher and clears its reference before the base class is destroyed, so later
     * text events can no longer reach this fragment.
     */
    @Override
    public void onDestroy() {
        binding.amountInput.removeTextChangedListener(amountWatcher);
        this.amountWatcher.clearRef();
        super.onDestroy();
    }

    /**
     * Creates binding from the layout. Every method that touches the UI reads it, so they rely on
     * this having run first.
     */
    @Override
    public View createFallbackView() {
        binding = BettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
