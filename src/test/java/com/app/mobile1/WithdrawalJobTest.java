package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fennevo.mobile.baselib.widget.AnimationEditText;
import com.fennevo.mobile.user.data.WdAccount;
import com.fennevo.mobile.user.ui.account.activity.InteractiveEditActivity;
import com.fennevo.mobile.user.ui.account.activity.MainTeamActivity;
import com.fennevo.mobile.user.ui.account.activity.NewsCustomPageActivity;
import com.fennevo.mobile.user.ui.account.activity.RunningPlayerActivity;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * From the withdrawal screen a user with no account adds an Alipay account with the SMS code
 * sent to the user's number; the accounts list shows it, and a withdrawal to it lowers the balance.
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
            ArouterHelper.getInstance().build("/USER/InteractiveEditActivity").navigation();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            InteractiveEditActivity wallet = Robolectric.buildActivity(InteractiveEditActivity.class, open).setup().get();
            await(() -> wallet.pendingCount == 0 ? Boolean.TRUE : null);

            // No Alipay account yet: its row opens the binding form.
            wallet.findViewById(ViewIds6.item_running_player).performClick();
            Intent bind = shadowOf(wallet).getNextStartedActivity();
            RunningPlayerActivity form = Robolectric.buildActivity(RunningPlayerActivity.class, bind).setup().get();
            ((AnimationEditText) form.findViewById(ViewIds6.account_edit)).setText("13900000001");
            ((AnimationEditText) form.findViewById(ViewIds6.name_edit)).setText("LiLei");
            form.findViewById(ViewIds6.send_code_view).performClick();
            String code = await(() -> server.store.issuedCode("13800000001"));
            ((TextView) form.findViewById(ViewIds6.code_edit)).setText(code);
            form.findViewById(ViewIds6.submit_button).performClick();

            Intent list = await(() -> shadowOf(form).getNextStartedActivity());
            MainTeamActivity accounts = Robolectric.buildActivity(MainTeamActivity.class, list).setup().get();
            WdAccount account = await(() -> accounts.adapter.getData().isEmpty() ? null : accounts.adapter.getData().get(0));
            assertEquals("13900000001", account.getAccount());
            assertEquals("LiLei", account.getName());

            // The withdrawal: the user holds 50.00 and a wallet password (the test's input).
            JsonObject user = server.store.find("users", "uid", "1001");
            user.addProperty("balance", "5000");
            user.addProperty("walletPassword", Md5Utils.md5Hex("123456"));
            accounts.adapter.getOnItemClickListener().onItemClick(accounts.adapter, null, 0);
            Intent withdraw = shadowOf(accounts).getNextStartedActivity();
            NewsCustomPageActivity page = Robolectric.buildActivity(NewsCustomPageActivity.class, withdraw).setup().get();
            await(() -> "50".contentEquals(page.balanceText.getText()) ? Boolean.TRUE : null);
            page.amountEdit.setText("20");
            page.sendCodeButton.performClick();
            String second = await(() -> code.equals(server.store.issuedCode("13800000001")) ? null : server.store.issuedCode("13800000001"));
            page.codeEdit.setText(second);
            page.withdrawButton.performClick();
            page.passwordDialog.passwordEdit.setText("123456");
            page.passwordDialog.findViewById(IdRes4.tv_password_confirm).performClick();
            await(() -> "3000".equals(user.get("balance").getAsString()) ? Boolean.TRUE : null);
            assertEquals(2000, server.store.list("withdrawals").get(0).getAsJsonObject().get("amount").getAsInt());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
