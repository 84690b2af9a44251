package com.app.mobile1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.entity.DomainEntity;
import com.google.gson.JsonObject;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The domain list: the start's domain checks, which the splash's refresh begins, take the list
 * from the URL that the OOS_HOST setting names, here the stand-in's own file, and ping each listed
 * domain at /ping, once the host that PING_HOST names answers their network probe. The server,
 * which answers as the origin, is kept and used, and the pool hands it out; a second listed
 * domain, down, is dropped, and one whose CDN is not whitelisted is not listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.alibaba.android.arouter.utils", "com.umeng"},
        shadows = {AppStartTest.ShadowRouteClassScan.class, AppStartTest.ShadowUMConfigure.class,
                AppStartTest.ShadowUMConfigureImpl.class, AppStartTest.ShadowMobclickAgent.class})
public class DomainListJobTest {

    @Test
    public void theStartPingsTheListedDomainsAndKeepsTheOneThatAnswers() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String self = "http://127.0.0.1:" + server.port();
            // A port that nothing listens on any more: the listed domain there is down.
            int downPort;
            try (ServerSocket closed = new ServerSocket(0)) {
                downPort = closed.getLocalPort();
            }
            JsonObject listed = new JsonObject();
            listed.addProperty("domain", "127.0.0.1:" + downPort);
            listed.addProperty("weight", 10);
            server.store.add("domains", listed);
            // A listed domain whose CDN is a plain host name, not Base64 and not whitelisted.
            JsonObject plainCdn = new JsonObject();
            plainCdn.addProperty("domain", "127.0.0.2:" + server.port());
            plainCdn.addProperty("cdn", "cdn.example.com");
            server.store.add("domains", plainCdn);
            // The server's weight flag turns the app's domain pool on.
            server.store.object("config").getAsJsonObject("echat").addProperty("weightFlag", true);
            AppStartTest.startToMainScreen(server);

            DomainEntity kept = AppStartTest.await(() -> {
                DomainEntity current = DomainEntityCache.getInstance().getCurrentDomain();
                return current != null && self.equals(current.getDomain()) ? current : null;
            }, 60);
            assertTrue(kept.isState());
            assertEquals(10, DomainRepository.findBean("127.0.0.1:" + server.port()).getWeight());
            assertNull(DomainRepository.findBean("127.0.0.2:" + server.port()));
            // The domain whose ping the origin answered is saved as the API's domain.
            AppStartTest.await(() -> self.equals(DomainManager.getInstance().loadDomainBean().getDomain()) ? true : null, 60);

            DomainEntity dropped = AppStartTest.await(() -> {
                for (DomainEntity entity : DomainEntityCache.getInstance().getEntities()) {
                    if (("http://127.0.0.1:" + downPort).equals(entity.getDomain()) && entity.isTested()) {
                        return entity;
                    }
                }
                return null;
            }, 60);
            assertFalse(dropped.isState());
            // The pool, with fewer than ten queued, hands out the domain that is up.
            DomainBean next = DomainManager2.nextDomain();
            assertEquals(self, next == null ? null : next.getDomain());
        } finally {
            server.stop();
        }
    }
}
