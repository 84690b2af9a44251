package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.mobile.user.ui.login.UserLoginActivity;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.common.data.bean.Vote;
import com.fennevo.mobile.kqd1.ui.community.view.RecommendPlayerActivity;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.kqd1.widget.TopicDetailBottomLayout;
import com.fennevo.mobile.kqd1.ui.community.view.LiveShootingEmptyActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The post editor's rules: what enables sending, the text limit and an expired vote; and a
 * reply's: only a post open to comments takes one, and it needs text within its limit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class CommunityRulesTest {

    @Test
    public void thePostEditorSendsOnlyTextWithinItsLimitAndAVoteStillOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveShootingEmptyActivity.class).putExtra("circleId", -1L);
        LiveShootingEmptyActivity editor = Robolectric.buildActivity(LiveShootingEmptyActivity.class, intent).setup().get();
        EditText input = editor.findViewById(ViewIds5.jk9);

        input.setText("   ");
        assertFalse(editor.sendButton.isEnabled());

        input.setText(new String(new char[5012]).replace('\0', 'a'));
        assertEquals(View.VISIBLE, editor.charCountView.getVisibility());
        assertEquals("-12", editor.charCountView.getText().toString());
        ClickThrottle2.lastClickTime = 0;
        editor.sendButton.performClick();
        assertEquals(editor.getString(StringRes6.rn), ShadowToast.getTextOfLatestToast());

        input.setText("Who wins tonight?");
        Vote vote = new Vote();
        vote.setOptionList(new ArrayList<>());
        vote.setEndDate(String.valueOf(System.currentTimeMillis() - 1));
        editor.showVote(vote);
        ClickThrottle2.lastClickTime = 0;
        editor.sendButton.performClick();
        assertEquals(editor.getString(StringRes6.rc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyGoesOnlyToAPostOpenToCommentsAndNeedsTextWithinItsLimit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendPlayerActivity.class).putExtra("topicId", "7002");
        RecommendPlayerActivity detail = Robolectric.buildActivity(RecommendPlayerActivity.class, intent).setup().get();
        UserSession.setUserInfo(new UserInfo());
        View input = detail.findViewById(ViewIds5.input_view);

        // A post whose comment status is not 1 is closed to comments: the bar opens no input.
        TopicDetailBottomLayout bar = detail.findViewById(ViewIds5.bottom_layout);
        bar.bind(0, "7002", "7002", false, true);
        detail.findViewById(ViewIds5.tv_comment).performClick();
        assertEquals("该贴不可以评论", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, input.getVisibility());

        // A reply needs text (or pictures), and no more than 5000 characters of it.
        PublishCommentController reply = new PublishCommentController(detail, 0);
        reply.submitComment("");
        assertEquals(detail.getString(StringResIds.comment_empty), ShadowToast.getTextOfLatestToast());
        reply.submitComment(new String(new char[5001]).replace('\0', 'a'));
        assertEquals(detail.getString(StringResIds.comment_too_long), ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isSubmiting);
    }

    @Test
    public void aReportFromAVisitorOpensTheLoginScreenInstead() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendPlayerActivity.class).putExtra("topicId", "7002");
        RecommendPlayerActivity detail = Robolectric.buildActivity(RecommendPlayerActivity.class, intent).setup().get();
        UserSession.setUserInfo(null);
        ReportAuthorReason reason = new ReportAuthorReason();
        reason.setReason("Spam or advertising");
        new ReportAuthorPopup(detail, detail, 1).submitReport("7002", reason);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
