/*
 * Publishes a paid or free match write-up for one or two matches passed in through the launch
 * intent. initViews reads the params extra, onPostInit creates the view model, and bindEvents
 * loads the match data and the publish rule, so the view model must exist before bindEvents and
 * initData run. Loaded matches fill the two match views, and the user enters a title, a reason and
 * a price. collectAndSubmit checks the form, then checks the title and the reason as content
 * before calling publish. The matchIds, params and inspectionFlagged fields carry state between
 * these callbacks.
 */
package com.fennevo.mobile.kqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.data.bean.InspectionType;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.kqd1.ui.home.widget.ComInfoDialog;
import com.fennevo.mobile.kqd2.model.entity.MatchInfoBean;
import com.fennevo.mobile.kqd2.model.entity.MaterialOddViewModel;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishMatch;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishMatchViewModel;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishParams;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqBody;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqMatch;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqMatchOdd;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishRule;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishSuccessEvent;
import com.fennevo.mobile.kqd2.model.entity.OddInfoBean;
import com.fennevo.mobile.kqd2.view.ui.dialog.MaterialToastDialog;
import com.fennevo.mobile.kqd2.view.widget.MaterialPriceSelectorView;
import com.fennevo.mobile.kqd2.view.widget.MaterialPublishMatchView;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.MaterialPublishViewModel;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ClickThrottle2;
import com.app.mobile1.SearchHelper;
import com.app.mobile1.ResIds;
import com.app.mobile1.TouchOutsideHelper;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.Resource;
import com.app.mobile1.StringResIds;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.SimpleTextWatcher;
import com.app.mobile1.StringConstants;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.UserSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserPrivacyDialogActivity extends BaseRefreshActivity {

    /**
     * Assigned in onPostInit; each load, reload and publish call and every observer in
     * observeViewModel goes through it.
     */
    public MaterialPublishViewModel viewModel;
    public PlaceholderView placeholderView;
    public ImageView backButton;
    public TextView submitButton;
    public MaterialPublishMatchView firstMatchView;
    public MaterialPublishMatchView secondMatchView;
    public View dividerView;
    public EditText titleInput;
    public EditText reasonInput;
    public MaterialPriceSelectorView priceSelector;

    /**
     * Stays null when the intent has no "params" extra of this type, yet showMatches and the
     * publish-success observer read it without a null check.
     */
    public MaterialPublishParams params;
    /**
     * Filled once in bindEvents and reused by the page-error retry and by requestMatches, so both
     * reload the same matches in the same order.
     */
    public List<String> matchIds = new ArrayList<>();
    /**
     * When false, submitWithInspection posts the request straight away and skips both content
     * checks.
     */
    public boolean needInspection = true;
    // Set when the title check replaced the title text with a highlighted version
    public boolean inspectionFlagged = false;

    /**
     * A null owner, or an owner that is neither a Fragment nor an Activity, starts nothing. For a
     * Fragment, its host activity is the intent's context, but the fragment itself starts the
     * activity.
     */
    public static void start(LifecycleOwner lifecycle, MaterialPublishParams params) {
        if (lifecycle == null) {
            return;
        }
        if (lifecycle instanceof Fragment) {
            Intent intent = new Intent(((Fragment) lifecycle).getActivity(), UserPrivacyDialogActivity.class);
            intent.putExtra("params", params);
            ((Fragment) lifecycle).startActivity(intent);
        } else if (lifecycle instanceof Activity) {
            Intent intent = new Intent((Activity) lifecycle, UserPrivacyDialogActivity.class);
            intent.putExtra("params", params);
            ((Activity) lifecycle).startActivity(intent);
        }
    }

    /**
     * Compares the event point with the view's bounds in window coordinates. The strict
     * comparisons put a touch on the edge outside: with left 100 and width 200, right is 300, so x
     * = 300 counts as outside. Returns false for null and for any view that is not an EditText.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Uses reloadMatches rather than loadMatches, so results arrive on refreshedMatchesLiveData
     * and update the existing match views without rebinding them.
     */
    public final void requestMatches() {
        viewModel.reloadMatches(matchIds);
    }

    /**
     * The loading dialog shown here is dismissed by the publishResultLiveData observer when the
     * result comes back.
     */
    public final void submitRequest(MaterialPublishReqBody reqBody) {
        showLoadingDialog();
        viewModel.publish(reqBody);
    }

    /**
     * Checks run in a fixed order: selected odds for each visible match, at least one match,
     * title, reason, then price. The first failure shows a toast dialog and stops. Lengths are
     * taken after trimming, so a 12-character title padded to 60 with spaces passes as 12.
     */
    public final void collectAndSubmit() {
        MaterialPublishReqBody reqBody = new MaterialPublishReqBody();
        List<MaterialPublishReqMatch> matchList = new ArrayList<>();

        // A visible view whose getData is null is skipped without a toast. If both views are
        // skipped, the empty-list check below rejects the form.
        if (firstMatchView.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel matchViewModel = firstMatchView.getData();
            if (matchViewModel != null) {
                List<MaterialOddViewModel> selectedOdds = matchViewModel.getSelectOdd();
                if (selectedOdds == null || selectedOdds.isEmpty()) {
                    showMaterialToast(StringConstants.SELECT_ODD_TIP);
                    return;
                }
                matchList.add(buildMatchRequest(matchViewModel));
            }
        }
        if (secondMatchView.getVisibility() == View.VISIBLE) {
            MaterialPublishMatchViewModel matchViewModel = secondMatchView.getData();
            if (matchViewModel != null) {
                List<MaterialOddViewModel> selectedOdds = matchViewModel.getSelectOdd();
                if (selectedOdds == null || selectedOdds.isEmpty()) {
                    showMaterialToast(StringConstants.SELECT_ODD_TIP);
                    return;
                }
                matchList.add(buildMatchRequest(matchViewModel));
            }
        }

        // Filled before validation; the author name is empty when there is no logged-in user.
        reqBody.setLevelLabel("");
        UserInfo userInfo = UserSession.getUserInfo();
        reqBody.setAuthorName(userInfo != null ? userInfo.getNickName() : "");

        if (matchList.isEmpty()) {
            showMaterialToast(StringConstants.SELECT_ODD_TIP);
            return;
        }

        reqBody.setMatchList(matchList);

        String title = titleInput.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showMaterialToast(getString(StringResIds.publish_title_empty));
            return;
        }
        // Title must be 10 to 50 characters: "abc" fails as too short, and 51 characters fails as
        // too long.
        if (title.length() < 10) {
            showMaterialToast(getString(StringResIds.publish_title_too_short));
            return;
        }
        if (title.length() > 50) {
            showMaterialToast(getString(StringResIds.publish_title_too_long));
            return;
        }
        reqBody.setTitle(title);

        String reason = reasonInput.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            showMaterialToast(getString(StringResIds.publish_reason_empty));
            return;
        }
        // Reason must be 30 to 1000 characters after trimming.
        if (reason.length() < 30) {
            showMaterialToast(getString(StringResIds.publish_reason_too_short));
            return;
        }
        if (reason.length() > 1000) {
            showMaterialToast(getString(StringResIds.publish_reason_too_long));
            return;
        }
        reqBody.setReason(reason);

        String price = getPrice();
        String payType = priceSelector.getPayType();

        // An empty price asks the user to confirm a free publish. Only onConfirm continues, with
        // price and pay type both "0". Cancel keeps the form unchanged.
        if (TextUtils.isEmpty(price)) {
            final CommonDialog dialog = new CommonDialog(this,
                    getString(StringResIds.publish_free_title),
                    getString(StringResIds.publish_free_message));
            dialog.show();
            dialog.setConfirmText(getString(StringResIds.confirm));
            dialog.setListener(new CommonDialog.ButtonListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    reqBody.setPrice("0");
                    reqBody.setPayType("0");
                    submitWithInspection(reqBody);
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            // Without this return the request would be sent before the user answers the dialog.
            return;
        }

        // A price of "0" is treated as free: the selector's pay type is dropped. For example,
        // price "5" keeps the selector's pay type, while "0" forces pay type "0".
        if (!"0".equals(price)) {
            reqBody.setPrice(price);
            reqBody.setPayType(payType);
        } else {
            reqBody.setPrice("0");
            reqBody.setPayType("0");
        }

        submitWithInspection(reqBody);
    }

    public final void closeDialog() {
        finish();
    }

    public final String getPrice() {
        return priceSelector.getPrice();
    }

    /**
     * Ignores a null field and catches exceptions from setText. Setting text fires the text
     * watchers, so the submit button state is recomputed.
     */
    public final void setTextSafely(EditText editText, SpannableString content) {
        if (editText != null) {
            try {
                editText.setText(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * List position i is paired with params' match list position i to get team ranks, so params
     * must hold at least as many matches as positions used. Only the first two entries are shown.
     * A single entry hides the second view and the divider.
     */
    public final void showMatches(List<MaterialPublishMatchViewModel> list) {
        boolean multi = list.size() > 1;
        MaterialPublishMatchViewModel matchViewModel = list.get(0);
        MaterialPublishMatch match = params.getMatchList().get(0);
        String homeRank = match.getHostTeamRank();
        String awayRank = match.getGuestTeamRank();
        firstMatchView.bindMatch(matchViewModel, multi, homeRank, awayRank);
        if (multi) {
            matchViewModel = list.get(1);
            match = params.getMatchList().get(1);
            homeRank = match.getHostTeamRank();
            awayRank = match.getGuestTeamRank();
            secondMatchView.bindMatch(matchViewModel, multi, homeRank, awayRank);
            secondMatchView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            secondMatchView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the data of the views without ranks and without changing visibility. A one-item list
     * leaves the second view as it was.
     */
    public final void refreshMatches(List<MaterialPublishMatchViewModel> list) {
        boolean multi = list.size() > 1;
        MaterialPublishMatchViewModel matchViewModel = list.get(0);
        firstMatchView.updateMatch(matchViewModel, multi);
        if (multi) {
            matchViewModel = list.get(1);
            secondMatchView.updateMatch(matchViewModel, multi);
        }
    }

    /**
     * The confirm button only dismisses the dialog; cancel does nothing.
     */
    public final void showMaterialToast(String message) {
        final MaterialToastDialog toast = new MaterialToastDialog(this, message, false);
        toast.show();
        toast.setOnConfirmListener(new ComInfoDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                toast.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void initData() {
        // The retry uses loadMatches, so its result goes to matchesLiveData and rebinds the page.
        // With no match ids, tapping retry does nothing.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchIds != null && !matchIds.isEmpty()) {
                    showPageLoading();
                    viewModel.loadMatches(matchIds);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps in quick succession are dropped, so a double tap cannot start two
                // validation and publish runs.
                if (ClickThrottle2.isRapidClick()) {
                    return;
                }
                collectAndSubmit();
            }
        });
        ViewTracker.INSTANCE.attachShockListeners(submitButton);

        // Each watcher reads the other field fresh so the button reflects both fields after every
        // edit.
        titleInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String title = s.toString().trim();
                    String reason = reasonInput.getText().toString().trim();
                    updateSubmitEnabled(title, reason);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        reasonInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String title = titleInput.getText().toString().trim();
                    String reason = s.toString().trim();
                    updateSubmitEnabled(title, reason);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        observeViewModel();
    }

    /**
     * Needs only both trimmed fields to be non-empty. Length limits are enforced later, in
     * collectAndSubmit.
     */
    public final void updateSubmitEnabled(String title, String reason) {
        submitButton.setEnabled(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(reason));
        submitButton.setSelected(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(reason));
    }

    @Override
    public void applyStatusBar() {
        StatusBarHelper.with(this)
                .barColor(ColorRes2.transparent)
                .statusBarColor(getStatusBarColor())
                .darkFont(false)
                .apply();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_material_publish;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Match ids are collected in list order, and null entries are skipped. The page loads only
     * when at least one id was found. The publish rule is requested in every case, even without
     * params.
     */
    @Override
    public void bindEvents() {
        if (params != null) {
            List<MaterialPublishMatch> list = params.getMatchList();
            if (list != null && !list.isEmpty()) {
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    MaterialPublishMatch item = list.get(index);
                    if (item != null) {
                        matchIds.add(item.getMatchId());
                    }
                }
                if (!matchIds.isEmpty()) {
                    showPageLoading();
                    viewModel.loadMatches(matchIds);
                }
            }
        }
        viewModel.loadPublishRule();
    }

    @Override
    public void onPostInit() {
        // Must run before bindEvents and initData, which both call into viewModel.
        viewModel = getViewModel(MaterialPublishViewModel.class);
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Only ACTION_DOWN is checked. The event is always passed to super, so a tap that hides the
     * keyboard still reaches the view under it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, ev)) {
                TouchOutsideHelper.hideKeyboard(getActivityContext());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initViews() {
        // The refresh layout is initialised and then both pull-to-refresh and load-more are
        // disabled. Loading and error states go through the placeholder view instead.
        placeholderView = findViewTyped(ResIds.placeholder_view);
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setRefreshEnabled(false);
        backButton = findViewTyped(ResIds.iv_back);
        submitButton = findViewTyped(ResIds.tv_submit);
        firstMatchView = findViewTyped(ResIds.match_view_first);
        secondMatchView = findViewTyped(ResIds.match_view_second);
        dividerView = findViewTyped(ResIds.match_divider);
        titleInput = findViewTyped(ResIds.et_title);
        reasonInput = findViewTyped(ResIds.et_reason);
        priceSelector = findViewTyped(ResIds.price_selector);

        // Leaves params null if the extra is missing or of another type.
        Intent intent = getIntent();
        if (intent != null) {
            Serializable obj = intent.getSerializableExtra("params");
            if (obj instanceof MaterialPublishParams) {
                params = (MaterialPublishParams) obj;
            }
        }
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void onBackPressed() {
        closeDialog();
        super.onBackPressed();
    }

    /**
     * The caller has already checked that the selected odds are non-empty, so index 0 is present.
     * The first odd fills ods and ptResult, and a second odd fills the "both" fields.
     */
    public final MaterialPublishReqMatch buildMatchRequest(MaterialPublishMatchViewModel matchViewModel) {
        MaterialPublishReqMatch match = new MaterialPublishReqMatch();
        List<MaterialOddViewModel> selectOdds = matchViewModel.getSelectOdd();
        MatchInfoBean matchBean = matchViewModel.getMatch();

        MaterialOddViewModel odd1 = selectOdds.get(0);
        if (odd1 != null) {
            match.setOds(odd1.getValue());
            match.setPtResult(odd1.getPtsResult(matchBean.getSportType()));
        }
        if (selectOdds.size() > 1) {
            MaterialOddViewModel odd2 = selectOdds.get(1);
            if (odd2 != null) {
                match.setBothOds(odd2.getValue());
                match.setBothPtResult(odd2.getPtsResult(matchBean.getSportType()));
            }
        }

        if (matchBean != null) {
            String playType = matchViewModel.getPlayType();
            match.setGuestTeamName(matchBean.getGuestTeamName());
            match.setHostTeamName(matchBean.getHostTeamName());
            match.setLabels(matchBean.getLabels());
            match.setLeagueId(matchBean.getLeagueId());
            match.setLeagueName(matchBean.getLeagueName());
            match.setMatchId(matchBean.getMatchId());
            match.setMatchStatus(matchBean.getStatus());
            // The match time string is parsed as a long and sent in the form "yyyy-MM-dd
            // HH:mm:ss".
            match.setMatchTime(DateFormatter.format(NumberUtils.parseLong(matchBean.getMatchTime()),
                    "yyyy-MM-dd HH:mm:ss"));
            match.setPlayType(playType);
            match.setSportId(matchBean.getSportType());

            // Without a play odd, the request keeps the match fields but has no hp and no
            // matchOdd.
            OddInfoBean odd = matchViewModel.getPlayOdd();
            if (odd == null) {
                return match;
            }

            // Play type decides hp and draw. Types "1", "3" and "5" get hp from getOvalueNum, and
            // every other type gets "". Draw is getValueForTypeX for "2" and "5", getOvalueNum for
            // "3", and getOvalue otherwise. So "5" gives both hp and the X value, and "4" gives
            // empty hp and getOvalue.
            boolean hasHp = "1".equals(playType) || "3".equals(playType) || "5".equals(playType);
            match.setHp(hasHp ? odd.getOvalueNum() : "");

            MaterialPublishReqMatchOdd matchOdd = new MaterialPublishReqMatchOdd();
            matchOdd.setWin(odd.getValueForType1());
            String drawValue = "2".equals(playType) || "5".equals(playType)
                    ? odd.getValueForTypeX() : "3".equals(playType)
                    ? odd.getOvalueNum() : odd.getOvalue();
            matchOdd.setDraw(drawValue);
            matchOdd.setLose(odd.getValueForType2());
            matchOdd.setPlayType(odd.getTypeId());
            matchOdd.setHp(hasHp ? odd.getOvalueNum() : "");
            match.setMatchOdd(matchOdd);
        }

        return match;
    }

    public final void observeViewModel() {
        // The placeholder is hidden first in every case. A non-empty list shows the submit button
        // and binds the matches. A null result, or an empty list, shows an error page and hides
        // the submit button.
        viewModel.matchesLiveData.observe(this, new Observer<Resource<List<MaterialPublishMatchViewModel>>>() {
            @Override
            public void onChanged(Resource<List<MaterialPublishMatchViewModel>> result) {
                hidePlaceholder();
                if (result != null) {
                    List<MaterialPublishMatchViewModel> list = result.getData();
                    if (list != null && !list.isEmpty()) {
                        submitButton.setVisibility(View.VISIBLE);
                        showMatches(list);
                        return;
                    }
                    String message = result.getErrorMsg();
                    showErrorMessage(TextUtils.isEmpty(message) ? getString(StringResIds.load_failed) : message);
                } else {
                    showErrorMessage(getString(StringResIds.load_failed));
                }
                submitButton.setVisibility(View.GONE);
            }
        });

        // A failed reload only shows a toast, so the filled-in form stays on screen.
        viewModel.refreshedMatchesLiveData.observe(this, new Observer<Resource<List<MaterialPublishMatchViewModel>>>() {
            @Override
            public void onChanged(Resource<List<MaterialPublishMatchViewModel>> result) {
                String message = null;
                if (result != null) {
                    List<MaterialPublishMatchViewModel> list = result.getData();
                    if (list != null && !list.isEmpty()) {
                        refreshMatches(list);
                        return;
                    }
                    message = result.getErrorMsg();
                    if (TextUtils.isEmpty(message)) {
                        message = getString(StringResIds.load_failed);
                    }
                } else {
                    message = getString(StringResIds.load_failed);
                }
                ToastUtil.show(message);
            }
        });

        // On success, an event is posted under the "KEY_MATERIAL_PUBLISH_SUCCESS" key,
        // CapaCaptureActivity opens with the returned data and params' match-select flag, and this
        // screen closes.
        viewModel.publishResultLiveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                dismissLoading();
                if (result != null) {
                    if (result.isSuccessed()) {
                        LiveEventBus
                                .get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class)
                                .post(new MaterialPublishSuccessEvent());
                        CapaCaptureActivity.launch(UserPrivacyDialogActivity.this, result.getData(),
                                params.isFromMatchSelect());
                        finish();
                    } else {
                        String message = result.getErrorMsg();
                        // Error 80037 or this message: reload the match odds before retrying
                        if (80037 == result.getErrorCode() ||
                                StringConstants.RELOAD_MATCHES_TIP.equals(message)) {
                            requestMatches();
                            ToastUtil.show(StringConstants.RELOAD_MATCHES_TIP);
                        } else {
                            ToastUtil.show(TextUtils.isEmpty(message) ? getString(StringResIds.load_failed) : message);
                        }
                    }
                } else {
                    ToastUtil.show(getString(StringResIds.load_failed));
                }
            }
        });

        // Applies the rule to the price selector only on success with non-null data; failures are
        // ignored silently.
        viewModel.publishRuleLiveData.observe(this, new Observer<Resource<MaterialPublishRule>>() {
            @Override
            public void onChanged(Resource<MaterialPublishRule> result) {
                dismissLoading();
                if (result != null && result.isSuccessed()) {
                    MaterialPublishRule rule = result.getData();
                    if (rule != null) {
                        priceSelector.setPublishRule(rule);
                    }
                }
            }
        });
    }

    /**
     * Checks the title with type 1. onResult replaces the title with highlighted text, sets
     * inspectionFlagged and goes on to the reason check. onError clears the flag. Code 200
     * continues to the reason check, and any other code shows a toast and stops.
     */
    public final void checkTitleInspection(final MaterialPublishReqBody reqBody) {
        SearchHelper.getInstance().searchWithHighlight(1,
                reqBody.getTitle(), InspectionType.MATERIAL_COMMENT, this, new SearchHelper.SearchResultCallback() {
                    @Override
                    public void onResult(SpannableString result) {
                        setTextSafely(titleInput, result);
                        inspectionFlagged = true;
                        checkReasonInspection(reqBody);
                    }

                    @Override
                    public void onError(int code) {
                        inspectionFlagged = false;
                        if (code == 200) {
                            checkReasonInspection(reqBody);
                        } else {
                            ToastUtil.show("\u60a8\u53d1\u5e03\u7684\u5185\u5bb9\u6709\u5e7f\u544a\u5acc\u7591\uff0c\u8bf7\u91cd\u65b0\u7f16\u8f91");
                        }
                    }
                });
    }

    /**
     * Checks the reason with type 2. onResult only highlights the reason text and sends nothing.
     * onError sends the request only if the title was not flagged. So a publish happens only when
     * the title check ends in onError(200) and the reason check also ends in onError.
     */
    public final void checkReasonInspection(final MaterialPublishReqBody reqBody) {
        SearchHelper.getInstance().searchWithHighlight(2,
                reqBody.getReason(), InspectionType.MATERIAL_COMMENT, this, new SearchHelper.SearchResultCallback() {
                    @Override
                    public void onResult(SpannableString result) {
                        setTextSafely(reasonInput, result);
                    }

                    @Override
                    public void onError(int code) {
                        if (!inspectionFlagged) {
                            submitRequest(reqBody);
                        }
                    }
                });
    }

    /**
     * All submit paths, including the free-price confirm, pass through here.
     */
    public final void submitWithInspection(MaterialPublishReqBody reqBody) {
        if (needInspection) {
            checkTitleInspection(reqBody);
        } else {
            submitRequest(reqBody);
        }
    }
}
