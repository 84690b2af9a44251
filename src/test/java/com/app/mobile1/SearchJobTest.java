package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.baselib.api.data.MatchSearch;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchAnchor;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchPopular;
import com.fennevo.mobile.baselib.data.live.data.entity.Teams;
import com.fennevo.mobile.kqd.ui.a.activity.NewPlayerActivity;
import com.fennevo.mobile.kqd.ui.home.ui.SysMLiActivity;
import com.fennevo.mobile.main.search.activity.MatLibDetailRActivity;
import com.fennevo.mobile.main.search.activity.QAdH5Activity;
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

import server.ApiServer;

/**
 * The search as a logged-in user opens it from the live tab's search entry: the popular searches
 * show, a typed word gives the anchors, matches and posts that hold it, and following an anchor
 * from the results is recorded by the server and shows on the anchor's row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class SearchJobTest {

    @Test
    public void aTypedWordFindsAnAnchorWhoIsThenFollowedFromTheResults() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            UserInfo user = AppStartTest.logIn(server, "13800000001");
            MatLibDetailRActivity searchPage = openSearch(main);

            List<String> popular = await(() -> {
                List<String> words = new ArrayList<>();
                for (LiveSearchPopular word : searchPage.historyAdapter.getData()) {
                    words.add(word.getContent());
                }
                return words.isEmpty() ? null : words;
            });
            assertEquals(List.of("Valley Anchor", "Summit Anchor"), popular);
            SearchResultFragment results = search(searchPage, "harbor");

            // The anchor of that name, the match of that team and the post of that author.
            LiveSearchAnchor anchor = await(() -> results.anchorAdapter.getData().isEmpty() ? null : results.anchorAdapter.getData().get(0));
            assertEquals(1, results.anchorAdapter.getData().size());
            assertEquals("Harbor Coach", anchor.getNickname());
            assertEquals("0", anchor.getIsAttention());
            List<String> matches = new ArrayList<>();
            for (MatchInfo match : results.matchAdapter.getData()) {
                matches.add(match.getMatchId());
            }
            assertEquals(List.of("3009", "3003", "3001"), matches);
            assertEquals(1, results.postAdapter.getData().size());
            assertEquals("7003", results.postAdapter.getData().get(0).id);
            assertEquals(View.VISIBLE, results.anchorList.getVisibility());

            AppStartTest.tapOnScreen(AppStartTest.shown(() -> {
                RecyclerView.ViewHolder row = results.anchorList.findViewHolderForAdapterPosition(0);
                return row == null ? null : row.itemView.findViewById(IdRes3.fl_follow);
            }));

            await(() -> "1".equals(anchor.getIsAttention()) ? anchor : null);
            assertTrue(server.store.marked("user", user.getUid(), "1002"));
            assertEquals("1", anchor.getFans());
            View shown = await(() -> {
                RecyclerView.ViewHolder row = results.anchorList.findViewHolderForAdapterPosition(0);
                return row == null ? null : row.itemView.findViewById(IdRes3.fl_follow);
            });
            assertTrue(shown.isSelected());
        } finally {
            server.stop();
        }
    }

    /** A new word searched with the keyboard's search key on the results page gives the teams tab that word's teams. */
    @Test
    public void aNewWordOnTheResultsPageFindsItsOwnTeams() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            QAdH5Activity resultsPage = (QAdH5Activity) search(openSearch(AppStartTest.startToMainScreen(server)), "harbor").getActivity();
            AppStartTest.tapOnScreen(BasketballListJobTest.tab(resultsPage.tabLayout, 3));
            TeamSearchFragment teams = (TeamSearchFragment) resultsPage.fragments.get(3);
            assertEquals(List.of("102"), await(() -> teamIds(teams)));

            resultsPage.searchEdit.setText("valley");
            resultsPage.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            await(() -> List.of("103").equals(teamIds(teams)) ? Boolean.TRUE : null);
        } finally {
            server.stop();
        }
    }

    private static List<String> teamIds(TeamSearchFragment teams) {
        List<String> ids = new ArrayList<>();
        for (Teams team : teams.teamAdapter.getData()) {
            ids.add(team.getTeamId());
        }
        return ids.isEmpty() ? null : ids;
    }

    /** The scores tab's search finds a second word's matches in place of the first word's, and a third word's nothing. */
    @Test
    public void aSecondWordInTheMatchSearchShowsItsOwnMatches() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // A match of the test's own for each word, beside the seed's.
            MatchScoresJobTest.ownMatch(server, 3013, 3913, "Summit Lions");
            MatchScoresJobTest.ownMatch(server, 3012, 3912, "B. Novak");
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            MatchScoresJobTest.footballList(main);
            AppStartTest.tapOnScreen(main.fragments.get(0).getView().findViewById(ViewIds4.matchHomeSysEntry));
            SysMLiActivity search = Robolectric.buildActivity(SysMLiActivity.class, AppStartTest.awaitStarted(main, SysMLiActivity.class)).setup().get();

            search.searchInput.setText("summit");
            AppStartTest.tapOnScreen(search.searchButton);
            SearchResultFragment results = await(() -> (SearchResultFragment) search.getSupportFragmentManager().findFragmentByTag("TAG_02"));
            assertTrue(await(() -> matchIds(results)).contains("3913"));

            search.searchInput.setText("novak");
            AppStartTest.tapOnScreen(search.searchButton);
            assertEquals(Set.of("3012", "3912"), await(() -> matchIds(results).contains("3913") ? null : matchIds(results)));

            // A word that nothing holds keeps none of the last word's teams and shows the empty state.
            search.searchInput.setText("zzq");
            AppStartTest.tapOnScreen(search.searchButton);
            await(() -> results.getPlaceholderView().state == results.getPlaceholderView().STATE_EMPTY ? true : null);
            assertEquals(List.of(), results.teamAdapter.getData());
        } finally {
            server.stop();
        }
    }

    /** The news tab's search button opens the league search, which finds the leagues that hold a typed word, and none for a word that none holds. */
    @Test
    public void theNewsTabsSearchFindsTheLeaguesOfAWord() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            // Two leagues of the test's own beside the seed's.
            server.store.add("leagues", DataLibraryJobTest.league(21, "Bay League", "\u6b27\u6d32"));
            server.store.add("leagues", DataLibraryJobTest.league(22, "Bayside Cup", "\u975e\u6d32"));
            GroupChatBubblePublishActivity main = AppStartTest.startToMainScreen(server);
            DataLibraryJobTest.dataLibrary(main);
            HomeInformationFragment news = (HomeInformationFragment) main.fragments.get(1);
            AppStartTest.tapOnScreen(AppStartTest.shown(() -> news.newPlayerButton));
            NewPlayerActivity search = Robolectric.buildActivity(NewPlayerActivity.class, AppStartTest.awaitStarted(main, NewPlayerActivity.class)).setup().get();

            search.searchEditText.setText("Bay");
            search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            MatchSearchFragment results = await(() -> (MatchSearchFragment) search.getSupportFragmentManager().findFragmentByTag("TAG_02"));
            List<String> names = await(() -> {
                List<String> found = new ArrayList<>();
                for (MatchSearch league : results.resultAdapter.getData()) {
                    found.add(league.getCnAlias());
                }
                return found.isEmpty() ? null : found;
            });
            assertEquals(List.of("Bay League", "Bayside Cup"), names);

            // A word that no league holds lists none of the last word's leagues.
            search.searchEditText.setText("Zzq");
            search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            await(() -> results.countTextOf(0).toString().equals(results.countView.getText().toString()) ? Boolean.TRUE : null);
            assertEquals(List.of(), results.resultAdapter.getData());
        } finally {
            server.stop();
        }
    }

    private static Set<String> matchIds(SearchResultFragment results) {
        Set<String> ids = new HashSet<>();
        for (MatchInfo match : results.matchAdapter.getData()) {
            ids.add(match.getMatchId());
        }
        return ids.isEmpty() ? null : ids;
    }

    /** The live tab's search entry, tapped: the search page. */
    static MatLibDetailRActivity openSearch(GroupChatBubblePublishActivity main) throws Exception {
        AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(2));
        NewLiveMainFragment live = (NewLiveMainFragment) main.fragments.get(2);
        AppStartTest.tapOnScreen(AppStartTest.shown(() -> live.leftLayout));
        return Robolectric.buildActivity(MatLibDetailRActivity.class, AppStartTest.awaitStarted(main, MatLibDetailRActivity.class)).setup().get();
    }

    /** The word typed and the keyboard's search key pressed: the results. */
    static SearchResultFragment search(MatLibDetailRActivity searchPage, String word) throws Exception {
        searchPage.searchInput.setText(word);
        searchPage.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(searchPage).getNextStartedActivityForResult().intent;
        QAdH5Activity resultsPage = Robolectric.buildActivity(QAdH5Activity.class, search).setup().get();
        return (SearchResultFragment) resultsPage.fragments.get(0);
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
