/*
 * Lists the user's saved withdrawal accounts of one bind type and lets the user add or delete
 * them. The bind type comes from the launching intent: 1, the default, gets the Alipay titles, and
 * any other value gets the bank titles. bindEvents loads the list through the view model, and its
 * LiveData either fills the adapter or shows an empty or error placeholder. Bind-success events on
 * LiveEventBus reload the list. Deleting goes through a confirm dialog and then a request built
 * from the account's fields; selectedPosition, set when the delete button is tapped, tells the
 * result observer which row to remove.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.user.data.WdAccount;
import com.fennevo.mobile.user.data.WdAccountReqBody;
import com.app.mobile1.AccountAdapter;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.Resource;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.WithdrawViewModel;

import java.util.List;

public class MainTeamActivity extends SystemBarActivity {
    public WithdrawViewModel viewModel;
    public AccountAdapter adapter;
    public CommonTitleBar titleBar;
    public PlaceholderView placeholderView;
    public Button actionButton;
    /**
     * Read from the intent in initViews before the title and button text are chosen, and passed
     * with every load and to the detail screen.
     */
    public int bindType = 1;
    /**
     * Stays -1 until a delete button is tapped; withdrawResultLiveData removes the row at this
     * position.
     */
    public int selectedPosition = -1;

    /**
     * The extra key "bindType" must match the key read back in initViews.
     */
    public static void start(Context context, int bindType) {
        Intent intent = new Intent(context, MainTeamActivity.class);
        intent.putExtra("bindType", bindType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the full first load, including the page-loading state.
                bindEvents();
            }
        });
        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToBind();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                try {
                    int viewId = view.getId();
                    WdAccount account = MainTeamActivity.this.adapter.getItem(position);
                    if (account == null) {
                        return;
                    }
                    if (viewId == ViewIds6.tv_btn) {
                        selectedPosition = position;
                        showDeleteDialog(account);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Opens the detail screen with the current bind type and the tapped row's account
                // string.
                NewsCustomPageActivity.start(MainTeamActivity.this,
                        bindType,
                        MainTeamActivity.this.adapter.getData().get(position).getAccount());
            }
        });

        viewModel.accountsLiveData.observe(this, new Observer<Resource<List<WdAccount>>>() {
            @Override
            public void onChanged(Resource<List<WdAccount>> result) {
                // The placeholder is hidden before the result is checked, so a null result leaves
                // the list showing.
                hidePlaceholder();
                if (result == null) {
                    return;
                }
                if (result.isSuccessed()) {
                    List<WdAccount> accounts = result.getData();
                    // A null or empty list shows the empty placeholder and leaves the adapter
                    // unchanged.
                    if (accounts == null || accounts.isEmpty()) {
                        showEmptyMessage("");
                    } else {
                        adapter.setNewData(accounts);
                    }
                } else {
                    showErrorMessage("");
                }
            }
        });
        viewModel.withdrawResultLiveData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                dismissLoading();
                if (result == null) {
                    return;
                }
                if (result.isSuccessed()) {
                    ToastUtils.show(ResourceUtils.getString(StringRes2.account_delete_success));
                    // The row is removed locally at the stored position, with no reload of the
                    // list.
                    adapter.remove(selectedPosition);
                } else {
                    ToastUtils.show(result.getErrorMsg());
                }
            }
        });
        // Both bind-success events reload with the current bindType, whichever account kind was
        // bound; the observers are tied to this activity's lifecycle.
        LiveEventBus.get("KEY_WD_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).observe(
                this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        viewModel.loadAccounts(bindType);
                    }
                });

        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).observe(
                this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        viewModel.loadAccounts(bindType);
                    }
                });
    }

    private void onTitleBarAction(View view, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.s_activity_saved_account;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    public final void navigateToBind() {
        // Bind type 1 opens RunningPlayerActivity, and any other value opens SSPConnectedActivity
        // with false.
        if (1 == bindType) {
            RunningPlayerActivity.start(getActivityContext());
        } else {
            SSPConnectedActivity.start(this, false);
        }
    }

    public final void showDeleteDialog(WdAccount account) {
        CommonDialog confirmDialog = new CommonDialog(MainTeamActivity.this, "",
                ResourceUtils.getString(StringRes2.account_delete_confirm));
        confirmDialog.setListener(new CommonDialog.ButtonListener() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before the delete request starts.
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                submitAccount(account);
            }

            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.show();
        // The confirm button text is set after show().
        confirmDialog.setConfirmText(ResourceUtils.getString(StringRes2.delete_confirm_button));
    }

    @Override
    public void bindEvents() {
        showPageLoading();
        viewModel.loadAccounts(bindType);
    }

    public final void submitAccount(WdAccount account) {
        // Copies the stored account's fields into the request and sends an empty code string.
        WdAccountReqBody reqBody = new WdAccountReqBody();
        reqBody.setAccount(account.getAccount());
        reqBody.setBankName(account.getBankName());
        reqBody.setBankType(account.getBankType());
        reqBody.setCode("");
        reqBody.setId(account.getId());
        reqBody.setIdCard(account.getIdCard());
        reqBody.setName(account.getName());
        showLoadingDialog();
        viewModel.submitWithdraw(reqBody);
    }

    @Override
    public void onPostInit() {
        viewModel = getViewModel(WithdrawViewModel.class);
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void initViews() {
        titleBar = (CommonTitleBar) findViewTyped(ViewIds6.bar_title);
        placeholderView = (PlaceholderView) findViewTyped(ViewIds6.placeholder_view);
        actionButton = (Button) findViewTyped(ViewIds6.btn_submit);
        RecyclerView recyclerView = (RecyclerView) findViewTyped(ViewIds6.rv);
        adapter = new AccountAdapter();
        recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 1 when the extra is absent.
            bindType = intent.getIntExtra("bindType", 1);
        }
        // The title and the bind button text are both chosen from bindType: 1 gives the Alipay
        // strings, any other value the bank strings.
        titleBar.setCenterTitle(ResourceUtils.getString(1 == bindType ? StringRes2.title_alipay_account : StringRes2.title_bank_account));
        actionButton.setText(ResourceUtils.getString(1 == bindType ? StringRes2.bind_alipay_account : StringRes2.bind_bank_account));
    }
}
