package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.main.ui.activity.AlphaEmptyPlayerActivity;
import com.fennevo.mobile1.app.ui.main.GroupChatBubblePublishActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** The live tab's event icon opens the event page, which loads from the stand-in on this machine; its back icon closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class EventPageJobTest {

    @Test
    public void theEventIconOpensTheEventPageFromThisMachine() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            AppStartTest.logIn(server, "13800000001");
            GroupChatBubblePublishActivity main = Robolectric.buildActivity(GroupChatBubblePublishActivity.class).setup().get();
            AppStartTest.tapOnScreen(((ViewGroup) main.findViewById(R.id.g)).getChildAt(2));
            NewLiveMainFragment live = (NewLiveMainFragment) main.fragments.get(2);
            await(() -> live.cashAdds);

            AppStartTest.tapOnScreen(live.playerIcon);
            Intent opened = await(() -> shadowOf(main).getNextStartedActivity());
            AlphaEmptyPlayerActivity event = Robolectric.buildActivity(AlphaEmptyPlayerActivity.class, opened).setup().get();
            WebView web = await(() -> event.webFragment.getWebView());
            String url = await(() -> shadowOf(web).getLastLoadedUrl());
            assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/activity/cash?activityId=1&chanel=1&userId=1001"));
            assertTrue(fetchPage(server, url).contains("Riverside Fan"));

            AppStartTest.tapOnScreen(AppStartTest.shown(() -> event.backButton));
            assertTrue(event.isFinishing());
        } finally {
            server.stop();
        }
    }

    /** The page at the URL's path and query, fetched from the stand-in as a web view would; it must be HTML. */
    static String fetchPage(ApiServer server, String url) throws IOException {
        URI uri = URI.create(url);
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("text/html"));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static <T> T await(Callable<T> poll) throws Exception {
        return AppStartTest.await(poll, 20);
    }
}
