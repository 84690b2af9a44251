package com.app.mobile1;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the e-sports page rests on: the navigation's tabs, delivered on the thread pool, arrive
 * before the end of their stream, and a league tab's ids go out as one query parameter each.
 */
@RunWith(RobolectricTestRunner.class)
public class EsportsRulesTest {

    @Test
    public void aWorkersTasksRunInTheirOrderOnAPoolOfThreads() throws Exception {
        Scheduler.Worker worker = Schedulers.fromExecutor(Executors.newFixedThreadPool(8)).createWorker();
        List<Integer> ran = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        for (int i = 0; i < 2000; i++) {
            int task = i;
            worker.schedule(() -> ran.add(task));
        }
        worker.schedule(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        for (int i = 0; i < 2000; i++) {
            assertEquals(i, (int) ran.get(i));
        }
    }

    @Test
    public void anArrayParamIsSentAsOneQueryParamPerItem() {
        RequestBuilder request = RequestBuilder.get("http://127.0.0.1/game/schedule")
                .paramIf("leagueId", new String[]{"12", "34"}, true).param("game", 104);
        assertEquals("leagueId=12&leagueId=34&game=104", HttpRequests.build(request.request).url().query());
    }
}
