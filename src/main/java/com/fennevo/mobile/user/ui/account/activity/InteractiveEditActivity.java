/*
 * Shows the wallet balance and the binding state of two linked services, loading view-model data
 * in bindEvents behind a page-loading placeholder. bindEvents sets pendingCount to 3, and each of
 * the purse, running-player and SSP observers decrements it through onLoadCompleted. The
 * placeholder is replaced only when that count reaches zero, and the stored purseResult then
 * decides between balance, error and empty message. Bus events refresh the balance text or the
 * account lists, and tapping a service row opens either its team screen or its binding screen,
 * depending on the last known state. viewModel is set in onPostInit and must exist before initData
 * and bindEvents use it.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.PurseData;
import com.fennevo.mobile.user.data.WdData;
import com.app.mobile1.DrawableIds2;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.Resource;
import com.app.mobile1.PurseViewModel;
import com.app.mobile1.StringConstants;

@Route(path = "/USER/InteractiveEditActivity")
public class InteractiveEditActivity extends SystemBarActivity {

    public TextView balanceText;

    /**
     * Last successful binding state from runningPlayerState, starting false until a successful
     * non-null result arrives; it chooses the row's click target.
     */
    public boolean runningPlayerBound = false;

    /**
     * Latest purse result, kept so onLoadCompleted can render it only after all three pending
     * loads have reported.
     */
    public Resource<PurseData> purseResult = new Resource<>();

    public TextView availableText;

    public CommonTitleBar titleBar;

    public PlaceholderView placeholderView;

    /**
     * Number of observer callbacks still awaited before the placeholder is hidden; bindEvents sets
     * it to 3.
     */
    public int pendingCount = 0;

    /**
     * Same rule as runningPlayerBound, but fed by sspState.
     */
    public boolean sspBound = false;

    public PurseViewModel viewModel;


    @Override
    public void initData() {
        LiveEventBus
                .get("KEY_REFRESH_WD_ACTIVITY", WdData.class)
                .observe(this, new Observer<WdData>() {
                    @Override
                    public void onChanged(WdData data) {
                        // Writes the left amount from the bus event straight into the balance
                        // text, bypassing showBalance and the pending-count logic.
                        balanceText.setText(data.getLeftAmount());
                    }
                });


        findViewById(ViewIds6.item_news_page).setOnClickListener(	new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsCustomPageActivity
                        .start(InteractiveEditActivity.this,0,"");
            }
        });

        findViewById(ViewIds6.item_ssp).setOnClickListener(	new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bound goes to MainTeamActivity with 2, and unbound opens the SSP binding screen
                // with the flag true.
                if (sspBound){
                    MainTeamActivity.start(InteractiveEditActivity.this, 2);
                }else{
                    SSPConnectedActivity.start(InteractiveEditActivity.this, true);
                }
            }
        });

        findViewById(ViewIds6.item_running_player).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bound goes to MainTeamActivity with 1, and unbound opens the running-player
                // binding screen with the flag true.
                if (runningPlayerBound){
                    MainTeamActivity.start(InteractiveEditActivity.this, 1);
                }else{
                    RunningPlayerActivity.startWithFlag(InteractiveEditActivity.this, true);
                }
            }
        });


        // 标题栏回调
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View titleBar, int action, String title) {
                if (action == 2) {
                    finish();
                }
            }
        });


        viewModel
                .diamondMode
                .observe(this, new Observer<Resource<Boolean>>() {
                    @Override
                    public void onChanged(Resource<Boolean> data) {
                        // Chooses the label from the mode flag: true selects the first wording and
                        // false the second, each built around StringConstants.WITHDRAW_TEXT. A
                        // null flag would throw on unboxing.
                        availableText.setText(data.getData() ? ("可" + StringConstants.WITHDRAW_TEXT + "球钻数量") : ("可" + StringConstants.WITHDRAW_TEXT + "现金数量"));
                    }
                });

        viewModel.purseData.observe(this, new Observer<Resource<PurseData>>() {
            @Override
            public void onChanged(Resource<PurseData> data) {
                // Stores the result first, so onLoadCompleted reads this purse result when
                // deciding what to display.
                purseResult = data;
                onLoadCompleted();
            }
        });

        viewModel.runningPlayerState.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> data) {
                // A failed or null result keeps the previous binding state but still counts as one
                // completed load.
                if (data.isSuccessed() && data.getData() != null) {
                    runningPlayerBound = data.getData();
                }
                onLoadCompleted();
            }
        });
        viewModel.sspState.observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> data) {
                if (data.isSuccessed() && data.getData() != null) {
                    sspBound = data.getData();
                }
                onLoadCompleted();
            }
        });


        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reruns the whole load, which also resets pendingCount to 3.
                bindEvents();
            }
        });
        LiveEventBus
                .get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        // After an account binding elsewhere succeeds, only the matching account
                        // list is reloaded; the placeholder and counter are left alone.
                        viewModel.refreshAliPayAccount();
                    }
                });

        LiveEventBus
                .get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        viewModel.refreshBankAccount();
                    }
                });

    }

    /**
     * Adds the given intent flags before launching; any exception from startActivity is caught and
     * printed instead of propagating.
     */
    public static void start(Activity context, int flags) {
        try {
            Intent intent = new Intent(context, InteractiveEditActivity.class);
            intent.addFlags(flags);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.interactive_edit;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    public final void showBalance(PurseData data) {
        balanceText.setText(data.getBalance());
    }

    /**
     * Acts only when the count lands exactly on zero. Later emissions drive it negative and do
     * nothing until bindEvents resets it. On zero, a success with data shows the balance, a
     * failure shows its error message, and a success with null data shows the empty-data text.
     */
    public final void onLoadCompleted() {
        pendingCount--;
        if (pendingCount == 0) {
            hidePlaceholder();
            if (purseResult.isSuccessed() && purseResult.getData() != null) {
                showBalance(purseResult.getData());
            } else if (!purseResult.isSuccessed()) {
                showErrorMessage(purseResult.getErrorMsg());
            } else {
                showEmptyMessage(ResourceUtils.getString(StringRes2.empty_data));
            }

        }
    }

    @Override
    public void bindEvents() {
        // Shows the loading state and arms the counter before firing the four requests, so early
        // callbacks decrement a counter that is already set.
        showPageLoading();
        pendingCount = 3;
        viewModel.refreshAliPayAccount();
        viewModel.refreshBankAccount();
        viewModel.requestPurse();
        viewModel.requestDisplayMode();
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(PurseViewModel.class);
    }

    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewById(ViewIds6.title_bar);

        availableText = (TextView) findViewById(ViewIds6.tv_available_label);
        balanceText = (TextView) findViewById(ViewIds6.tv_balance);

        // Both service rows reuse the same child ids, so the title and icon are looked up inside
        // each row rather than in the whole activity.
        LinearLayout layoutNews = findViewById(ViewIds6.item_ssp);
        TextView newsTextView = layoutNews.findViewById(ViewIds6.tv_item_title);
        ImageView newsIv = layoutNews.findViewById(ViewIds6.iv_item_icon);
        newsIv.setBackgroundResource(DrawableIds2.ic_ssp);
        newsTextView.setText(ResourceUtils.getString(StringRes2.ssp_title));


        LinearLayout phoneNews = findViewById(ViewIds6.item_running_player);
        TextView phoneTextView = phoneNews.findViewById(ViewIds6.tv_item_title);
        phoneTextView.setText(ResourceUtils.getString(StringRes2.running_player_title));
        ImageView phoneIv = phoneNews.findViewById(ViewIds6.iv_item_icon);
        phoneIv.setBackgroundResource(DrawableIds2.ic_running_player);


        placeholderView = (PlaceholderView) findViewById(ViewIds6.placeholder);
        TextView methodTitle = findViewById(ViewIds6.tv_method_title);
        methodTitle.setText(StringConstants.WITHDRAW_TEXT + "方式");
        // Starts with the first label wording until the diamondMode observer replaces it.
        availableText.setText("可" + StringConstants.WITHDRAW_TEXT + "球钻数量");
    }

    @Override
    public void onViewClick(View v) {
    }
}
