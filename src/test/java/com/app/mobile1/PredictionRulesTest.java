package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fennevo.mobile.common.dialog.CommonDialog;
import com.fennevo.mobile.kqd1.ui.home.widget.ComInfoDialog;
import com.fennevo.mobile.kqd2.model.entity.MatchInfoBean;
import com.fennevo.mobile.kqd2.model.entity.MaterialOddViewModel;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishMatchViewModel;
import com.fennevo.mobile.kqd2.model.entity.OddInfoBean;

import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqBody;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqMatch;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishReqMatchOdd;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishPrice;
import com.fennevo.mobile.kqd2.model.entity.MaterialPublishRule;
import com.fennevo.mobile.kqd2.view.widget.MaterialPriceQzSelectorView;
import com.fennevo.mobile.kqd2.view.ui.activity.UserPrivacyDialogActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The prediction publish form's rules, and the request it hands to the API. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class PredictionRulesTest {

    @Test
    public void eachMatchBecomesOneRequestWithTheFormsFieldsAndItsOwnOdds() {
        List<RequestBuilder> requests = new ArrayList<>();
        ProphecyApi api = new ProphecyApi() {
            @Override
            public RequestBuilder getMaterialApi(RequestBuilder requestBuilder) {
                requests.add(requestBuilder);
                return requestBuilder;
            }
        };
        MaterialPublishReqBody body = new MaterialPublishReqBody();
        body.setTitle("Home side to win the derby");
        body.setPrice("0");
        body.setMatchList(Arrays.asList(match("3001", "1", "0.75"), match("3002", "5", "0.75")));
        api.submitPublish(body, null);

        JsonArray sent = JsonParser.parseString(requests.get(0).request.getBody()).getAsJsonObject()
                .getAsJsonArray("prophecyRequestList");
        JsonObject handicap = sent.get(0).getAsJsonObject();
        assertEquals("3001", handicap.get("matchId").getAsString());
        assertEquals("Home side to win the derby", handicap.get("title").getAsString());
        // Only the handicap play type has its line written as two half lines.
        assertEquals("0.5/1", handicap.getAsJsonObject("prophecyOdsRequest").get("draw").getAsString());
        JsonObject odds5 = sent.get(1).getAsJsonObject().getAsJsonObject("prophecyOdsRequest");
        assertEquals("0.75", odds5.get("draw").getAsString());
        assertEquals("5", odds5.get("playType").getAsString());
        assertEquals("0", sent.get(1).getAsJsonObject().get("price").getAsString());

        body.setMatchList(null);
        api.submitPublish(body, null);
        assertFalse(JsonParser.parseString(requests.get(1).request.getBody()).getAsJsonObject().has("prophecyRequestList"));
    }

    @Test
    public void thePublishFormStopsAtItsFirstUnmetRule() {
        UserPrivacyDialogActivity form = Robolectric.buildActivity(UserPrivacyDialogActivity.class).setup().get();
        MaterialPublishMatchViewModel shown = new MaterialPublishMatchViewModel();
        shown.setMatch(new MatchInfoBean());
        shown.setPlayOdd(new Gson().fromJson("{valueForType1:'1.85',valueForTypeX:'3.4',valueForType2:'4.1'}", OddInfoBean.class));
        form.firstMatchView.updateMatch(shown, false);
        form.firstMatchView.setVisibility(View.VISIBLE);
        form.secondMatchView.setVisibility(View.GONE);

        form.collectAndSubmit();
        assertEquals(StringConstants.SELECT_ODD_TIP, shownMessage());

        shown.setSelectOdd(Collections.singletonList(new MaterialOddViewModel(0, "主胜", "1.85", true, true, true)));
        form.titleInput.setText("  too short  ");
        form.collectAndSubmit();
        assertEquals(form.getString(StringResIds.publish_title_too_short), shownMessage());

        form.titleInput.setText("Home side to win the derby");
        form.reasonInput.setText("Five home wins in a row.");
        form.collectAndSubmit();
        assertEquals(form.getString(StringResIds.publish_reason_too_short), shownMessage());

        // Every rule met and no price chosen: publishing for free is asked first.
        form.reasonInput.setText("The home side has won its last five at home and the visitors miss two defenders.");
        form.collectAndSubmit();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
    }

    /** The price steps open to an author follow the rule's labels: a plain author gets only the steps of their level. */
    @Test
    public void thePriceStepsOpenToAnAuthorFollowTheirLabels() {
        String steps = "\"appProphecyRuleDTOList\": [{\"qzLimit\": 8, \"platformLabel\": 0, \"levelLabel\": 0},"
                + " {\"qzLimit\": 38, \"platformLabel\": 0, \"levelLabel\": 1}, {\"qzLimit\": 128, \"platformLabel\": 3, \"levelLabel\": 0}]";
        MaterialPriceQzSelectorView prices = new MaterialPriceQzSelectorView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        prices.setNewData(new Gson().fromJson("{\"platformLabel\": \"0\", \"levelLabel\": \"0\", " + steps + "}", MaterialPublishRule.class));
        List<MaterialPublishPrice> plain = prices.adapter.getData();
        assertEquals(Arrays.asList("0", "8", "38", "128"), Arrays.asList(plain.get(0).getPrice(), plain.get(1).getPrice(), plain.get(2).getPrice(), plain.get(3).getPrice()));
        assertTrue(plain.get(1).isEnable());
        assertFalse(plain.get(2).isEnable());
        assertFalse(plain.get(3).isEnable());

        prices.setNewData(new Gson().fromJson("{\"platformLabel\": \"3\", \"levelLabel\": \"0\", " + steps + "}", MaterialPublishRule.class));
        assertTrue(prices.adapter.getData().get(2).isEnable());
        assertTrue(prices.adapter.getData().get(3).isEnable());
    }

    private static String shownMessage() {
        return ((ComInfoDialog) ShadowDialog.getLatestDialog()).message;
    }

    private static MaterialPublishReqMatch match(String id, String playType, String draw) {
        MaterialPublishReqMatchOdd odds = new MaterialPublishReqMatchOdd();
        odds.setDraw(draw);
        MaterialPublishReqMatch match = new MaterialPublishReqMatch();
        match.setMatchId(id);
        match.setPlayType(playType);
        match.setMatchOdd(odds);
        return match;
    }
}
