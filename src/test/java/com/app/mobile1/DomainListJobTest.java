package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fennevo.mobile.kqd4.entity.DomainEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The domain list: the start's domain checks, which the splash's refresh begins, find no domain
 * that answers, so the domain fetch takes the list from the URL that the OOS_HOST setting names,
 * here the stand-in's own file; the stored list and the checker's domains then carry the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class DomainListJobTest {

    @Test
    public void theStartTakesTheDomainListFromTheServer() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String self = "127.0.0.1:" + server.port();
            SharedPrefsUtils.putValue("OOS_HOST", "http://" + self + "/oos/domains");
            AppStartTest.startToMainScreen(server);

            DomainEntity taken = AppStartTest.await(() -> {
                for (DomainEntity entity : DomainEntityCache.getInstance().getEntities()) {
                    if (("http://" + self).equals(entity.getDomain())) {
                        return entity;
                    }
                }
                return null;
            }, 60);
            assertEquals(10, taken.getWeight());
            assertEquals(10, DomainRepository.findBean(self).getWeight());
            // The domain check's ping of it, as the pinger sends it once this host reaches the internet, is answered by the origin.
            assertTrue(HttpUtils.checkServerOrigin(RuntimeEnvironment.getApplication(), HttpUtils.normalizeUrl(taken.getDomain()) + "ping", taken.getToken(), null, null));
        } finally {
            server.stop();
        }
    }
}
