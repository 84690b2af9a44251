package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.AnimationEditText;
import com.fennevo.mobile.user.data.WdAccount;
import com.fennevo.mobile.user.ui.account.activity.InteractiveEditActivity;
import com.fennevo.mobile.user.ui.account.activity.MAnchorActivity;
import com.fennevo.mobile.user.ui.account.activity.MainTeamActivity;
import com.fennevo.mobile.user.ui.account.activity.NewsCustomPageActivity;
import com.fennevo.mobile.user.ui.account.activity.RunningPlayerActivity;
import com.fennevo.mobile.user.ui.account.activity.SSPConnectedActivity;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * From the withdrawal screen a user with no account adds an Alipay account with the SMS code
 * sent to the user's number; the accounts list shows it, the first withdrawal leads to setting the
 * wallet password, and withdrawals to the account and to the wallet lower the balance; the row's
 * delete deletes the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class WithdrawalJobTest {

    @Test
    public void anAddedAlipayAccountIsListedAndAWithdrawalMade() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            // The user holds 50.00 (the test's input), in the hundredths the wallet keeps.
            JsonObject user = server.store.find("users", "uid", "1001");
            user.addProperty("balance", "5000");
            // The wallet's withdrawal tab, which would open this screen, stays behind the merchant
            // mode that nothing turns on: the test takes the screen's route.
            ArouterHelper.getInstance().build("/USER/InteractiveEditActivity").navigation();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            InteractiveEditActivity wallet = Robolectric.buildActivity(InteractiveEditActivity.class, open).setup().get();
            await(() -> wallet.pendingCount == 0 ? Boolean.TRUE : null);

            // No Alipay account yet: its row opens the binding form.
            AppStartTest.tapOnScreen(wallet.findViewById(ViewIds6.item_running_player));
            RunningPlayerActivity form = Robolectric.buildActivity(RunningPlayerActivity.class, AppStartTest.awaitStarted(wallet, RunningPlayerActivity.class)).setup().get();
            ((AnimationEditText) form.findViewById(ViewIds6.account_edit)).setText("13900000001");
            ((AnimationEditText) form.findViewById(ViewIds6.name_edit)).setText("LiLei");
            AppStartTest.tapOnScreen(form.findViewById(ViewIds6.send_code_view));
            String code = await(() -> server.store.issuedCode("13800000001"));
            ((TextView) form.findViewById(ViewIds6.code_edit)).setText(code);
            AppStartTest.tapOnScreen(form.findViewById(ViewIds6.submit_button));

            MainTeamActivity accounts = Robolectric.buildActivity(MainTeamActivity.class, AppStartTest.awaitStarted(form, MainTeamActivity.class)).setup().get();
            RecyclerView rows = accounts.findViewById(ViewIds6.rv);
            View row = await(() -> rows.getChildCount() == 1 ? rows.getChildAt(0) : null);
            WdAccount account = accounts.adapter.getData().get(0);
            assertEquals("13900000001", account.getAccount());
            assertEquals("LiLei", account.getName());

            // The first withdrawal finds no wallet password: the page's prompt opens its form,
            // which sets it with a code sent to the user's number.
            AppStartTest.tapOnScreen(row);
            NewsCustomPageActivity page = openWithdrawal(accounts, "50");
            page.amountEdit.setText("20");
            AppStartTest.tapOnScreen(page.sendCodeButton);
            String second = await(() -> code.equals(server.store.issuedCode("13800000001")) ? null : server.store.issuedCode("13800000001"));
            page.codeEdit.setText(second);
            AppStartTest.tapOnScreen(page.withdrawButton);
            AppStartTest.tapOnScreen(page.tipDialog.findViewById(ViewIds3.tv_dialog_confirm));
            MAnchorActivity password = Robolectric.buildActivity(MAnchorActivity.class, AppStartTest.awaitStarted(page, MAnchorActivity.class)).setup().get();
            await(() -> password.placeholderView.getVisibility() == View.VISIBLE ? null : Boolean.TRUE);
            password.passwordEdit.setText("123456");
            password.confirmPasswordEdit.setText("123456");
            AppStartTest.tapOnScreen(password.sendCodeView);
            String third = await(() -> second.equals(server.store.issuedCode("13800000001")) ? null : server.store.issuedCode("13800000001"));
            password.codeEdit.setText(third);
            AppStartTest.tapOnScreen(password.submitView);
            await(() -> password.isFinishing() ? Boolean.TRUE : null);
            assertEquals(Md5Utils.md5Hex("123456"), user.get("walletPassword").getAsString());

            // Back on the list, the account's row opens the page again, and the withdrawal, with
            // a new code and the password, lowers the balance.
            AppStartTest.tapOnScreen(row);
            page = openWithdrawal(accounts, "50");
            page.amountEdit.setText("20");
            AppStartTest.tapOnScreen(page.sendCodeButton);
            String fourth = await(() -> third.equals(server.store.issuedCode("13800000001")) ? null : server.store.issuedCode("13800000001"));
            page.codeEdit.setText(fourth);
            confirmWithdrawal(page, "123456");
            await(() -> "3000".equals(user.get("balance").getAsString()) ? Boolean.TRUE : null);
            assertEquals(2000, server.store.list("withdrawals").get(0).getAsJsonObject().get("amount").getAsInt());

            // The row's delete, confirmed, deletes the account.
            AppStartTest.tapOnScreen(row.findViewById(ViewIds6.tv_btn));
            AppStartTest.tapOnScreen(ShadowDialog.getLatestDialog().findViewById(ViewIds3.tv_dialog_confirm));
            await(() -> accounts.adapter.getData().isEmpty() ? Boolean.TRUE : null);
            assertEquals(0, server.store.list("wdAccounts").size());

            // To the wallet itself no code is asked.
            AppStartTest.tapOnScreen(wallet.findViewById(ViewIds6.item_news_page));
            NewsCustomPageActivity toWallet = openWithdrawal(wallet, "30");
            toWallet.amountEdit.setText("10");
            confirmWithdrawal(toWallet, "123456");
            await(() -> "2000".equals(user.get("balance").getAsString()) ? Boolean.TRUE : null);

            // An amount with cents goes out whole: 10.12 is 1012 hundredths, not 1011.
            AppStartTest.tapOnScreen(wallet.findViewById(ViewIds6.item_news_page));
            NewsCustomPageActivity cents = openWithdrawal(wallet, "20");
            cents.amountEdit.setText("10.12");
            confirmWithdrawal(cents, "123456");
            await(() -> server.store.list("withdrawals").size() == 3 ? Boolean.TRUE : null);
            assertEquals(1012, server.store.list("withdrawals").get(2).getAsJsonObject().get("amount").getAsInt());

            // No bank card yet: its row opens the binding form, whose boxes, with no hint, take
            // typed text.
            AppStartTest.tapOnScreen(wallet.findViewById(ViewIds6.item_ssp));
            SSPConnectedActivity card = Robolectric.buildActivity(SSPConnectedActivity.class, AppStartTest.awaitStarted(wallet, SSPConnectedActivity.class)).setup().get();
            card.nameEdit.setText("LiLei");
            assertEquals("LiLei", card.nameEdit.getText());
        } finally {
            server.stop();
        }
    }

    /** The withdrawal page started from the screen, once it shows the balance. */
    private static NewsCustomPageActivity openWithdrawal(Activity from, String balance) throws Exception {
        NewsCustomPageActivity page = Robolectric.buildActivity(NewsCustomPageActivity.class, AppStartTest.awaitStarted(from, NewsCustomPageActivity.class)).setup().get();
        await(() -> balance.contentEquals(page.balanceText.getText()) ? Boolean.TRUE : null);
        return page;
    }

    /** The withdraw button, and the wallet password typed into its dialog and confirmed. */
    private static void confirmWithdrawal(NewsCustomPageActivity page, String password) {
        AppStartTest.tapOnScreen(page.withdrawButton);
        page.passwordDialog.passwordEdit.setText(password);
        AppStartTest.tapOnScreen(page.passwordDialog.findViewById(IdRes4.tv_password_confirm));
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
