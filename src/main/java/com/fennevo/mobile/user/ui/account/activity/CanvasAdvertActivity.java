/*
 * Shows the invite screen: invite count, commission and earned totals, a rule explanation passed
 * in by the caller, and buttons to withdraw and to share an invite link. onPostInit creates the
 * InviteViewModel that getDataSource hands to the base template. Its list load ends in
 * onDataLoaded or onLoadError, while a separate money load posts to moneyLiveData. onDataLoaded
 * fills the shared amount fields and stores the invite URL, which the withdraw button, the title
 * bar's third and fourth actions and the share button then read. Data is reloaded on every resume,
 * after an OK activity result and when a share-success event arrives on the event bus.
 */
package com.fennevo.mobile.user.ui.account.activity;

import com.app.mobile1.DataWrapper;
import com.app.mobile1.StringConstants;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.template.ItemTemplateActivity;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.InviteBean;
import com.app.mobile1.ApiObservable;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.BaseRequestViewModel;
import com.app.mobile1.CancellableObserver;
import com.app.mobile1.DrawableIds2;
import com.app.mobile1.EmitterSubscriber;
import com.app.mobile1.InviteViewModel;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.Resource;
import com.app.mobile1.MainThreadScheduler;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ShareParams;
import com.app.mobile1.StringRes2;
import com.app.mobile1.Disposable;
import com.app.mobile1.ThreadPools;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;
import com.app.mobile1.ValueObserver;
import com.app.mobile1.ViewIds6;

/**
 * Registered with ARouter under this path so it can be opened by route; the intent extras read
 * here are uid, ruleExplain and leastMoney.
 */
@Route(path = "/USER/CanvasAdvertActivity")
public class CanvasAdvertActivity extends ItemTemplateActivity<InviteBean> {
    /**
     * 立即xxx
     */
    public Button confirmButton;

    public Button shareButton;

    public TextView inviteCountView;
    public TextView commissionView;

    public TextView earnedView;

    /**
     * Filled by onDataLoaded. Until the first load these strings are null and the ints are 0, and
     * both the withdraw button and the title bar action pass them on as they are.
     */
    public String inviteCount;
    public String commissionText;
    public int totalMoney;
    public int alreadyMoney;
    public int totalCommiss;
    public String leastMoney;

    public String ruleExplain;

    public InviteViewModel viewModel;

    public String getUid() {
        // Read fresh from the intent on each call, so it is null if the opener passed no uid.
        return this.getIntent().getStringExtra("uid");
    }
    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return null;
    }

    @Override
    public void onPostInit() {
        // Must run before bindEvents, which observes moneyLiveData on this view model.
        viewModel = getViewModel(InviteViewModel.class);
    }


    @Override
    public void initViews() {
        super.initViews();
        ruleExplain = getIntent().getStringExtra("ruleExplain");
        leastMoney = getIntent().getStringExtra("leastMoney");
        // An empty or missing explanation leaves the layout's own text in place; scrolling inside
        // the view is enabled either way.
        if(!TextUtils.isEmpty(ruleExplain)){
            ((TextView) findViewById(ViewIds6.tv_rule_explain)).setText(ruleExplain);
        }
        ((TextView) findViewById(ViewIds6.tv_rule_explain)).setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tvCenterTitle = titleBar.getCenterTextView();
        tvCenterTitle.setText(ResourceUtils.getString(StringRes2.invite_page_title));
        tvCenterTitle.setTextColor(Color.parseColor("#1e1e1e"));
        final int color = Color.parseColor("#1e1e1e");
        titleBar.getLeftImageButton().setColorFilter(color);
        titleBar.getRightImageButton().setImageResource(DrawableIds2.ic_title_right);
        confirmButton = (Button) findViewById(ViewIds6.btn_confirm);
        shareButton = (Button) findViewById(ViewIds6.btn_share);
        inviteCountView = (TextView) findViewById(ViewIds6.tv_invite_count);
        commissionView = (TextView) findViewById(ViewIds6.tv_commission);
        earnedView = (TextView) findViewById(ViewIds6.tv_earned);
        confirmButton.setText("立即"+ StringConstants.WITHDRAW_TEXT);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Actions 1 and 2 go back; 3 and 4 open GroupLabelActivity with the uid and the
                // current invite count and commission strings.
                if (action == 1 || action == 2) {
                    onBackClick();
                } else if (action == 3 || action == 4) {
                    GroupLabelActivity.start(CanvasAdvertActivity.this, getUid(), inviteCount, commissionText);
                }
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return LayoutRes3.activity_canvas_advert;
    }


    @Override
    public BaseRequestViewModel getDataSource() {
        return viewModel;
    }

    @Override
    public void bindEvents() {
        super.bindEvents();
        // Pull-to-refresh is off; reloads come from onResume, activity results and the share event
        // instead.
        getSmartRefreshLayout().setEnableRefresh(false);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The amounts are the raw ints from the last onDataLoaded, not divided by 100
                    // as the labels show them.
                    EditLocationDetailActivity.launch(CanvasAdvertActivity.this,getUid(),alreadyMoney,totalMoney,totalCommiss,leastMoney);
                }catch (Exception e){}
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               final String inviteUrl =  UserSession.getInviteUrl();
               // The invite URL is stored by onDataLoaded, so before a successful load the tap
               // does nothing.
               if(!TextUtils.isEmpty(inviteUrl)){
                   ApiObservable.create(new EmitterSubscriber<String>() {
                       @Override
                       public void subscribe(CancellableObserver<String> emitter) throws Exception {

                       }
                   }).subscribeOn(ThreadPools.getExecutor()).observeOn(MainThreadScheduler.mainThread())
                           .subscribe(new ValueObserver<String>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(String o) {
                                   // The emitted string goes in as the fourth share parameter, and
                                   // a missing rule explanation becomes an empty description.
                                   ShareParams shareParams = new ShareParams(StringConstants.shareTitle, inviteUrl,
                                           TextUtils.isEmpty(ruleExplain)?"":ruleExplain,o,
                                           inviteUrl, getUid(),"0");
                                   ShareHelper.share(CanvasAdvertActivity.this, shareParams);
                               }
                               @Override
                               public void onError(Throwable e) {
                                   ToastUtils.show(ResourceUtils.getString(StringRes2.share_failed));
                               }

                               @Override
                               public void onComplete() {

                               }
                           });
               }
            }
        });
        viewModel.moneyLiveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                if(result.isSuccessed()){
                    // The money load's data is shown as given, without the divide by 100 and the
                    // space that onDataLoaded uses for the same view.
                    earnedView.setText("已" + StringConstants.WITHDRAW_TEXT+result.getData()+"元");
                }
            }
        });
        LiveEventBus.get("KEY_INVITE_SHARE_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A successful share refreshes both the earned amount and the list data.
                viewModel.loadInviteMoney();
                viewModel.fetchData();
            }
        });
    }



    @Override
    public void onLoadError(int requestType, String description) {
        // Shows one fixed failure message whatever requestType or description is.
        placeholderView.showError(ResourceUtils.getString(StringRes2.load_failed));
    }

    @Override
    public void onDataLoaded(DataWrapper<InviteBean> result) {
        placeholderView.hide();
        // With null data the placeholder is still hidden and the previous values stay on screen.
        if(result.data != null){
            InviteBean bean =result.data;
            inviteCount=String.valueOf(bean.getTotalCount());
            commissionText=String.valueOf(bean.getTotalCommiss());
            alreadyMoney = bean.getAlreadyMoney();
            totalMoney = bean.getTotalMoney();
            totalCommiss = bean.getTotalCommiss();
            inviteCountView.setText(inviteCount);
            // Integer division truncates: a commission of 350 shows as 3, and an alreadyMoney of
            // 1250 shows as 12 below. The parse cannot fail because the string was made from an
            // int.
            commissionView.setText(""+Integer.parseInt(commissionText)/100);
            earnedView.setText("已" + StringConstants.WITHDRAW_TEXT+" "+alreadyMoney/100+"元");
            UserSession.setInviteUrl(bean.getInviteUrl());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code qualifies, and only the list data is reloaded, not the money amount.
        if(resultCode ==RESULT_OK ){
            viewModel.fetchData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, including the first, so the screen refreshes on
        // returning from any screen opened here.
        viewModel.loadInviteMoney();
        viewModel.fetchData();
    }
}
