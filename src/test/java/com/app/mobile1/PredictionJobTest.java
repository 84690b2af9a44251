package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqBody;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqMatch;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqMatchOdd;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * A logged-in author publishes a prediction on a match, as the publish form hands it to its view
 * model; the predictions list, loaded as its tab loads it, shows it first, under the author.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PredictionJobTest {

    @Test
    public void aPublishedPredictionLeadsThePredictionsList() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            UserInfo user = AppStartTest.logIn(server, "13800000003");

            MaterialPublishReqMatchOdd odds = new MaterialPublishReqMatchOdd();
            odds.setWin("1.85");
            odds.setDraw("3.4");
            odds.setLose("4.1");
            MaterialPublishReqMatch match = new MaterialPublishReqMatch();
            match.setMatchId("3001");
            match.setLeagueId("11");
            match.setSportId("1");
            match.setPlayType("1");
            match.setPtResult("win");
            match.setMatchOdd(odds);
            MaterialPublishReqBody body = new MaterialPublishReqBody();
            body.setAuthorName(user.getNickName());
            body.setPayType("0");
            body.setPrice("0");
            body.setTitle("Home side to win the derby");
            body.setReason("The home side has won its last five at home and the visitors miss two defenders.");
            body.setMatchList(Collections.singletonList(match));

            MaterialPublishViewModel publish = new MaterialPublishViewModel(RuntimeEnvironment.getApplication());
            publish.publish(body);
            Resource<String> published = await(() -> publish.publishResultLiveData.getValue());
            assertNull(published.getErrorMsg(), published.getErrorMsg());

            MaterialViewModel list = new MaterialViewModel(RuntimeEnvironment.getApplication());
            list.refresh();
            List<MaterialData> shown = await(() -> list.listLiveData.getValue()).getData();
            assertEquals(published.getData(), shown.get(0).getId());
            assertEquals(String.valueOf(user.getUid()), shown.get(0).getAuthorVo().getUserId());
            assertNotNull(shown.get(0).getAuthorVo().getNickname());
        } finally {
            server.stop();
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
