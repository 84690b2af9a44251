package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile.user.data.AttentionItemData;
import com.fennevo.mobile.user.ui.account.activity.AudioEffectSettingActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A user who follows two anchors opens the followed list from the account tab: both are
 * listed, with the count in the header, a row opens its anchor's room, and each row's follow
 * control unfollows its anchor.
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
            // The user follows anchor users 1003 and 1004 (the test's input).
            server.store.mark("user", 1001L, "1003", true);
            server.store.mark("user", 1001L, "1004", true);

            AppStartTest.tapOnScreen(((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(4));
            AccountFragment account = (AccountFragment) main.fragments.get(4);
            AppStartTest.tapOnScreen(await(() -> account.audioEntry));
            Intent open = shadowOf(main).getNextStartedActivity();
            AudioEffectSettingActivity page = Robolectric.buildActivity(AudioEffectSettingActivity.class, open).setup().get();
            AttentionListFragment list = (AttentionListFragment) page.getSupportFragmentManager().findFragmentById(IdRes4.fragmentContainer);
            await(() -> list.attentionAdapter.getData().size() == 2 ? Boolean.TRUE : null);
            Set<String> names = new HashSet<>();
            for (AttentionItemData anchor : list.attentionAdapter.getData()) {
                names.add(anchor.getNickname());
            }
            assertEquals(Set.of("Valley Anchor", "Summit Anchor"), names);
            assertEquals("我的关注(2)", list.followCountView.getText().toString());
            assertTrue(await(() -> list.listRecyclerView.getChildAt(1)).isShown());

            // A row's middle, beside its follow control, opens the anchor's room.
            AppStartTest.tapOnScreen(list.listRecyclerView.getChildAt(1));
            LiveParams room = (LiveParams) AppStartTest.awaitStarted(page, GroupChainCreateActivity.class).getSerializableExtra(BundleUtil.KEY_PARAMS);
            assertEquals("Valley Anchor".equals(list.attentionAdapter.getData().get(1).getNickname()) ? "501" : "502", room.getAnchorId());

            // Each row's follow control lets its anchor go, and the header counts one less.
            for (int row = 0; row < 2; row++) {
                int at = row;
                AppStartTest.tapOnScreen(AppStartTest.shown(() -> list.listRecyclerView.findViewHolderForAdapterPosition(at) == null ? null
                        : list.listRecyclerView.findViewHolderForAdapterPosition(at).itemView.findViewById(ViewIds6.follow_layout)));
                String count = "我的关注(" + (1 - at) + ")";
                await(() -> count.equals(list.followCountView.getText().toString()) ? Boolean.TRUE : null);
                assertFalse(server.store.marked("user", 1001L, list.attentionAdapter.getData().get(at).getUserId()));
            }
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
