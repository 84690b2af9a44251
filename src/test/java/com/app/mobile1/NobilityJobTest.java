package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fennevo.mobile.common.activity.GoodQuestionTempletePage;
import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The nobility page from a live room's chat: the stand-in's levels are listed, one page each, and
 * buying one with enough balance is confirmed, sent and ends unpaid, so nothing is bought.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class NobilityJobTest {

    @Test
    public void theLevelsListAndBuyingOneEndsUnpaid() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000002");
            server.store.find("users", "uid", "1002").addProperty("balance", "50000");
            GroupChainCreateActivity room = LiveCategoryJobTest.openFootballRoom(main);
            LiveChatFragment chat = await(() -> {
                for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                    if (f instanceof LiveChatFragment && ((LiveChatFragment) f).mountEntry != null) {
                        return (LiveChatFragment) f;
                    }
                }
                return null;
            });

            AppStartTest.tapOnScreen(chat.mountEntry);
            Intent opened = await(() -> shadowOf(room).getNextStartedActivity());
            GoodQuestionTempletePage page = Robolectric.buildActivity(GoodQuestionTempletePage.class, opened).setup().get();
            await(() -> page.vipList.size() == 2 ? Boolean.TRUE : null);
            assertEquals("Duke", page.vipList.get(0).getName());
            VipPurchaseFragment duke = await(() -> {
                for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                    if (f instanceof VipPurchaseFragment && "50000".equals(((VipPurchaseFragment) f).userVipInfo.getBalance())) {
                        return (VipPurchaseFragment) f;
                    }
                }
                return null;
            });

            AppStartTest.tapOnScreen(duke.buyButton);
            CommonDialog confirm = await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog ? (CommonDialog) ShadowDialog.getLatestDialog() : null);
            AppStartTest.tapOnScreen(confirm.confirmButton);
            await(() -> "unpaid".equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
            assertFalse(duke.userVipInfo.isVip());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
