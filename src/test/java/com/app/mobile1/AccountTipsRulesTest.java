package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennevo.mobile.kqd2.model.entity.MaterialDetail;
import com.fennevo.mobile.kqd2.view.ui.activity.InGalActivity;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The error paths of the phone checks that the account jobs rest on, and the tip detail's rule of
 * what reads as free.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class AccountTipsRulesTest {

    /** A wrong code neither logs out nor opens registration's second step. */
    @Test
    public void aWrongCodeIsRefusedAndChangesNothing() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            UserViewModel verify = new UserViewModel(RuntimeEnvironment.getApplication());
            verify.requestSmsCode("000000");
            Resource<String> refused = await(() -> verify.smsResult.getValue());
            assertFalse(refused.isSuccessed());
            assertEquals(112001, refused.getErrorCode());
            assertTrue(UserSession.isLogin());

            UserViewModel2 register = new UserViewModel2(RuntimeEnvironment.getApplication());
            register.login("13900000006", "000000", "86");
            assertEquals(112001, await(() -> register.userTkResult.getValue()).getErrorCode());
        } finally {
            server.stop();
        }
    }

    /** Only an empty price or "0" is free; "0.0" is a price. */
    @Test
    public void onlyAnEmptyOrZeroPriceIsFree() {
        InGalActivity detail = new InGalActivity();
        Gson gson = new Gson();
        assertTrue(detail.isFree(gson.fromJson("{}", MaterialDetail.class)));
        assertTrue(detail.isFree(gson.fromJson("{\"price\":\"0\"}", MaterialDetail.class)));
        assertFalse(detail.isFree(gson.fromJson("{\"price\":\"0.0\"}", MaterialDetail.class)));
        assertFalse(detail.isFree(gson.fromJson("{\"price\":\"58\"}", MaterialDetail.class)));
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
