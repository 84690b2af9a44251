/*
 * Shows one expert post, free or paid. Launch parameters go into MaterialViewModel3, the detail
 * loads, and the page binds the title, author, matches, reason text, price and wallet balance.
 * Binding the author also loads that author's other posts and a ranking strip, plus buyer records
 * when the viewer wrote the post. bindDetail and updateActionVisibility pick which buy, unlock and
 * hint panels show, based on who is viewing, the price, purchase and follow state, and the
 * prophecy result. Purchases and follows go through the view model, and each success rebinds from
 * the shared materialDetail field. LiveEventBus keys carry video show and close signals, suffixed
 * with fromActivityCode, along with login, logout, follow-change and purchase events.
 */
package com.fennevo.mobile.kqd2.view.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.mobile1.AuthGuard;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutFactory;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.Resource;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.LoginNavigator;
import com.app.mobile1.MaterialAdapter;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.MaterialViewModel3;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.RankingAdapter3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ResultCallback11;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.StringConstants;
import com.app.mobile1.StringRes6;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.StringUtils6;
import com.app.mobile1.StringUtils7;
import com.app.mobile1.TimeUtil;
import com.app.mobile1.ToastHelper;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.ViewTracker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.event.FloatWindowEvent;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.common.manager.levitation.FloatWindowManager;
import com.fennevo.mobile.common.widget.FollowLayout1;
import com.fennevo.mobile.common.widget.dialog.ConfirmCancleDialog;
import com.fennevo.mobile.kqd1.data.MaterialDetailParams;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd2.entity.MaterialLabel;
import com.fennevo.mobile.kqd2.entity.MaterialLabelCreator;
import com.fennevo.mobile.kqd2.model.entity.EventMtlBuyBean;
import com.fennevo.mobile.kqd2.model.entity.MaterialBuy;
import com.fennevo.mobile.kqd2.model.entity.MaterialConfigUtil;
import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.fennevo.mobile.kqd2.model.entity.MaterialDetail;
import com.fennevo.mobile.kqd2.model.entity.MaterialDetailAuthor;
import com.fennevo.mobile.kqd2.model.entity.MaterialDetailMatch;
import com.fennevo.mobile.kqd2.model.entity.MaterialDetailWallet;
import com.fennevo.mobile.kqd2.model.entity.ProphecyListBean;
import com.fennevo.mobile.kqd2.view.widget.MaterialDetailMatchView;
import com.fennevo.mobile.kqd2.view.widget.MaterialDetailPayDetailDialog;
import com.fennevo.mobile.kqd2.widget.MaterialLabelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 专家帖子详情页
 */
@Route(path = "/INFORMATION/InGalActivity")
public class InGalActivity extends SystemBarActivity {

    // region 页面状态

    public boolean showVideo;
    /**
     * Read from the launch params in onPostInit and appended to the MATERIAL_LIVE_SHOW_VIDEO and
     * MATERIAL_LIVE_CLOSE_VIDEO keys, so the key depends on the code, e.g. code 7 gives
     * "MATERIAL_LIVE_SHOW_VIDEO7". showVideo, read in the same place, decides in bindEvents
     * whether the show event is posted at all.
     */
    public int fromActivityCode;
    // endregion

    // region 控件区

    public CountDownTimer countDownTimer;
    /**
     * Returned by getPlaceholderView. The retry listener set in initData reloads the detail, and
     * the detail observer hides the placeholder on every result, success or not.
     */
    public PlaceholderView placeholderView;
    public MaterialViewModel3 viewModel;
    /**
     * Set once the author's other posts (and, below, the ranking) arrive non-empty.
     * updateDetailPanel uses them to choose between the post list and the ranking strip. Neither
     * is ever reset to false, so a later empty response keeps the earlier choice.
     */
    public boolean materialListLoaded = false;
    public boolean rankingLoaded = false;
    /**
     * Handed to RankingAdapter3 in initViews as its starting data. The ranking observer then
     * replaces the adapter data with setNewData, so later results do not go through this list.
     */
    public List<ProphecyListBean.RankingBean> rankingList = new ArrayList<>();
    public MaterialAdapter materialAdapter;
    public RankingAdapter3 rankingAdapter;
    /**
     * Starts empty and is replaced only by non-empty buy-record responses, so it is never null.
     * updateBuyEntry needs it non-empty before showing the payment detail entry, and the payment
     * detail dialog is filled from it.
     */
    public List<MaterialBuy> buyRecords = new ArrayList<>();
    /**
     * Starts as an empty object, so the null checks in click handlers pass before loading
     * finishes. The detail observer replaces it with each successful result. Like, follow,
     * purchase and several helpers read this field rather than an argument.
     */
    public MaterialDetail materialDetail = new MaterialDetail();
    /**
     * True between a purchase request and its shareDetailLiveData result. Only while it is true
     * does that observer show the success toast. The observer clears it on every outcome.
     */
    public boolean buyInProgress = false;

    public ImageView backButton;

    public ImageView shareIcon;

    public TextView titleText;
    public TextView playTypeText;
    public TextView dateText;
    public TextView countdownText;
    public ImageView resultIcon;

    public ImageView avatarImage;
    public TextView nicknameText;
    public LinearLayout consultLayout;

    public MaterialLabelView labelView;
    public TextView weekRecordText;
    public TextView streakText;

    public FollowLayout1 followLayout;

    public MaterialDetailMatchView matchView1;
    public MaterialDetailMatchView matchView2;
    public View dividerView;

    public RelativeLayout buyPanel;
    public LinearLayout giftLayout;
    public TextView priceSoldText;
    public ImageView payTypeIcon;
    public LinearLayout payDetailLayout;
    public TextView soldCountText;
    public TextView reasonText;
    public TextView viewCountText;

    public RelativeLayout unlockPanel;
    public TextView recommendHintText;

    public ImageView likeIcon;
    public TextView likeCountText;
    public ViewGroup likeLayout;
    public LinearLayout detailPanel;

    public LinearLayout authorClickLayout;
    public RecyclerView materialRecycler;
    public LinearLayout bottomPanel;
    public LinearLayout rankingEntry;
    public RecyclerView rankingRecycler;

    // 底部操作栏组件集合
    public LinearLayout followHintLayout;  // 关注提示布局
    public TextView followTextView;
    public ViewGroup lockedHintLayout;     // 推荐详情锁定提示布局
    public TextView walletBalanceText;
    public TextView payButton;
    public TextView priceUnitText;
    public ImageView payIconAlt;
    public ImageView integralIcon;
    public LinearLayout unlockedLayout;  // 可交互内容布局
    public ImageView sellIcon;

    // 登录引导布局
    public RelativeLayout loginHintLayout;
    // endregion

    /**
     * 根据参数对象进入详情页（公共入口）。
     */
    public static void launch(LifecycleOwner activity, MaterialDetailParams params) {
        // A null owner has nothing to start the activity from, so the call is dropped.
        if (activity == null) return;


        // A Fragment owner builds the intent from its host activity and starts it through the
        // fragment. The params travel under the "params" key, which onPostInit reads back with
        // getSerializableExtra.
        if (activity instanceof Fragment) {
            Fragment fragment = (Fragment) activity;
            Intent it = new Intent(fragment.getActivity(), InGalActivity.class);
            it.putExtra("params", params);
            fragment.startActivity(it);
            return;
        }


        // A LifecycleOwner that is neither a Fragment nor an Activity falls through both checks,
        // and nothing is started.
        if (activity instanceof Activity) {
            Activity fragment = (Activity) activity;
            Intent intent = new Intent(fragment, InGalActivity.class);
            intent.putExtra("params", params);
            fragment.startActivity(intent);
            return;
        }
    }

    // region 初始化

    @Override
    public int getLayoutId() {
        return LayoutRes4.inGal;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void initStatusBar() {
        // Sets a transparent status bar with light (not dark) font, laid out against the view
        // returned by getTitleBar.
        StatusBarHelper.with(this).statusBarColor(ColorRes2.transparent).titleBar(getTitleBar())
                .statusBarDarkFont(false).init();
    }

    @Override
    public void initViews() {
        // 辅助组件
        placeholderView = (PlaceholderView) findView(ViewIds5.ce);
        // 顶部区域
        backButton = (ImageView) findView(ViewIds5.jc5);
        shareIcon = (ImageView) findView(ViewIds5.o4);

        titleText = (TextView) findView(ViewIds5.i0);
        // Fake bold makes the title look heavier through its paint, without needing a bold
        // typeface.
        titleText.getPaint().setFakeBoldText(true);
        playTypeText = (TextView) findView(ViewIds5.ccp);
        dateText = (TextView) findView(ViewIds5.j0v);
        countdownText = (TextView) findView(ViewIds5.ccj);
        resultIcon = (ImageView) findView(ViewIds5.cco);

        // 作者区

        avatarImage = (ImageView) findView(ViewIds5.j3l);
        nicknameText = (TextView) findView(ViewIds5.ctv);
        consultLayout = (LinearLayout) findView(ViewIds5.cwp);
        labelView = (MaterialLabelView) findView(ViewIds5.cah);
        weekRecordText = (TextView) findView(ViewIds5.ccd);
        streakText = (TextView) findView(ViewIds5.ccb);
        followLayout = (FollowLayout1) findView(ViewIds5.cc6);

        // 比赛区

        matchView1 = (MaterialDetailMatchView) findView(ViewIds5.ccf);
        matchView2 = (MaterialDetailMatchView) findView(ViewIds5.cca);
        dividerView = findView(ViewIds5.cct);

        // 购买区

        buyPanel = (RelativeLayout) findView(ViewIds5.cnz);
        giftLayout = (LinearLayout) findView(ViewIds5.cne);
        priceSoldText = (TextView) findView(ViewIds5.cni);
        payTypeIcon = (ImageView) findView(ViewIds5.cnh);
        payDetailLayout = (LinearLayout) findView(ViewIds5.cn1);
        soldCountText = (TextView) findView(ViewIds5.cnq);
        reasonText = (TextView) findView(ViewIds5.cn4);
        viewCountText = (TextView) findView(ViewIds5.cc9);

        // 解锁区

        unlockPanel = (RelativeLayout) findView(ViewIds5.cc3);
        recommendHintText = (TextView) findView(ViewIds5.ccm);
        likeIcon = (ImageView) findView(ViewIds5.cfr);
        likeCountText = (TextView) findView(ViewIds5.cck);
        likeLayout = (ViewGroup) findView(ViewIds5.ccv);

        // 详情区

        detailPanel = (LinearLayout) findView(ViewIds5.ccn);
        authorClickLayout = (LinearLayout) findView(ViewIds5.ccc);

        // 帖子布局
        materialRecycler = (RecyclerView) findView(ViewIds5.ccy);
        // The author's other posts scroll vertically. Tapping an item opens that post through
        // LoginChecker, as set up in initData.
        materialRecycler.setLayoutManager(LayoutFactory.createVerticalLayoutManager(getActivityContext()));
        materialAdapter = new MaterialAdapter();
        materialAdapter.setShowExtras(false);
        materialRecycler.setAdapter(materialAdapter);
        bottomPanel = (LinearLayout) findView(ViewIds5.ccx);
        rankingEntry = (LinearLayout) findView(ViewIds5.ccw);
        rankingRecycler = (RecyclerView) findView(ViewIds5.ccg);
        // The ranking strip scrolls horizontally and starts from the empty rankingList until the
        // ranking observer fills it.
        rankingRecycler.setLayoutManager(LayoutFactory.createHorizontalLayoutManager(getActivityContext()));
        rankingAdapter = new RankingAdapter3(rankingList);
        rankingRecycler.setAdapter(rankingAdapter);

        // 底部操作栏组件

        followHintLayout = (LinearLayout) findView(ViewIds5.c5s);
        followTextView = (TextView) findView(ViewIds5.c58);
        lockedHintLayout = (ViewGroup) findView(ViewIds5.c5z);

        walletBalanceText = (TextView) findView(ViewIds5.pe);
        payButton = (TextView) findView(ViewIds5.c5q);

        // 登录引导布局
        loginHintLayout = (RelativeLayout) findView(ViewIds5.c5i);

        priceUnitText = (TextView) findView(ViewIds5.c5e);
        payIconAlt = (ImageView) findView(ViewIds5.c51);
        integralIcon = (ImageView) findView(ViewIds5.c5h);
        unlockedLayout = (LinearLayout) findView(ViewIds5.c54);
        sellIcon = (ImageView) findView(ViewIds5.cm9);

        // 处理全局提示文本
        TextView tipText = (TextView) findView(ViewIds5.c5r);
        // The disclaimer is assembled once from fixed text around StringConstants.DISCLAIMER_TERM
        // and is not touched again by this class.
        tipText.setText(new StringBuilder().append("以上仅代表专家个人观点，不构成实际")
                .append(StringConstants.DISCLAIMER_TERM)
                .append("建议").toString());
    }

    @Override
    public void initData() {
        // Retry puts the page back into its loading state and reloads. The result arrives through
        // detailLiveData, whose observer hides the placeholder again.
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            viewModel.loadMaterialDetail();
        });

        // 顶部区域
        backButton.setOnClickListener(v -> exitPage());

        shareIcon.setOnClickListener(v -> {
        });

        // 作者区

        avatarImage.setOnClickListener(v -> {
            // The avatar, the consult row and the author row all open the same
            // CpVipFloatPanelActivity.openQrCode call with the author's user id and the argument
            // 3. Each does nothing until a detail with an author has loaded.
            if (materialDetail != null && materialDetail.getAuthorVo() != null) {
                CpVipFloatPanelActivity.openQrCode(getActivityContext(), materialDetail.getAuthorVo().getUserId(),3);
            }

        });

        consultLayout.setOnClickListener(v -> {
            if (materialDetail != null && materialDetail.getAuthorVo() != null) {
                CpVipFloatPanelActivity.openQrCode(getActivityContext(), materialDetail.getAuthorVo().getUserId(),3);
            }

        });

        followLayout.setOnClickListener(v -> onFollowAction());
        ViewTracker tracker = ViewTracker.INSTANCE;

        tracker.attachShockListeners(followLayout);
        // The dialog is shown first, then setData fills it with the current buyRecords and the
        // post's pay type. buyRecords is never null here because it starts empty and is only
        // replaced by non-empty lists.
        payDetailLayout.setOnClickListener(v -> {
            // 打开支付明细
            if (buyRecords != null) {
                MaterialDetailPayDetailDialog dialog = new MaterialDetailPayDetailDialog(this);
                dialog.show();
                dialog.setData(buyRecords, materialDetail.getPayType());
            }
        });

        authorClickLayout.setOnClickListener(v -> {
            if (materialDetail != null && materialDetail.getAuthorVo() != null) {
                CpVipFloatPanelActivity.openQrCode(getActivityContext(), materialDetail.getAuthorVo().getUserId(),3);
            }
        });

        // The clicked post's numeric id is passed to LoginChecker as a string, with the context
        // cast to Activity. Any exception, such as a position outside the adapter data, is caught
        // and only printed, so a bad click does nothing.
        materialAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                MaterialData materialData = materialAdapter.getData().get(position);
                LoginChecker.openMaterial((Activity) context, String.valueOf(materialData.getId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The ranking entry opens the full ranking list through LoginChecker with the argument 0.
        rankingEntry.setOnClickListener(v -> {
            LoginChecker.openRankList(this,0);
        });

        rankingAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // The size check skips clicks on a position the current data no longer has. Other
                // exceptions are printed and ignored.
                if (rankingAdapter.getData().size() > position) {
                    ProphecyListBean.RankingBean ranking = rankingAdapter.getData().get(position);
                    CpVipFloatPanelActivity.openQrCode(getActivityContext(), ranking.getUserId(),3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 底部操作栏事件监听

        //关注提示区域点击
        followTextView.setOnClickListener(v -> {
            // Logged-in users get a loading dialog and then the follow action, which for an
            // already followed author asks for confirmation first. Logged-out users are sent to
            // login.
            if(UserSession.isLogin()){
                showLoadingDialog();
                onFollowAction();
            }else {
                LoginNavigator.navigateToLogin(this);
            }

        });

        //支付按钮点击
        payButton.setOnClickListener(v -> {
            // Purchase flow, traced for a price of 10. With pay type "1" the ticket (球票) count
            // must be at least 10. With any other type the diamond (球钻) balance must be at least
            // 10, so 8.5 fails and opens the recharge dialog. The post's pay type is first copied
            // onto the wallet object, so the checks below read it from there.
            if(UserSession.isLogin()) {
                if (materialDetail != null) {
                    MaterialDetailWallet balance = materialDetail.getResultProphecyWalletVO();

                    //保存当前支付类型
                    balance.setPayType(materialDetail.getPayType());
                    //购买所需价格
                    long actualPrice = NumberUtils.parseLong(balance.getActualPrice());
                    //当前球票数量
                    long integral =  NumberUtils.parseLong(balance.getIntegral());
                    //当前球钻数量
                    double diamond = balance.getBalance();

                    // The diamond balance is a double and the price a long, so this comparison is
                    // done in floating point.
                    boolean isLq = "1".equals(balance.getPayType()) ?  integral >= actualPrice : diamond >= actualPrice;

                    if(!isLq){
                        if("1".equals(balance.getPayType())){
                            showRechargeDialog(materialDetail.getPayType(),"","球票余额不足,是否前往获取球票");

                        }else {
                            showRechargeDialog(materialDetail.getPayType(),"立即充值","球钻余额不足,请前往充值");
                        }
                        return;
                    }

                    //余额充足
                    //球票直接购买，球钻需区分充值球钻与赠送球钻
                    if("1".equals(balance.getPayType())){
                        // Ticket purchases skip the confirm dialog. loadShareDetail is the request
                        // this page buys with, and its result arrives in shareDetailLiveData,
                        // which reads buyInProgress to decide on the success toast.
                        showLoadingDialog();
                        viewModel.loadShareDetail(materialDetail.getId());
                        buyInProgress = true;
                    }else {
                        // Diamond purchases also need a top-up balance of at least 100 times the
                        // price. For a price of 10 that is 1000; with 999 the dialog explains that
                        // non-recharged diamonds can only send gifts.
                        long rechargeDiamond = NumberUtils.parseLong(balance.getTopUpBalance());
                        //充值球钻需不少于价格的100倍
                        if(rechargeDiamond >= (actualPrice * 100)){
                            showBuyConfirmDialog(ResourceUtils.getString(StringRes6.ap) + actualPrice + "球钻购买专家有料");
                        }else {
                            showRechargeDialog(materialDetail.getPayType(),"立即充值","充值球钻不足,非充值球钻仅能赠送礼物");
                        }
                    }
                }
            }else {
                LoginNavigator.navigateToLogin(this);
            }

        });

        tracker.attachShockListeners(payButton);


        // 点赞区

        likeLayout.setOnClickListener(v -> {
            // An already liked post ignores taps. Otherwise the layout is disabled until the
            // request answers, so repeated taps cannot send a second request.
            if (materialDetail.isLike()) {
                return;
            }
            likeLayout.setEnabled(false);
            // viewModel.loadVideoUrl is the request this page uses for liking. On success the
            // detail is marked liked and the label shows the stored count plus one, e.g. 41 shows
            // "42", while likeCount itself is not changed. On failure the server message or a
            // default is toasted, and the layout is re-enabled either way.
            viewModel.loadVideoUrl(materialDetail.getId(), new ResultCallback11<String>() {

                @Override
                public void onSuccess(String text) {
                    materialDetail.setLike(true);
                    likeIcon.setSelected(true);
                    likeCountText.setSelected(true);
                    int likeCount = materialDetail.getLikeCount();
                    likeCountText.setText(String.valueOf(likeCount + 1));
                    likeLayout.setEnabled(true);
                }


                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    errorMsg = TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg;
                    ToastUtils.showToast(errorMsg);
                    likeLayout.setEnabled(true);
                }
            });

        });

        // Observers are registered once, with this activity as their LiveData lifecycle owner, so
        // they stop delivering when the page is destroyed.
        observeViewModel();
    }


    @Override
    public void bindEvents() {
        // Shows the page loading state and starts the detail request. The video-show event goes
        // out only when the launch params asked for it.
        showPageLoading();
        viewModel.loadMaterialDetail();
        if (showVideo) {
            // 打开详情页时通知视频显示
            LiveEventBus.get("MATERIAL_LIVE_SHOW_VIDEO" + fromActivityCode).post(Boolean.TRUE);
        }
    }


    // endregion

    // region 数据绑定
    @Override
    public void onPostInit() {
        // The view model is created here, and both initData's retry listener and bindEvents use
        // it. Missing or wrong-type params leave showVideo false, fromActivityCode 0, and the view
        // model without params.
        viewModel = getViewModel(MaterialViewModel3.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("params");
            if (serializable instanceof MaterialDetailParams) {
                MaterialDetailParams detailParams = (MaterialDetailParams) serializable;
                if (detailParams != null) {
                    showVideo = detailParams.isShowVideo();
                    fromActivityCode = detailParams.getFromActivityHasCode();
                    viewModel.setMaterialParams(detailParams);
                }
            }
        }
    }
    /**
     * 监听ViewModel中，进行数据状态处理
     */
    public final void observeViewModel() {
        // 详情数据
        viewModel.detailLiveData.observe(this, new Observer<Resource<MaterialDetail>>() {
            @Override
            public void onChanged(Resource<MaterialDetail> result) {
                // The placeholder is hidden for every result before the cases below. A null result
                // or a failure shows the error state with the server message or the default text.
                // Success without data shows the empty state.
                hidePlaceholder();
                String errorMsg = "网络出了小差，连接失败~";
                if (result == null) {
                    showErrorMessage(errorMsg);
                    return;
                }


                if (result.isSuccessed()) {
                    MaterialDetail data = result.getData();
                    if (data != null) {
                        // The field is assigned before bindAll, so hasProphecyResult and
                        // isProphecyVoid, which read the field, agree with the data being bound.
                        materialDetail = data;
                        bindAll(data);

                    } else {
                        showEmptyMessage("");
                    }
                } else {
                    errorMsg = result.getErrorMsg();
                    errorMsg = TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg;
                    showErrorMessage(errorMsg);
                }
            }
        });

        // 风采榜
        viewModel.rankingLiveData.observe(this, new Observer<Resource<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(Resource<List<ProphecyListBean.RankingBean>> result) {
                if (result == null) {
                    return;
                }
                // The ranking updates only on a non-empty success. Failures and empty lists leave
                // both the strip and rankingLoaded as they were.
                if (result.isSuccessed()) {
                    List<ProphecyListBean.RankingBean> beans = result.getData();
                    if (beans != null && !beans.isEmpty()) {
                        rankingAdapter.setNewData(beans);
                        rankingLoaded = true;

                        updateDetailPanel();
                    }
                }
            }
        });
        viewModel.dataListLiveData.observe(this, new Observer<Resource<List<MaterialData>>>() {
            @Override
            public void onChanged(Resource<List<MaterialData>> result) {
                if (result == null) {
                    return;
                }
                // The author's other posts follow the same rule. Either list arriving re-runs
                // updateDetailPanel, because the two can land before or after the detail has been
                // bound.
                if (result.isSuccessed()) {
                    List<MaterialData> beans = result.getData();
                    if (beans != null && !beans.isEmpty()) {
                        materialAdapter.setNewData(beans);
                        materialListLoaded = true;

                        updateDetailPanel();
                    }
                }
            }
        });
        // 购买记录
        viewModel.buyListLiveData.observe(this, new Observer<Resource<List<MaterialBuy>>>() {
            @Override
            public void onChanged(Resource<List<MaterialBuy>> result) {
                // Only a non-empty successful buy list replaces buyRecords, after which
                // updateBuyEntry re-evaluates the payment detail entry.
                if (result == null || !result.isSuccessed()) {
                    return;
                }
                List<MaterialBuy> data = result.getData();
                if (data != null && !data.isEmpty()) {
                    buyRecords = data;
                    updateBuyEntry();
                }
            }
        });

        // 购买详情
        viewModel.shareDetailLiveData.observe(this, new Observer<Resource<MaterialDetail>>() {
            @Override
            public void onChanged(Resource<MaterialDetail> result) {
                // Loading is dismissed first because both purchase paths show a loading dialog
                // before calling loadShareDetail.
                dismissLoading();
                if (result == null) {
                    //购买失败
                    ToastUtils.showToast("购买失败");
                    buyInProgress = false;
                    return;
                }
                if (result.isSuccessed()) {
                    MaterialDetail data = result.getData();
                    if (data != null) {
                        // bindAll receives the response while the materialDetail field still holds
                        // the earlier detail. Field-based checks such as isProphecyVoid and
                        // hasProphecyResult therefore read the previous object during this rebind.
                        bindAll(data);

                        if (buyInProgress) {
                            ToastHelper.showCustomToast(InGalActivity.this, 1);
                        }
                        //发送EventBus事件
                        EventMtlBuyBean bean = new EventMtlBuyBean();
                        // The purchase event carries the post id, the author's user id and the
                        // price, posted under KEY_MATERIAL_BUY_SUCCESS. getAuthorVo must be
                        // non-null for this line to run.
                        bean.setProId(data.getId());
                        bean.setUserId(data.getAuthorVo().getUserId());
                        bean.setPrice(data.getPrice());
                        LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class).post(bean);
                    }
                } else {
                    result.getErrorMsg();
                    //购买失败
                    ToastUtils.showToast("购买失败");

                }
                // Both the success and failure branches reach this reset, and the null branch
                // resets before returning, so every response clears the flag.
                buyInProgress = false;
            }
        });

        // 被其他详情页关注的处理
        FollowState.registerFollowChangeEvent(this, followState -> onFollowStateChanged(followState));
        // 登录成功后更新UI
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // After login the login-hint layout is shown and the detail is reloaded, so the
                // page rebinds for the new session. The logout handler below hides the layout and
                // reloads the same way.
                loginHintLayout.setVisibility(View.VISIBLE);
                viewModel.loadMaterialDetail();
            }
        });

        // 退出登录后更新UI
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                loginHintLayout.setVisibility(View.GONE);
                viewModel.loadMaterialDetail();
            }
        });
    }

    /**
     * 绑定所有
     */
    public final void bindAll(MaterialDetail detail) {
        // Order matters here. bindDetail sets buyPanel's visibility, which updateDetailPanel reads
        // right after. bindAuthor starts the post-list, ranking and buy-record loads, whose
        // observers call updateDetailPanel and updateBuyEntry again when they land.
        bindTitleInfo(detail);
        bindAuthor(detail, detail.getAuthorVo());
        // 帖子信息
        bindDetail(detail);
        // 其他数据
        updateDetailPanel();
        updateActionVisibility(detail);
    }

    /**
     * 标题区域
     */
    public final void bindTitleInfo(MaterialDetail data) {
        titleText.setText(data.getTitle());

        String worldCupType;
        // The first match decides the sport. Sport id "2" uses the basketball play-type names and
        // the "篮球·" prefix; anything else uses the football ones. getMatchList must hold at least
        // one match here.
        if("2".equals(data.getMatchList().get(0).getSportId())){
            worldCupType = MaterialConfigUtil.getBasketballPlayTypeStr(data.getPlayType());
            playTypeText.setText(new StringBuilder().append("篮球·").append(worldCupType).toString());
        }else {
            worldCupType = MaterialConfigUtil.getPlayTypeStr(data.getPlayType());
            playTypeText.setText(new StringBuilder().append("足球·").append(worldCupType).toString());
        }

        // 发布日期
        String dateStr = DateFormatter.formatDate(data.getCreatedDate());
        // If DateFormatter returns an empty string, the raw creation-date string is shown instead.
        dateText.setText(TextUtils.isEmpty(dateStr) ? data.getCreatedDate() : dateStr);

        // 命中与倒计时
        int proResult = NumberUtils.parseInt(data.getProphecyResult());
        int proResultIcon = MaterialConfigUtil.getProphecyResultIcon(data.getProphecyResult());
        // The result icon is shown only when the result parses above zero and maps to an icon.
        // Otherwise the countdown path below runs and the icon is hidden.
        if (proResult > 0 && proResultIcon > 0) {
            resultIcon.setImageResource(proResultIcon);
            resultIcon.setVisibility(View.VISIBLE);
            countdownText.setVisibility(View.GONE);
        } else {
            List<MaterialDetailMatch> matches = data.getMatchList();
            if (matches != null) {
                long matchTime = 0;
                // Only the first two matches count, and the earlier start wins: times 5000 and
                // 9000 give 5000. A null match counts as 0, which makes the minimum 0 and so hides
                // the countdown.
                if (matches.size() > 1) {
                    MaterialDetailMatch match1 = matches.get(0);
                    MaterialDetailMatch match2 = matches.get(1);
                    long time1 = match1 != null ? NumberUtils.parseLong(match1.getMatchTime()) : 0;
                    long time2 = match2 != null ? NumberUtils.parseLong(match2.getMatchTime()) : 0;
                    matchTime = Math.min(time1, time2);
                } else {
                    MaterialDetailMatch match = matches.get(0);
                    matchTime = match != null ? NumberUtils.parseLong(match.getMatchTime()) : 0;
                }
                // The difference goes to CountDownTimer, which counts milliseconds, so a start
                // 90,000 after now runs a 90-second countdown. A start at or before now clears and
                // hides the text.
                long diffTime = matchTime - TimeUtil.currentTime();
                if (diffTime > 0) {
                    startCountdown(diffTime);
                    countdownText.setVisibility(View.VISIBLE);
                } else {
                    countdownText.setText("");
                    countdownText.setVisibility(View.GONE);
                }
                resultIcon.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 比赛区域
     */
    public final void bindMatches(MaterialDetail data, boolean needBlur) {
        // The first match always binds into matchView1. A second match shows the divider and
        // matchView2, while a single match hides both. An empty list binds nothing and leaves the
        // views as they were. needBlur arrives from bindDetail as the buy panel's visibility.
        List<MaterialDetailMatch> matches = data.getMatchList();
        if (!matches.isEmpty()) {

            // 第一场比赛
            MaterialDetailMatch match1 = matches.get(0);
            String proResult = data.getProphecyResult();
            matchView1.bindMatch(match1, proResult, needBlur);

            // 第二场比赛
            if (matches.size() > 1) {
                MaterialDetailMatch match2 = matches.get(1);
                dividerView.setVisibility(View.VISIBLE);
                matchView2.setVisibility(View.VISIBLE);
                matchView2.bindMatch(match2, proResult, needBlur);
            } else {
                dividerView.setVisibility(View.GONE);
                matchView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 帖子详情
     */
    public final void bindDetail(MaterialDetail detail) {
        //解锁信息
        reasonText.setText(detail.getReason());

        // The view and sold counts are concatenated as they are. Only the like count goes through
        // StringUtils6.formatNumber, and zero or negative counts show "0".
        String viewCount = new StringBuilder().append(detail.getViews()).append("人查看").toString();
        viewCountText.setText(viewCount);

        // 点赞
        boolean isLike = detail.isLike();
        int likeCount = detail.getLikeCount();
        likeIcon.setSelected(isLike);
        likeCountText.setSelected(isLike);
        likeCountText.setText(likeCount > 0 ? StringUtils6.formatNumber(likeCount, context) : "0");

        String soldCount = new StringBuilder().append(detail.getSoldCount()).append("人付款").toString();
        soldCountText.setText(soldCount);

        String payType = detail.getPayType();
        // Pay type "1" selects DrawableRes3.jsh and the 球票 wording; any other value selects jsi
        // and 球钻. The same split drives payIconAlt, priceUnitText and the balance line.
        payTypeIcon.setImageResource("1".equals(payType) ? DrawableRes3.jsh : DrawableRes3.jsi);

        String diamond = detail.getPrice() + "已付";
        priceSoldText.setText(diamond);

        String buyBall = new StringBuilder().append(detail.getPrice()).append("1".equals(payType) ? "球票" : "球钻").toString();
        priceUnitText.setText(buyBall);

        payIconAlt.setImageResource("1".equals(payType) ? DrawableRes3.jsh : DrawableRes3.jsi);

        MaterialDetailWallet resultProphecyWalletVO = detail.getResultProphecyWalletVO();
        // Without a wallet object the balance line shows zero. With one, tickets show the raw
        // integral string, and diamonds go through StringUtils4.formatBalance.
        String balance = "1".equals(payType) ? "球票余额: 0球票" : "球钻余额: 0球钻";
        if(resultProphecyWalletVO != null){
            balance = "1".equals(payType) ? "球票余额: " + resultProphecyWalletVO.getIntegral() + "球票" : "球钻余额: " + StringUtils4.formatBalance(""+resultProphecyWalletVO.getBalance()) + "球钻";
        }

        walletBalanceText.setText(balance);
        // Only pay type "3" shows integralIcon and sellIcon; every other type hides both.
        integralIcon.setVisibility("3".equals(payType) ? View.VISIBLE : View.GONE);
        sellIcon.setVisibility("3".equals(payType) ? View.VISIBLE : View.GONE);

        // The author always sees buyPanel plus the payment-detail check. For anyone else, a free
        // post shows buyPanel when voided or followed, otherwise unlockPanel. A paid post shows
        // buyPanel when purchased (gift row decided by price), when voided, or when it has a
        // result and is followed; otherwise unlockPanel. Every branch leaves exactly one of the
        // two panels visible.
        if (isSelf(detail.getAuthorVo())) {
            buyPanel.setVisibility(View.VISIBLE);
            unlockPanel.setVisibility(View.GONE);
            updateBuyEntry();
            giftLayout.setVisibility(View.GONE);
        } else {
            payDetailLayout.setVisibility( View.GONE);

            if (isFree(detail)) {
                // 免费帖
                if (isProphecyVoid()) {
                    // 作废帖子
                    buyPanel.setVisibility(View.VISIBLE);
                    unlockPanel.setVisibility(View.GONE);
                    giftLayout.setVisibility(View.GONE);

                } else if (isFollowed(detail)) {
                    buyPanel.setVisibility(View.VISIBLE);
                    unlockPanel.setVisibility(View.GONE);
                } else {
                    // 未关注
                    unlockPanel.setVisibility(View.VISIBLE);
                    buyPanel.setVisibility(View.GONE);
                }
                giftLayout.setVisibility(View.GONE);
            } else {
                // 非免费帖
                if (isPurchased(detail)) {
                    buyPanel.setVisibility(View.VISIBLE);
                    unlockPanel.setVisibility(View.GONE);

                    updateGiftVisibility();
                } else {
                    if (isProphecyVoid()) {
                        // 作废帖子
                        buyPanel.setVisibility(View.VISIBLE);
                        unlockPanel.setVisibility(View.GONE);
                        giftLayout.setVisibility(View.GONE);
                    } else if (hasProphecyResult()) {
                        giftLayout.setVisibility(View.GONE);
                        if (isFollowed(detail)) {
                            buyPanel.setVisibility(View.VISIBLE);
                            unlockPanel.setVisibility(View.GONE);
                        } else {
                            // 未关注
                            unlockPanel.setVisibility(View.VISIBLE);
                            buyPanel.setVisibility(View.GONE);
                        }
                    } else {
                        buyPanel.setVisibility(View.GONE);
                        unlockPanel.setVisibility(View.VISIBLE);
                        giftLayout.setVisibility(View.GONE);
                    }
                }

            }
        }

        // The buy panel's visibility serves two purposes: it triggers the height adjustment below,
        // and it is passed as the needBlur flag to bindMatches.
        boolean needCallback = buyPanel.getVisibility() == View.VISIBLE ? true : false;
        if (needCallback) {

            // 按理由文本高度调整购买区高度
            reasonText.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the posted layout pass, since right after setText the old height
                    // may still be reported. The panel height becomes the DimenRes2.dp_100
                    // dimension plus the text height: 300 px plus a 120 px text gives 420 px.
                    int reasonTextHeight = reasonText.getHeight();
                    ViewGroup.LayoutParams layoutParams = buyPanel.getLayoutParams();
                    int itemHeight = (int) getActivityContext().getResources().getDimension(DimenRes2.dp_100)
                            + reasonTextHeight;
                    layoutParams.height = itemHeight;
                    buyPanel.setLayoutParams(layoutParams);
                }
            });


        }

        // 比赛区
        bindMatches(detail, needCallback);
    }

    public final void showRechargeDialog(String payType,String sureText,String tips) {

        // Logged-out users get an empty title and a fixed diamond-shortage subtitle, and !isLogin
        // is passed as the dialog's fourth argument. On confirm the dialog is dismissed and login
        // is checked again. Pay type "1" then goes to MatchRouter.doNothing, and other types go to
        // MatchRouter.openWalletOrLogin.
        boolean isLogin = AuthGuard.INSTANCE.isLoggedIn();
        String hintTitle = isLogin ? sureText : "";
        String hintSub = isLogin ? tips : "球钻余额不足";

        CommonDialog commonDialog = new CommonDialog(context, hintTitle,
                hintSub,!isLogin);

        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }

                if (!AuthGuard.INSTANCE.isLoggedIn()) {
                    return; // 未登录不执行任何操作
                }
                //判断当前是球钻还是球票
                if ("1".equals(payType)) {
                    MatchRouter.doNothing(InGalActivity.this);

                } else {
                    MatchRouter.openWalletOrLogin(InGalActivity.this);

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
        // The confirm label is set after show(), the same order used in showBuyConfirmDialog.
        commonDialog.setConfirmText("确定");
    }
    /**
     * Applies the bottom-bar counterpart of bindDetail's panel rules. Every path leaves exactly
     * one of unlockedLayout, followHintLayout and lockedHintLayout visible. The login-hint layout
     * is visible exactly when UserSession reports a login, matching the login and logout bus
     * handlers.
     */
    public final void updateActionVisibility(MaterialDetail data) {
        // 登录引导布局可见性根据登录状态更新
        loginHintLayout.setVisibility(UserSession.isLogin()  ? View.VISIBLE : View.GONE);

        // 自己的帖子显示所有内容
        if (isSelf(data.getAuthorVo())) {
            unlockedLayout.setVisibility(View.VISIBLE);
            followHintLayout.setVisibility(View.GONE);
            lockedHintLayout.setVisibility(View.GONE);

            return;
        }

        // 免费帖子
        if (isFree(data)) {
            // A free post unlocks when voided or followed. Otherwise the follow hint shows, and
            // recommendHintText gets the follow-to-unlock wording.
            if (isProphecyVoid() || (isFollowed(data))) {
                unlockedLayout.setVisibility(View.VISIBLE);
                followHintLayout.setVisibility(View.GONE);
                lockedHintLayout.setVisibility(View.GONE);
            } else {
                unlockedLayout.setVisibility(View.GONE);
                followHintLayout.setVisibility(View.VISIBLE);
                lockedHintLayout.setVisibility(View.GONE);
                //提示关注后解锁推荐详情
                recommendHintText.setText("关注后解锁推荐详情");
            }
            return;
        }else {
            // 非免费帖子
            if (isPurchased(data) || isProphecyVoid()) {
                // A paid post unlocks when purchased or voided, or when it has a result and the
                // viewer follows. A result without a follow shows the follow hint; no result at
                // all shows the locked hint with the pay-to-unlock wording.
                unlockedLayout.setVisibility(View.VISIBLE);
                followHintLayout.setVisibility(View.GONE);
                lockedHintLayout.setVisibility(View.GONE);
            } else if (hasProphecyResult()) {
                if (isFollowed(data)) {
                    unlockedLayout.setVisibility(View.VISIBLE);
                    followHintLayout.setVisibility(View.GONE);
                    lockedHintLayout.setVisibility(View.GONE);
                } else {
                    unlockedLayout.setVisibility(View.GONE);
                    followHintLayout.setVisibility(View.VISIBLE);
                    lockedHintLayout.setVisibility(View.GONE);

                    //提示关注后解锁推荐详情
                    recommendHintText.setText("关注后解锁推荐详情");

                }
            } else {
                unlockedLayout.setVisibility(View.GONE);
                followHintLayout.setVisibility(View.GONE);
                lockedHintLayout.setVisibility(View.VISIBLE);
                //提示支付后解锁推荐详情
                recommendHintText.setText("支付后解锁推荐详情");
            }
        }
    }

    @Override
    public void onViewClick(View view) {

    }
    // endregion

    /**
     * 更新赠送Gift面板显示状态
     */
    public final void updateGiftVisibility() {
        // The gift row shows only on other users' posts whose price parses above zero. For the
        // author this method leaves it untouched, and bindDetail hides it.
        if(materialDetail != null){
            int price = NumberUtils.parseInt(materialDetail.getPrice());
            if (!isSelf(materialDetail.getAuthorVo())) {
                giftLayout.setVisibility(price > 0 ? View.VISIBLE : View.GONE);
            }


        }
    }


    /**
     * 是否免费帖子
     */
    public final boolean isFree(MaterialDetail detail) {
        // Only an empty price or exactly "0" counts as free, so "0.0" or "00" are treated as paid.
        String price = detail.getPrice();
        return TextUtils.isEmpty(price) || "0".equals(price);
    }

    /**
     * 是否已关注
     */
    public final boolean isFollowed(MaterialDetail detail) {
        // A null detail counts as not followed, and isPurchased below likewise treats it as not
        // purchased.
        return detail != null ? detail.isAttention() : false;
    }

    /**
     * 是否已购买
     */
    public final boolean isPurchased(MaterialDetail detail) {
        return detail != null ? detail.isPurchase() : false;
    }

    /**
     * 是否已有结果
     */
    public final boolean hasProphecyResult() {
        // Reads the materialDetail field rather than an argument. bindDetail and
        // updateActionVisibility test isProphecyVoid before this, so a voided post takes the void
        // branch whatever this returns.
        return materialDetail != null && NumberUtils.parseInt(materialDetail.getProphecyResult()) > 0;
    }

    /**
     * 是否已作废
     */
    public final boolean isProphecyVoid() {
        return materialDetail != null && "6".equals(materialDetail.getProphecyResult());
    }
    /**
     * 判断是否是自己
     */
    public final boolean isSelf(MaterialDetailAuthor author) {
        // Author and viewer match only when both ids are non-empty and equal as strings, e.g.
        // author "1024" with uid 1024. With no session the uid becomes "", which can never match
        // because an empty author id has already returned false.
        if (author == null) {
            return false;
        }
        String authorId = author.getUserId();

        if (TextUtils.isEmpty(authorId)) {
            return false;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        String uid = userInfo != null && userInfo.getUid() != null ? ("" + userInfo.getUid()) : "";
        return authorId.equals(uid);
    }

    /**
     * 关注或取消关注动作方法
     */
    public final void onFollowAction() {
        // Logged-out users are sent to login. An already followed author first gets a confirm
        // dialog naming them; an unfollowed author is followed at once. Without a loaded detail
        // and author, nothing happens.
        if (UserSession.isLogin()) {
            if (materialDetail != null) {
                boolean isFollow = materialDetail.isAttention();
                MaterialDetailAuthor author = materialDetail.getAuthorVo();
                if (author != null) {
                    //取消关注
                    if(isFollow){

                        // The nickname is wrapped by StringUtils7.quote. Touching outside does not
                        // close the dialog, so its callback alone decides the outcome.
                        Dialog dialog = new ConfirmCancleDialog(this, StringUtils7.quote(
                                author.getNickname()), getResources().getString(StringRes6.gu),(dlg, confirm) -> confirmUnfollow(isFollow, author, dlg, confirm));
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                    }else {
                        //关注
                        requestFollow(isFollow, author);
                    }

                }
            }
        } else {
            LoginNavigator.navigateToLogin(this);
        }
    }

    private void confirmUnfollow(boolean isFollow, MaterialDetailAuthor author,
                              Dialog dialog, boolean isCanceled) {
        // The dialog is dismissed in every case. Only a true flag from the dialog goes on to
        // requestFollow, which receives the current state so the request flips it.
        dialog.dismiss();
        if (isCanceled) {
            requestFollow(isFollow, author);
        }
    }


    /**
     * 关注或取消关注
     */
    public final void requestFollow(boolean isFollow, MaterialDetailAuthor author) {
        showLoadingDialog();
        // The author id is parsed to an int for the request. The same number, turned back into a
        // string, identifies the author in the follow-change event.
        int followId = NumberUtils.parseInt(author.getUserId());
        // isFollow is the current state; the view model gets the wanted one. On success the flag
        // is flipped to !isFollow.
        viewModel.toggleMaterialFollow(followId, !isFollow, new ResultCallback11() {
            @Override
            public void onSuccess(Object data) {
                // On success the button, the field and both panel sets update at once, and then
                // the detail reloads from the server. The posted follow-change event reaches other
                // pages. If it also comes back here, the flags already match, so
                // onFollowStateChanged does nothing.
                dismissLoading();
                ToastUtils.showToast(isFollow ? "已取消对ta的关注" : "关注成功");
                //关注按钮状态
                followLayout.setSelected(!isFollow);

                //更新UI
                materialDetail.setAttention(!isFollow);
                //重新绑定详情
                bindDetail(materialDetail);

                //更新底部操作UI
                updateActionVisibility(materialDetail);

                //重新加载详情
                viewModel.loadMaterialDetail();


                FollowState.postFollowChangeEvent(!isFollow, followId + "");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Failures always show the default network message, whatever errorMsg holds, and
                // leave the follow state unchanged.
                dismissLoading();
                ToastUtils.showToast("网络出了小差，连接失败~");
            }
        });
    }

    /**
     * 处理关注状态变化
     * 当其他页面关注或取消关注时，如果当前正在显示的作者与关注状态变化的作者一致，则更新UI
     */
    private void onFollowStateChanged(FollowState followState) {
        // 检查参数有效性
        if (followState == null || materialDetail == null || materialDetail.getAuthorVo() == null) {
            return;
        }

        MaterialDetailAuthor author = materialDetail.getAuthorVo();
        if (author == null) {
            return;
        }

        String currentAuthorId = author.getUserId();
        if (TextUtils.isEmpty(currentAuthorId)) {
            return;
        }

        // 检查是否是当前作者的关注状态变化
        if (currentAuthorId.equals(followState.getUserId())) {
            // 检查关注状态是否变化
            boolean currentAttention = materialDetail.isAttention();
            // Only a real change for the displayed author's id is applied. It flips the local
            // attention flag, rebinds both panel sets and reloads the detail, the same steps
            // requestFollow takes on success.
            if (currentAttention != followState.isFollow()) {
                //更新UI
                followLayout.setSelected(!currentAttention);
                materialDetail.setAttention(!currentAttention);
                //重新绑定详情
                bindDetail(materialDetail);

                //更新底部操作UI
                updateActionVisibility(materialDetail);

                //重新加载详情
                viewModel.loadMaterialDetail();
            }
        }
    }

    public final void loadAuthorData(MaterialDetailAuthor author) {
        // Every bind, including rebinds after a purchase or follow, requests the author's other
        // posts (with this post's id) and the ranking. Buy records are requested only for the
        // viewer's own post when both price and sold count exceed zero: price 5 with 3 sold loads
        // them, price 0 does not.
        viewModel.loadAuthorSchemes(author.getUserId(), materialDetail.getId());
        viewModel.loadRanking();

        // 自己的付费帖且有人购买时加载购买记录
        if (materialDetail != null && isSelf(author)) {
            long soldCount = materialDetail.getSoldCount();
            long price = NumberUtils.parseLong(materialDetail.getPrice());
            if (price > 0 && soldCount > 0) {
                viewModel.loadMaterialBuys();
            }
        }


    }

    public final void bindAuthor(MaterialDetail data, MaterialDetailAuthor author) {
        if (author != null) {
            // The platform label wins over the level label. With neither, the label view is
            // hidden.
            ImageLoader.loadPlaceholderImage(getActivityContext(), author.getHeadUrl(), avatarImage);
            nicknameText.setText(author.getNickname());
            MaterialLabel platformLabel = MaterialLabelCreator.platform(author.getPlatformLabel());
            MaterialLabel levelLabel = MaterialLabelCreator.level(author.getLevelLabel());
            if (platformLabel != null) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setLabel(platformLabel);
            } else if (levelLabel != null) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setLabel(levelLabel);
            } else {
                labelView.setVisibility(View.GONE);
            }

            int weekNum = author.getWeekNum();
            int weekWinCount = author.getWeekWinCount();
            // The week record reads count + "中" + wins, e.g. 10 and 7 give "10中7", and is hidden
            // only when both are zero. The streak line is hidden below 1.
            String stateStr = weekNum + "中" + weekWinCount;
            weekRecordText.setText(stateStr);
            weekRecordText.setVisibility(weekNum == 0 && weekWinCount == 0 ? View.GONE : View.VISIBLE);

            int continuousRed = author.getContinuousRed();
            String stateStr2 = continuousRed + StringConstants.RED_STREAK_SUFFIX;
            streakText.setText(stateStr2);
            streakText.setVisibility(continuousRed < 1 ? View.GONE : View.VISIBLE);
            boolean isFollow = data.isAttention();

            followLayout.setSelected(isFollow);

            // The author sees no follow button, but it still takes its layout space because it is
            // INVISIBLE, not GONE.
            followLayout.setVisibility(isSelf(author) ? View.INVISIBLE : View.VISIBLE);
            //加载相关数据
            loadAuthorData(author);
        }
    }


    /**
     * 更新详情面板显示状态
     */
    public final void updateDetailPanel() {
        // When the buy panel is visible, the author's other posts take priority. Once they have
        // loaded, the detail panel shows and the bottom panel hides. Before that, the bottom panel
        // shows only if the ranking has loaded. When the buy panel is hidden, both panels stay
        // hidden.
        if (buyPanel.getVisibility() == View.VISIBLE) {
            if (materialListLoaded) {
                detailPanel.setVisibility(View.VISIBLE);
                bottomPanel.setVisibility(View.GONE);
            } else {
                detailPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(rankingLoaded ? View.VISIBLE : View.GONE);
            }

        } else {
            detailPanel.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
        }
    }


    /**
     * 更新购买入口显示状态
     */
    public final void updateBuyEntry() {
        // Only the author's own view changes here. The entry needs a positive price, a positive
        // sold count and at least one buy record, so 3 sold with no records yet keeps it hidden
        // until the buy list arrives.
        if (materialDetail != null && isSelf(materialDetail.getAuthorVo())) {
            long soldCount = materialDetail.getSoldCount();
            long price = NumberUtils.parseLong(materialDetail.getPrice());
            boolean isShow = price > 0 && soldCount > 0 && buyRecords.size() > 0;
            payDetailLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 购买确认弹框
     */
    public final void showBuyConfirmDialog(String sub) {
        // Confirming dismisses the dialog, shows loading and sends the same loadShareDetail
        // request as the ticket path. It also sets buyInProgress so the result shows the success
        // toast. Cancel only dismisses.
        CommonDialog commonDialog = new CommonDialog(context, "", sub);

        commonDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                // 开始购买时显示加载动画
                showLoadingDialog();
                viewModel.loadShareDetail(materialDetail.getId());
                buyInProgress = true;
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

    // 方案截止倒计时
    public final void startCountdown(long diff) {
        // Any previous timer is cancelled first, so rebinds after purchases and follows never
        // leave two timers writing the same text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownText != null) {
                    // The remaining time goes to DateFormatter.formatDuration in whole seconds, so
                    // 125,400 ms becomes 125. When the timer finishes, the text is hidden.
                    String countdownStr = "方案截止 " + DateFormatter.formatDuration(millisUntilFinished / 1000);
                    countdownText.setText(countdownStr);
                }
            }

            @Override
            public void onFinish() {
                if (countdownText != null) {
                    countdownText.setVisibility(View.GONE);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing to the views of a destroyed
        // page.
        if (countDownTimer != null) {
            countDownTimer.cancel(); // 销毁时清理定时器
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a finishing page reports. The close event carries the floating window's muted and
        // playing state while it floats, otherwise false for both, and uses the same code-suffixed
        // key as the show event.
        if(isFinishing()) {
            //判断是否正在浮窗播放
            if(FloatWindowManager.getInstance().isFloating()){
                //获取浮窗视频静音状态
                boolean isMuted = FloatWindowManager.getInstance().isMuted();
                //获取浮窗视频播放状态
                boolean isPlaying = FloatWindowManager.getInstance().isPlaying();
                FloatWindowEvent floatWindowEvent = new FloatWindowEvent(isMuted, isPlaying);
                LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + fromActivityCode).post(floatWindowEvent);
            }else{
                //退出时修改视频状态
                LiveEventBus.get("MATERIAL_LIVE_CLOSE_VIDEO" + fromActivityCode).post(new FloatWindowEvent(false, false));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key and the back button both go through exitPage, which finishes the activity.
        exitPage();
        super.onBackPressed();
    }

    /**
     * 退出页面
     */
    public final void exitPage() {
        this.finish();
    }

}
