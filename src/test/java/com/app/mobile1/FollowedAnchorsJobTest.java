package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.user.data.AttentionItemData;
import com.fennevo.mobile.user.ui.account.activity.AudioEffectSettingActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A user who follows an anchor opens the followed list from the account tab: the anchor is
 * listed, with the count in the header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class FollowedAnchorsJobTest {

    @Test
    public void theAccountTabListsTheFollowedAnchors() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            // The user follows anchor user 1003 (the test's input).
            server.store.mark("user", 1001L, "1003", true);

            ((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(4).performClick();
            AccountFragment account = (AccountFragment) main.fragments.get(4);
            await(() -> account.audioEntry).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            AudioEffectSettingActivity page = Robolectric.buildActivity(AudioEffectSettingActivity.class, open).setup().get();
            AttentionListFragment list = (AttentionListFragment) page.getSupportFragmentManager().findFragmentById(IdRes4.fragmentContainer);
            AttentionItemData anchor = await(() -> list.attentionAdapter.getData().isEmpty() ? null : list.attentionAdapter.getData().get(0));
            assertEquals("Valley Anchor", anchor.getNickname());
            assertEquals(1, list.attentionAdapter.getData().size());
            assertEquals("我的关注(1)", list.followCountView.getText().toString());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
