/*
 * Shows how much of the user's integral amount can be exchanged at a rate from ExchangeViewModel,
 * and submits an exchange. initView fills the two count sections and wires the input watcher and
 * buttons, and initData asks the view model for limits and rate. The observers set up in
 * initObservers then fill in the limits, the rate and the exchange outcome. The shared rate field,
 * set when rateResult arrives, is the divisor for both the coin balance and the live preview in
 * AmountWatcher. A successful exchange closes the page after a second and posts an empty
 * "exchange" fragment result.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd.data.ExchangeLimit;

import java.lang.ref.WeakReference;

public class ExchangeFragment extends BaseFragment6 {
    public UserInfo userInfo;
    /**
     * Stays 0 until rateResult delivers a value; the coin balance and the AmountWatcher preview
     * both divide by it.
     */
    public int rate = 0;
    public ExchangeViewModel viewModel;
    public AmountWatcher watcher;

    public CountItemBinding ticketSection;
    public CountItemBinding coinSection;
    public ExchangeBinding binding;

    public static ExchangeFragment newInstance() {
        return new ExchangeFragment();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(ExchangeViewModel.class);
        viewModel.setLifecycleOwner(this);
    }

    @Override
    public View createFallbackView() {
        // binding is only assigned here, so initView, getPlaceholderView and the observers need
        // this to have run first.
        binding = ExchangeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initArguments() {
        super.initArguments();

    }

    @Override
    public void initView() {
        binding.hintText.setText(" 需球票" + AppConfig2.ticketHint + "/当前 ");
        binding.backView.setText("快速" + AppConfig2.exchangeTitle);
        showPlaceholderLoading();
        binding.backView.setOnClickListener(this::onCloseClick);


        ticketSection = binding.ticketLayout.getBinding();
        ticketSection.valueText.setTypeface(FontManager.getTypeface());
        ticketSection.titleText.setText("球票");
        ticketSection.labelText.setText("余票");
        ticketSection.unitText.setText("张");

        coinSection = binding.coinLayout.getBinding();
        coinSection.valueText.setTypeface(FontManager.getTypeface());
        coinSection.titleText.setText("球钻");
        coinSection.labelText.setText("可换");
        coinSection.unitText.setText("个");


        // Without a session user, userInfo stays null, the balance text stays empty and the
        // rateResult observer skips the coin balance.
        if (UserSession.getUserInfo() != null) {
            userInfo = UserSession.getUserInfo();
            ticketSection.valueText.setText(String.valueOf(userInfo.getIntegralAmount()));
        }
        binding.amountInput.setTypeface(FontManager.getTypeface());
        binding.rateText.setTypeface(FontManager.getTypeface());
        binding.flowText.setTypeface(FontManager.getTypeface());
        binding.timesText.setTypeface(FontManager.getTypeface());
        binding.amountLimitText.setTypeface(FontManager.getTypeface());
        binding.resultText.setTypeface(FontManager.getTypeface());

        watcher = new AmountWatcher(this);
        binding.amountInput.addTextChangedListener(watcher);
        binding.allButton.setOnClickListener(this::onFillMaxClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
        // Retry shows the loading placeholder again before reloading; onLimitResult hides it when
        // the new result arrives.
        binding.placeholderView.setPageErrorRetryListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                showPlaceholderLoading();
                initData();
            }
        });

    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholderView;
    }

    @Override
    public void initData() {
        viewModel.loadExchangeInfo();
    }

    @Override
    public void initObservers() {
        viewModel.limitResult.observe(this, this::onLimitResult);
        viewModel.rateResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Example: an integral amount of 500 with rate "50" gives a coin value of 10,
                // passed through the shared decimal format, and rateText shows "50:1".
                rate = NumberUtils.toInt(s);
                if (userInfo != null) {
                    float coin = (float) userInfo.getIntegralAmount() / rate;
                    String format = DetailsIndexCache.getDecimalFormat().format(coin);
                    coinSection.valueText.setText(format);
                }
                binding.rateText.setText(String.format("%s:1", rate));
            }
        });
        viewModel.exchangeResult.observe(this, this::onExchangeResult);
    }

    /**
     * The loading dialog and placeholder are cleared first, so either outcome ends loading; a
     * failure or a null ExchangeLimit switches the page to the placeholder error with the result's
     * message.
     */
    private void onLimitResult(Resource result) {
        dismissLoadingDialog();
        hidePlaceholderLoading();
        ExchangeLimit data = (ExchangeLimit) result.getData();
        if (result.isSuccessed() && data != null) {
            binding.timesText.setText(String.format("%s/%s", data.getAllowedTimes(), data.getRemainTimes()));
            binding.amountLimitText.setText(String.format("%s/%s球钻", data.getAllowedAmount(), data.getRemainAmount()));
            binding.flowText.setText(String.format("%s/%s", data.getLimitFlow(), data.getEffectFlow()));
        } else {
            showPlaceholderError(result.getErrorMsg());
        }
    }

    private void onExchangeResult(Resource result) {
        try {
            // The dialog is reached through a reference that may be absent or already cleared;
            // then the result is dropped without any UI change.
            if (getDialogRef() == null || getDialogRef().get() == null) {
                return;
            }
            getDialogRef().get().stopLoading();
            if (result.isSuccessed()) {
                getDialogRef().get().getIconView().setImageResource(DrawableIds.iconSuccess);
                getDialogRef().get().getMessageView().setText("成功");
                // The message stays for one second before closePage pops this screen; on failure
                // only the dialog is dismissed and the user stays on the page.
                getDialogRef().get().getMessageView().postDelayed(this::closePage, 1000);
            } else {
                getDialogRef().get().getIconView().setImageResource(DrawableIds.iconFailure);
                getDialogRef().get().getMessageView().setText(result.getErrorMsg());
                getDialogRef().get().getMessageView().postDelayed(() -> dismissLoadingDialog(), 1000);
            }
        } catch (Exception e) {
            Log.e("GsBt", "bindEvent: ", e);
        }
    }

    private void onCloseClick(View v) {
        closePage();
    }

    private void onFillMaxClick(View v) {
        // Setting the text fires AmountWatcher, so the preview updates to the full balance at
        // once.
        binding.amountInput.setText(ticketSection.valueText.getText().toString());
    }

    private void onSubmitClick(View v) {
        String amount = binding.amountInput.getText().toString();
        // Only positive multiples of 10 pass: "30" is sent, while "", "0", "25" or "12.5" is
        // rejected with a tip.
        if (NumberUtils.toFloat(amount) <= 0 || NumberUtils.toFloat(amount) % 10 != 0) {
            showTip("请输入10的倍数");
            return;
        }
        showLoadingDialogWithMessage(getString(StringRes8.loadingMessage));
        viewModel.exchange(amount, String.valueOf(rate));
    }


    /**
     * The watcher is detached first so no more text callbacks reach a fragment being removed. The
     * "exchange" result with an empty Bundle is then set before the back stack is popped.
     */
    public void closePage() {
        if (watcher != null) {
            binding.amountInput.removeTextChangedListener(watcher);
            watcher = null;
        }
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        manager.setFragmentResult("exchange", new Bundle());
        manager.popBackStack();
    }

    public static class AmountWatcher implements TextWatcher {
        /**
         * A weak reference keeps the watcher from holding the fragment in memory; each use checks
         * get() for null.
         */
        public final WeakReference<ExchangeFragment> ownerRef;

        public AmountWatcher(ExchangeFragment owner) {
            this.ownerRef = new WeakReference<>(owner);
        }

        public void clearOwner() {
            ownerRef.clear();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any failure, such as a lone "." that Float.parseFloat rejects, is logged and leaves
            // resultText unchanged.
            try {
                String text = s.toString().trim();
                if (text.isEmpty()) return;
                int pos = text.indexOf(".");
                int length = text.length() - pos;
                // Keep at most two decimal places
                if (pos >= 0 && length > 3) {
                    // For "12.345", pos is 2 and length is 4, so the text becomes "12.34"; setText
                    // runs this watcher again on the shortened text before this call goes on.
                    text = text.substring(0, pos + 3);
                    if (ownerRef.get() != null) {
                        ownerRef.get().binding.amountInput.setText(text);
                        ownerRef.get().binding.amountInput.setSelection(text.length());
                    }
                }
                // Drops one trailing zero after a decimal point: "1.00" becomes "1.0".
                if (pos >= 0 && text.endsWith("00")) {
                    text = text.substring(0, text.length() - 1);
                    if (ownerRef.get() != null) {
                        ownerRef.get().binding.amountInput.setText(text);
                        ownerRef.get().binding.amountInput.setSelection(text.length());
                    }
                }
                if (ownerRef.get() != null) {
                    // The preview is the input divided by rate: "30" at rate 10 gives 3 before the
                    // shared decimal format.
                    float coin = Float.parseFloat(text.trim()) / ownerRef.get().rate;
                    String amount = DetailsIndexCache.getDecimalFormat().format(coin);
                    ownerRef.get().binding.resultText.setText(amount);
                }
            } catch (Exception e) {
                Log.e("GsExchange", "afterTextChanged: ", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clearOwner also empties the weak reference, so any later callback on the watcher finds
        // no owner and skips its UI updates.
        if (watcher != null) {
            binding.amountInput.removeTextChangedListener(watcher);
            watcher.clearOwner();
            watcher = null;
        }
    }
}
