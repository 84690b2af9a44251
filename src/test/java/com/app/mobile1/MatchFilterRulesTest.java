package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.kqd.data.MatchEventFilterResponse;
import com.fennevo.mobile.kqd.data.MatchFilterDataLeagueBean;
import com.fennevo.mobile.kqd.data.MatchFilterDataTitleListBean;
import com.fennevo.mobile.kqd4.bean.DomainBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** The league filter's picks: what is sent as the list's leagues, and what the next opening ticks. */
@RunWith(RobolectricTestRunner.class)
public class MatchFilterRulesTest {

    @Test
    public void thePickedLeaguesAreSavedAsTheLeagueIdsAndTickedAgainOnTheNextOpening() {
        MatchFilterViewModel filter = footballFilter();
        filter.buildFilterTitlesSimple(day());
        assertEquals(3, filter.getSelectedCount());
        filter.updateSelection(false, "9", 1);
        MatchFilterConfig config = filter.getSelectedConfig();
        assertEquals(List.of("11"), config.getLeagueIdList());
        assertFalse(config.isAll());

        // The next opening ticks only the league kept; ticking the other again picks all.
        MatchFilterViewModel reopened = footballFilter();
        List<MatchFilterDataTitleListBean> titles = reopened.buildFilterTitlesSimple(day());
        assertTrue(titles.get(0).getResultList().get(0).isSelected());
        assertFalse(titles.get(0).getResultList().get(1).isSelected());
        assertEquals(2, reopened.getSelectedCount());
        reopened.updateSelection(true, "9", 1);
        assertTrue(reopened.getSelectedConfig().isAll());
    }

    /** A second fetch of the page, as on a refresh, counts the picks afresh: one league unticked leaves the pick not all. */
    @Test
    public void aSecondFetchCountsThePicksAfresh() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            DomainManager.getInstance().saveDomainBean(new DomainBean("127.0.0.1:" + server.port(), null, "A"));
            BuildEnv.setDebugEnabled(true);
            BuildEnv.setEnv(EnvironmentType.TEST.getValue());
            MatchFilterViewModel filter = footballFilter();
            filter.buildFilterTitlesSimple(day());
            filter.updateSelection(false, "9", 1);
            filter.fetchCacheResults(true);
            filter.buildFilterTitlesSimple(day());
            assertEquals(2, filter.getSelectedCount());
            assertFalse(filter.getSelectedConfig().isAll());
        } finally {
            server.stop();
        }
    }

    private static MatchFilterViewModel footballFilter() {
        // The word that the start loads from the server, as the stand-in gives it.
        StringConstants.secondaryKey = "sz";
        MatchFilterViewModel filter = new MatchFilterViewModel(RuntimeEnvironment.getApplication());
        filter.setSportId(1).setTypeId(1).setStatus(0);
        filter.setDate("2026-12-15");
        filter.setMatchFilter("足球-全部");
        return filter;
    }

    /** The day's leagues: North League with two matches, Coast Cup with one. */
    private static MatchEventFilterResponse day() {
        MatchEventFilterResponse day = new MatchEventFilterResponse();
        day.tournamentList = new ArrayList<>(List.of(
                new MatchFilterDataLeagueBean("11", "", 2, false, false, 0, "11", "North League", "", "N", null, ""),
                new MatchFilterDataLeagueBean("9", "", 1, false, false, 0, "9", "Coast Cup", "", "C", null, "")));
        return day;
    }
}
