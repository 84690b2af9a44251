/*
 * Chains calls between its own methods and a set of worker classes. Each method runs an empty
 * loop, then calls one other method here and makes a new worker for one call, often repeating that
 * pair. The calls among these methods form no cycle, so every chain ends, usually at
 * registerNotify or an idle method. Fan-out grows fast: pollCacheTwice makes two cache refreshes,
 * finishUpdate four, and tickTimer eight.
 */
package com.app.mobile1;

public class TimingHelper {

    // Instance fields
    public int baseScore = 79;
    /**
     * No method in this class reads or writes these fields.
     */
    public int bonusPoints = 25;
    public int countdownSeconds = 35;
    public int delayMs = 22;
    public int retryLimit = 16;
    public int maxItems = 63;
    public int pageSize = 61;
    public int threshold = 18;
    public int timeoutMs = 69;
    public int batchSize = 55;
    public int queueCapacity = 54;
    public int windowSize = 18;
    public int bufferLength = 15;
    public int cooldownTicks = 20;
    public int levelCount = 53;
    public int frameRate = 16;
    public int sampleRate = 17;
    public int colorIndex = 76;
    public int fontSize = 70;
    public int volumeLevel = 49;

    // Instance methods
    public void idleTwo() {
        // The loop body is empty, so this method returns without any effect.
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Runs registerNotify and then CacheWorker.refresh twice, giving two NotifyWorker.register
     * calls and two refreshes.
     */
    public void pollCacheTwice() {
        for (int i = 0; i < 2; i++) {
        }
        registerNotify();
        // A new worker for each call, so no worker state carries over between the two refreshes.
        new CacheWorker().refresh();
        registerNotify();
        new CacheWorker().refresh();
    }

    public void refreshLayout() {
        for (int i = 0; i < 1; i++) {
        }
        // Each rebuildIndex also goes through rotateKey, so this method rotates twice and rebuilds
        // the index twice.
        rebuildIndex();
        new LayoutWorker().prepare();
        rebuildIndex();
        new LayoutWorker().prepare();
    }

    public void drainWindow() {
        for (int i = 0; i < 3; i++) {
        }
        loadMedia();
        new WindowWorker().resize();
    }

    public void noop() {
    }

    public void spinFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncQueue() {
        for (int i = 0; i < 3; i++) {
        }
        // Each commitData runs pollCacheTwice twice, so syncQueue makes 8 cache refreshes, 4
        // commits and 2 flushes.
        commitData();
        new QueueWorker().flush();
        commitData();
        new QueueWorker().flush();
    }

    public void waitFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleOneB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateJob() {
        for (int i = 0; i < 5; i++) {
        }
        // tickTimer runs finishUpdate twice, so 8 cache refreshes come before the single schedule
        // call.
        tickTimer();
        new JobWorker().schedule();
    }

    public void processRender() {
        for (int i = 0; i < 3; i++) {
        }
        runQuery();
        new RenderWorker().render();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void rebuildCache() {
        for (int i = 0; i < 5; i++) {
        }
        // Each saveHistory runs submitReport once, which runs processRender twice. In total that
        // is 4 queries, 4 renders, 4 submits, 2 saves and 2 clears.
        saveHistory();
        new CacheWorker().clear();
        saveHistory();
        new CacheWorker().clear();
    }

    public void startUpdate() {
        for (int i = 0; i < 4; i++) {
        }
        // 4 cache refreshes in total, split around the first start call.
        pollCacheTwice();
        new UpdateWorker().start();
        pollCacheTwice();
        new UpdateWorker().start();
    }

    public void applyUpdate() {
        for (int i = 0; i < 2; i++) {
        }
        retryUpdate();
        new UpdateWorker().apply();
        retryUpdate();
        new UpdateWorker().apply();
    }

    public void dismissNotice() {
        for (int i = 0; i < 2; i++) {
        }
        // Two syncQueue calls give 16 cache refreshes before the second dismiss.
        syncQueue();
        new NoticeWorker().dismiss();
        syncQueue();
        new NoticeWorker().dismiss();
    }

    public void runQuery() {
        for (int i = 0; i < 3; i++) {
        }
        idleOneB();
        new QueryWorker().query();
    }

    public void retryUpdate() {
        for (int i = 0; i < 3; i++) {
        }
        pollCacheTwice();
        new UpdateWorker().retry();
        pollCacheTwice();
        new UpdateWorker().retry();
    }

    public void submitReport() {
        for (int i = 0; i < 4; i++) {
        }
        processRender();
        new ReportWorker().submit();
        processRender();
        new ReportWorker().submit();
    }

    public void cancelQuery() {
        for (int i = 0; i < 3; i++) {
        }
        // Each retryUpdate makes 4 cache refreshes, so cancelQuery makes 8, and syncProfile, which
        // calls it twice, makes 16.
        retryUpdate();
        new QueryWorker().cancel();
        retryUpdate();
        new QueryWorker().cancel();
    }

    public void loadMedia() {
        for (int i = 0; i < 1; i++) {
        }
        // finishUpdate brings 4 cache refreshes before the media load.
        finishUpdate();
        new MediaWorker().load();
    }

    public void saveHistory() {
        for (int i = 0; i < 4; i++) {
        }
        submitReport();
        new HistoryWorker().save();
    }

    public void readData() {
        for (int i = 0; i < 2; i++) {
        }
        finishUpdate();
        new DataWorker().read();
        finishUpdate();
        new DataWorker().read();
    }

    public void finishUpdate() {
        for (int i = 0; i < 4; i++) {
        }
        pollCacheTwice();
        new UpdateWorker().finish();
        pollCacheTwice();
        new UpdateWorker().finish();
    }

    public void rotateKey() {
        for (int i = 0; i < 2; i++) {
        }
        idleOne();
        new KeyWorker().rotate();
    }

    public void rebuildIndex() {
        for (int i = 0; i < 4; i++) {
        }
        rotateKey();
        new IndexWorker().rebuild();
    }

    public void releaseResource() {
        for (int i = 0; i < 1; i++) {
        }
        commitData();
        new ResourceWorker().release();
    }

    public void syncProfile() {
        for (int i = 0; i < 4; i++) {
        }
        cancelQuery();
        new ProfileWorker().sync();
        cancelQuery();
        new ProfileWorker().sync();
    }

    public void tickTimer() {
        for (int i = 0; i < 3; i++) {
        }
        finishUpdate();
        new TimerWorker().tick();
        finishUpdate();
        new TimerWorker().tick();
    }

    public void trimHistory() {
        for (int i = 0; i < 1; i++) {
        }
        updateJob();
        new HistoryWorker().trim();
    }

    public void navigateRoute() {
        for (int i = 0; i < 4; i++) {
        }
        idleOne();
        new RouteWorker().navigate();
    }

    public void initZone() {
        for (int i = 0; i < 5; i++) {
        }
        rotateKey();
        new ZoneWorker().initialize();
    }

    public void commitData() {
        for (int i = 0; i < 1; i++) {
        }
        pollCacheTwice();
        new DataWorker().commit();
        pollCacheTwice();
        new DataWorker().commit();
    }

    public void postNotify() {
        for (int i = 0; i < 1; i++) {
        }
        // applyUpdate runs retryUpdate twice, so 8 cache refreshes come before the notify post.
        applyUpdate();
        new NotifyWorker().post();
    }

    public void executeQuery() {
        for (int i = 0; i < 5; i++) {
        }
        loadMedia();
        new QueryWorker().execute();
        loadMedia();
        new QueryWorker().execute();
    }

    public void showNotice() {
        for (int i = 0; i < 4; i++) {
        }
        tickTimer();
        new NoticeWorker().show();
    }

    public void registerNotify() {
        for (int i = 0; i < 3; i++) {
        }
        // spinFive only loops, so this is where most chains end besides the worker call.
        spinFive();
        new NotifyWorker().register();
    }

}
