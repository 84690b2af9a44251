package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.anchor.data.AnchorRankBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The anchor ranking: ten places, open ones held by placeholders, and the user's own row. */
@RunWith(RobolectricTestRunner.class)
public class AnchorRulesTest {

    @Test
    public void theRankingAlwaysShowsAtLeastTenPlaces() {
        AnchorRankViewModel ranking = new AnchorRankViewModel(RuntimeEnvironment.getApplication());
        List<AnchorRankBean> seven = anchors(7);
        ranking.fillPlaceholders(seven);
        List<AnchorRankBean> shown = ranking.anchorRankList.getValidValue();
        assertEquals(10, shown.size());
        assertEquals("a6", shown.get(6).getAnchorId());
        assertEquals("-100", shown.get(7).getAnchorId());

        ranking.fillPlaceholders(null);
        assertEquals(10, ranking.anchorRankList.getValidValue().size());
        ranking.fillPlaceholders(anchors(12));
        assertEquals(12, ranking.anchorRankList.getValidValue().size());
    }

    @Test
    public void onlyTheLoggedInUsersIdIsTheirOwnRow() {
        AnchorRankViewModel ranking = new AnchorRankViewModel(RuntimeEnvironment.getApplication());
        UserSession.userInfo = null;
        assertFalse(ranking.isCurrentUser("0"));
        UserInfo user = new UserInfo();
        user.setUid(42L);
        UserSession.setUserInfo(user);
        assertTrue(ranking.isCurrentUser("42"));
        assertFalse(ranking.isCurrentUser("420"));
        assertFalse(ranking.isCurrentUser(""));
    }

    private static List<AnchorRankBean> anchors(int count) {
        List<AnchorRankBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new AnchorRankBean("anchor " + i, "a" + i));
        }
        return list;
    }
}
