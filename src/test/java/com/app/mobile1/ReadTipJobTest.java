package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.kqd1.data.MaterialDetailParams;
import com.fennevo.mobile.kqd2.model.entity.MaterialDetail;
import com.fennevo.mobile.kqd2.view.ui.activity.InGalActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

/**
 * A free tip reads whole once its author is followed; a paid one, with no balance, ends at the
 * recharge prompt and stays locked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class ReadTipJobTest {

    @Test
    public void aFreeTipReadsWholeAndAPaidOneStaysUnpaid() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // The test's own tips by expert 1002: a free one, then a paid one.
            TipsHomeJobTest.addTip(server, "6131", "1002", "3001", "0", "Hosts to score first");
            TipsHomeJobTest.addTip(server, "6132", "1002", "3002", "58", "Draw at the break");
            MaterialListFragment tips = openList(server);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) tips.getActivity();

            // The paid tip's row opens it locked: paying stops at the recharge prompt.
            AppStartTest.tapOnScreen(TipsHomeJobTest.tipRow(tips, 0));
            InGalActivity paid = Robolectric.buildActivity(InGalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            assertEquals("6132", await(() -> paid.materialDetail.getId()));
            assertEquals("", paid.reasonText.getText().toString());
            AppStartTest.tapOnScreen(paid.payButton);
            Dialog recharge = await(ShadowDialog::getLatestDialog);
            assertTrue(recharge.isShowing());
            assertEquals("", paid.reasonText.getText().toString());

            // The free one reads whole once its author is followed, with the author's other tip beneath.
            AppStartTest.tapOnScreen(TipsHomeJobTest.tipRow(tips, 1));
            InGalActivity free = Robolectric.buildActivity(InGalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            assertEquals("6131", await(() -> free.materialDetail.getId()));
            Object authorsTips = await(() -> free.viewModel.dataListLiveData.getValue());
            MaterialDetail locked = free.materialDetail;
            AppStartTest.tapOnScreen(free.followLayout);
            // The follow reloads the detail, then the author's tips: their rows are tapped once rebound.
            await(() -> free.materialDetail != locked && free.viewModel.dataListLiveData.getValue() != authorsTips ? Boolean.TRUE : null);
            AppStartTest.settle(free.getWindow().getDecorView());
            assertEquals(View.VISIBLE, free.unlockedLayout.getVisibility());
            assertEquals("Hosts to score first, as the form shows.", free.reasonText.getText().toString());
            AppStartTest.tapOnScreen(await(() -> free.materialRecycler.findViewHolderForAdapterPosition(0)).itemView);
            assertEquals("6132", ((MaterialDetailParams) shadowOf(free).getNextStartedActivity().getSerializableExtra("params")).getId());
        } finally {
            server.stop();
        }
    }

    /** Two drawn tips of the test's own, each opened from its row, show the draw's icon and no missing word. */
    @Test
    public void aDrawnTipsDetailShowsTheDrawsIcon() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            TipsHomeJobTest.addTip(server, "6141", "1002", "3003", "0", "Level at the end").addProperty("result", "draw");
            TipsHomeJobTest.addTip(server, "6142", "1005", "3003", "0", "No winner here").addProperty("result", "draw");
            MaterialListFragment tips = openList(server);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) tips.getActivity();
            for (int row = 0; row < 2; row++) {
                AppStartTest.tapOnScreen(TipsHomeJobTest.tipRow(tips, row));
                InGalActivity drawn = Robolectric.buildActivity(InGalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
                assertEquals(row == 0 ? "6142" : "6141", await(() -> drawn.materialDetail.getId()));
                assertEquals(View.VISIBLE, drawn.resultIcon.getVisibility());
                assertEquals(R.drawable.prophecy_result5, shadowOf(drawn.resultIcon.getDrawable()).getCreatedFromResId());
                AppStartTest.assertNoNullShown(drawn.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    /** Two experts of the test's own show their own week's record on their tips' rows, and with their run of wins on the tips' details. */
    @Test
    public void aTipShowsItsExpertsRecord() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // Settled in the week, oldest first: 1063 lost, then won; 1064 won twice. Then an open tip each.
            String[][] experts = {{"1063", "Reef Tipster", "lose", "win"}, {"1064", "Tide Tipster", "win", "win"}};
            for (String[] expert : experts) {
                server.store.add("users", JsonParser.parseString("{\"uid\": " + expert[0] + ", \"nickName\": \"" + expert[1] + "\", \"img\": \"\"}").getAsJsonObject());
                for (int i = 2; i < 4; i++) {
                    TipsHomeJobTest.addTip(server, "6" + expert[0] + i, expert[0], "3003", "0", expert[1] + " settled").addProperty("result", expert[i]);
                }
            }
            for (String[] expert : experts) {
                TipsHomeJobTest.addTip(server, "6" + expert[0], expert[0], "3001", "0", expert[1] + " calls it");
            }
            MaterialListFragment tips = openList(server);
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) tips.getActivity();
            String[][] shown = {{"61064", "2/2", "2中2", "2"}, {"61063", "1/2", "2中1", "1"}};
            for (int row = 0; row < 2; row++) {
                assertEquals(shown[row][1], ((TextView) TipsHomeJobTest.tipRow(tips, row).findViewById(R.id.material_author_rate)).getText().toString());
                AppStartTest.tapOnScreen(TipsHomeJobTest.tipRow(tips, row));
                InGalActivity detail = Robolectric.buildActivity(InGalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
                assertEquals(shown[row][0], await(() -> detail.materialDetail.getId()));
                assertEquals(shown[row][2], detail.weekRecordText.getText().toString());
                assertEquals(shown[row][3] + StringConstants.RED_STREAK_SUFFIX, detail.streakText.getText().toString());
                assertEquals(View.VISIBLE, detail.streakText.getVisibility());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * A reader of the test's own likes two tips of the test's own by a tap on the like icon: the icon
     * selected, each count goes up by one on screen and in the store; opened again, each shows the
     * like kept, and a second tap likes no more.
     */
    @Test
    public void aReaderLikesTwoTipsOnceEach() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            JsonObject reader = server.store.find("users", "uid", "1001").deepCopy();
            reader.addProperty("uid", 1771);
            reader.addProperty("mobile", "13800000771");
            server.store.add("users", reader);
            TipsHomeJobTest.addTip(server, "6171", "1002", "3001", "0", "Hosts by two");
            TipsHomeJobTest.addTip(server, "6172", "1005", "3002", "0", "Guests hold on");
            MaterialListFragment tips = openList(server, "13800000771");
            GroupChatBubblePublishActivity main = (GroupChatBubblePublishActivity) tips.getActivity();
            for (int row = 0; row < 2; row++) {
                String id = row == 0 ? "6172" : "6171";
                for (boolean again : new boolean[]{false, true}) {
                    AppStartTest.tapOnScreen(TipsHomeJobTest.tipRow(tips, row));
                    InGalActivity tip = Robolectric.buildActivity(InGalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
                    assertEquals(id, await(() -> tip.materialDetail.getId()));
                    assertEquals(again, tip.likeIcon.isSelected());
                    assertEquals(again ? "1" : "0", tip.likeCountText.getText().toString());
                    AppStartTest.tapOnScreen(tip.likeIcon);
                    await(() -> tip.likeIcon.isSelected() && "1".contentEquals(tip.likeCountText.getText()) ? Boolean.TRUE : null);
                    assertEquals(1, server.store.markCount("prophecyLike", id));
                    tip.finish();
                }
            }
        } finally {
            server.stop();
        }
    }

    /** The material tab's tip list, as a logged-in user sees it once the header is swiped up. */
    private static MaterialListFragment openList(ApiServer server) throws Exception {
        return openList(server, "13800000001");
    }

    private static MaterialListFragment openList(ApiServer server, String phone) throws Exception {
        MaterialFragment material = TipsHomeJobTest.openTab(server, phone, 3);
        MaterialListFragment tips = (MaterialListFragment) material.mFragments.get(0);
        await(() -> tips.adapter == null || tips.adapter.getData().isEmpty() ? null : Boolean.TRUE);
        TipsHomeJobTest.drag(material.getActivity().getWindow().getDecorView(), 600, 2400, 200);
        return tips;
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
