package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The score lists' status labels and groups, and the followed-match cache they are marked from. */
@RunWith(RobolectricTestRunner.class)
public class MatchScoresRulesTest {

    @Test
    public void statusLabelsFollowTheCodeThePeriodAndThePlayedTime() {
        // Football (period 1): the running minute, capped at 45 or 90 with the added time.
        assertEquals("45 +2", ConstantStatusCode.getSCString(0, 1, 47 * 60, 2, 1));
        assertEquals("45+", ConstantStatusCode.getSCString(0, 1, 47 * 60, 0, 1));
        assertEquals("60", ConstantStatusCode.getSCString(0, 2, 60 * 60, 0, 1));
        assertEquals("90+", ConstantStatusCode.getSCString(0, 21, 0, 0, 1));
        assertEquals("加", ConstantStatusCode.getSCString(0, 21, 0, 0, 3));
        // Basketball (period 2): the quarter and its played time.
        assertEquals("第一节 05:00", ConstantStatusCode.getSCString(0, 11, 300, 0, 2));
        assertEquals("完场", ConstantStatusCode.getSCString(0, 100, 0, 0, 1));
        // The score results' variant: the match status first, the code only for postponements.
        assertEquals("延期", ConstantStatusCode.getSCString(0, 1, 41, 0, 0, 1));
        assertEquals("未", ConstantStatusCode.getSCString(0, 1, 0, 0, 0, 1));
        assertEquals("完", ConstantStatusCode.getSCString(0, 3, 2, 0, 0, 1));
    }

    @Test
    public void statusCodesFallIntoTheirGroups() {
        assertTrue(ConstantStatusCode.isGoing(35));
        assertTrue(ConstantStatusCode.isFinished(100));
        assertTrue(ConstantStatusCode.isCancelled(42));
        assertTrue(ConstantStatusCode.isUnComing(999));
        assertTrue(ConstantStatusCode.isFinishQuit(ConstantStatusCode.GOING, 43));
        assertFalse(ConstantStatusCode.isFinishQuit(ConstantStatusCode.GOING, 404));
        assertTrue(ConstantStatusCode.isOverTime(21, 1));
        assertFalse(ConstantStatusCode.isOverTime(21, 2));
    }

    @Test
    public void followedMatchesAreKeptPerAccountOrDeviceAndSport() {
        FollowCache.resetFollowedIds("", "", null, 1);
        FollowCache.markFollowed("u1", "", "3001", 1);
        FollowCache.markFollowed("", "d1", "3002", 1);
        assertTrue(FollowCache.isFollowed("u1", "d1", "3001", 1));
        assertFalse(FollowCache.isFollowed("u1", "d1", "3002", 1));
        assertTrue(FollowCache.isFollowed("", "d1", "3002", 1));
        assertFalse(FollowCache.isFollowed("u1", "d1", "3001", 2));

        // A reset from either side leaves no ids on the other.
        FollowCache.resetFollowedIds("u1", "", Arrays.asList("3003"), 1);
        assertFalse(FollowCache.isFollowed("", "d1", "3002", 1));
        assertTrue(FollowCache.isFollowed("u1", "", "3003", 1));
        FollowCache.removeFollowedId("u1", "", "3003", 1);
        assertFalse(FollowCache.isFollowed("u1", "", "3003", 1));
    }
}
