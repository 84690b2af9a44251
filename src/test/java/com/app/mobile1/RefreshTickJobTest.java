package com.app.mobile1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennevo.mobile.common.service.TimeToRefreshService;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The score lists' refresh tick: the splash starts the refresh service, whose timer posts the
 * score refresh a minute after it starts while the app is in front.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class RefreshTickJobTest {

    @Test
    public void theRefreshServiceTicksAfterAMinute() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            AppStartTest.startToMainScreen(server);
            Intent intent = AppStartTest.await(() -> {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                return started != null && TimeToRefreshService.class.getName().equals(started.getComponent().getClassName()) ? started : null;
            }, 20);
            TimeToRefreshService service = Robolectric.buildService(TimeToRefreshService.class, intent).create().get();
            int[] ticks = new int[1];
            LiveEventBus.get("KEY_TimeToRefreshScoreData", Placeholder.class).observeForever(tick -> ticks[0]++);
            AppStartTest.await(() -> service.counter == 1 && ticks[0] > 0 ? Boolean.TRUE : null, 75);
        } finally {
            server.stop();
        }
    }
}
