package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.common.widget.TabSelector;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.liveroom.activity.GroupChainCreateActivity;
import com.fennevo.mobile.user.data.AttentionItemData;
import com.fennevo.mobile.user.ui.account.activity.AudioEffectSettingActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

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

            AttentionListFragment list = followedList(main);
            Activity page = list.requireActivity();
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

    /**
     * Two off-air anchors of the test's own, followed: 591's room, on match 3001 in play, shows no
     * next match, no banner and no text reading "null"; 592's, on match 3002 still to come, shows
     * its league, and its banner slides in with its lines apart until its close is tapped, after
     * which the room opened again shows none.
     */
    @Test
    public void anOffAirRoomShowsItsNextMatchOnlyWhileOneIsToCome() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            for (String anchorId : new String[]{"591", "592"}) {
                LiveRoomJobTest.ownRoom(server, anchorId, 9000 + Integer.parseInt(anchorId), 0).addProperty("matchId", "591".equals(anchorId) ? 3001 : 3002);
                server.store.find("anchors", "anchorId", anchorId).addProperty("liveStatus", "0");
                server.store.mark("user", 1001L, String.valueOf(1000 + Integer.parseInt(anchorId)), true);
            }
            AttentionListFragment list = followedList(main);
            // The banner's slides move on only as the clock does.
            ShadowChoreographer.setPaused(true);
            for (String anchorId : new String[]{"591", "592", "592 again"}) {
                AppStartTest.tapOnScreen(AppStartTest.rowOnScreen(list.requireActivity(), list.listRecyclerView, list.attentionAdapter,
                        anchor -> ("Anchor " + anchorId.substring(0, 3)).equals(anchor.getNickname())));
                GroupChainCreateActivity room = Robolectric.buildActivity(GroupChainCreateActivity.class,
                        AppStartTest.awaitStarted(list.requireActivity(), GroupChainCreateActivity.class)).setup().get();
                LiveRoomFragment live = await(() -> (LiveRoomFragment) room.getSupportFragmentManager().findFragmentByTag(LiveRoomFragment.class.getName()));
                TextView next = await(() -> live.noticeContainer == null ? null : (TextView) live.noticeContainer.findViewById(IdRes3.jnv));
                await(() -> next.length() > 0 || live.noticeContainer.getVisibility() == View.GONE ? Boolean.TRUE : null);
                if ("591".equals(anchorId)) {
                    AppStartTest.assertNoNullShown(room.getWindow().getDecorView());
                    assertFalse(live.noticeContainer.isShown());
                    assertEquals("", ((TextView) live.marqueeLayout.findViewById(IdRes3.jnv)).getText().toString());
                    assertFalse(live.marqueeLayout.isShown() || live.closeButton.isShown());
                } else if ("592".equals(anchorId)) {
                    assertEquals("下一场直播 : North League", AppStartTest.shown(() -> next).getText().toString());
                    // Slid in, the banner holds for 5 s: its lines stand apart, and its close hides it.
                    AppStartTest.shown(() -> live.marqueeLayout);
                    List<TextView> lines = new ArrayList<>();
                    StringBuilder texts = new StringBuilder();
                    for (int id : new int[]{IdRes3.jnv, IdRes3.jnk, IdRes3.jnm, IdRes3.jnj}) {
                        TextView line = live.marqueeLayout.findViewById(id);
                        lines.add(line);
                        texts.append(line.getText()).append('|');
                    }
                    TeamJobTest.assertApart(lines);
                    assertTrue(texts.toString(), texts.toString().matches("下一场直播 丨 North League\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\\|Valley Rovers\\|Summit Athletic\\|"));
                    AppStartTest.tapOnScreen(live.closeButton);
                    assertFalse(live.marqueeLayout.isShown());
                } else {
                    AppStartTest.settle(room.getWindow().getDecorView());
                    assertFalse(live.marqueeLayout.isShown());
                }
            }
        } finally {
            server.stop();
        }
    }

    /** The followed anchors' list, opened from the account tab's entry. */
    private static AttentionListFragment followedList(GroupChatBubblePublishActivity main) throws Exception {
        AppStartTest.tapOnScreen(((TabSelector<?>) main.findViewById(R.id.g)).getChildAt(4));
        AccountFragment account = (AccountFragment) main.fragments.get(4);
        AppStartTest.tapOnScreen(await(() -> account.audioEntry));
        Intent open = shadowOf(main).getNextStartedActivity();
        AudioEffectSettingActivity page = Robolectric.buildActivity(AudioEffectSettingActivity.class, open).setup().get();
        return (AttentionListFragment) page.getSupportFragmentManager().findFragmentById(IdRes4.fragmentContainer);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
