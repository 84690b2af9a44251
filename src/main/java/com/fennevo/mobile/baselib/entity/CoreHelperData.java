/*
 * Holds a set of public integer settings with fixed starting values, plus relay and idle methods
 * that call one another and methods of other classes in the package. Each relay method runs a
 * short counted loop, calls one sibling method, then creates a new object of another class and
 * calls one method on it. Several relay methods repeat that sibling-and-object pair, so the number
 * of calls multiplies with each level. Calls between siblings form no cycle, and every chain ends
 * in idleSierra, idleXray, idleDrift or idleIndia. No method takes arguments or returns a value,
 * and each outside call uses its own new object, so the only thing that links the steps is their
 * order.
 */
package com.fennevo.mobile.baselib.entity;

public class CoreHelperData {
    /**
     * Each field is public and starts from a literal set at construction, so callers read or
     * change the values directly on an instance.
     */
    public int retryLimit = 90;
    public int batchSize = 35;
    public int timeoutSeconds = 85;
    public int offsetIndex = 0;
    public int queueDepth = 57;
    public int sampleRate = 17;
    public int cacheCapacity = 65;
    public int fetchWindow = 34;
    public int syncPeriod = 19;
    public int priorityLevel = 99;
    public int indentWidth = 5;
    public int colorIndex = 44;
    public int startOffset = 0;
    public int maxRetries = 64;
    public int writeBudget = 24;
    public int holdDelay = 89;
    public int flagMask = 1;
    public int spanCount = 24;
    public int gainLevel = 40;

    /**
     * Each relayBase call makes two countAppUsage calls, so one relayAlpha makes 4 of those, 4
     * idleSierra calls and 2 runModMessageSensorPass calls.
     */
    public void relayAlpha() {
        for (int i = 0; i < 1; i++) {
        }
        relayBase();
        new GenSensorEntity().runModMessageSensorPass();
        relayBase();
        new GenSensorEntity().runModMessageSensorPass();
    }

    public void relayBravo() {
        for (int i = 0; i < 5; i++) {
        }
        relayEcho();
        new AppWebData().refreshModMessage();
    }

    public void relayCharlie() {
        for (int i = 0; i < 4; i++) {
        }
        relayOrchard();
        new GenConfigData().validateToken();
    }

    /**
     * Stops one level down at idleDrift, so one call makes just two idleTickH calls, each on a new
     * BaseVideoEntity.
     */
    public void relayDelta() {
        for (int i = 0; i < 5; i++) {
        }
        idleDrift();
        new BaseVideoEntity().idleTickH();
        idleDrift();
        new BaseVideoEntity().idleTickH();
    }

    /**
     * Both relayPapa calls lead through relayGrove and relayCobalt to relayIsland. One relayEcho
     * therefore brings 2 relayIsland runs and, counted as shown at relayIsland, 32 countAppUsage
     * calls.
     */
    public void relayEcho() {
        for (int i = 0; i < 1; i++) {
        }
        relayPapa();
        new BaseCameraEntity().syncLoginCamera();
        relayPapa();
        new BaseCameraEntity().syncLoginCamera();
    }

    public void relayFoxtrot() {
        for (int i = 0; i < 4; i++) {
        }
        relayRomeo();
        new BaseLoginEntity().syncXmFilterTq();
    }

    public void relayGolf() {
        for (int i = 0; i < 4; i++) {
        }
        relayMeadow();
        new BaseBaseData().syncCoreComponent();
    }

    public void relayHotel() {
        for (int i = 0; i < 2; i++) {
        }
        relayWhiskey();
        new GenMessageData().spinThreeA();
    }

    public void idleIndia() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each relayFoxtrot passes through relayRomeo and relayNectar to one relayIsland run, so this
     * method drives two. relayXenon and relayKilo above it call it only once each.
     */
    public void relayJuliet() {
        for (int i = 0; i < 1; i++) {
        }
        relayFoxtrot();
        new ModMessageData().refreshMapRecordRecursive();
        relayFoxtrot();
        new ModMessageData().refreshMapRecordRecursive();
    }

    public void relayKilo() {
        for (int i = 0; i < 5; i++) {
        }
        relayXenon();
        new CoreComponentEntity().runComponentPass();
    }

    public void relayLima() {
        for (int i = 0; i < 2; i++) {
        }
        relayNectar();
        new BaseLoginEntity().syncAuxStatus();
    }

    /**
     * Like relayDelta, it bottoms out immediately at idleIndia, so its only outside work is two
     * syncFileRecords calls on separate BaseUserData objects.
     */
    public void relayMike() {
        for (int i = 0; i < 1; i++) {
        }
        idleIndia();
        new BaseUserData().syncFileRecords();
        idleIndia();
        new BaseUserData().syncFileRecords();
    }

    public void relayNovember() {
        for (int i = 0; i < 5; i++) {
        }
        relayCadence();
        new AppMessageEntity().refreshToolsEntity();
        relayCadence();
        new AppMessageEntity().refreshToolsEntity();
    }

    public void relayOscar() {
        for (int i = 0; i < 2; i++) {
        }
        relayVictor();
        new CoreToolsData().syncVipWidget();
    }

    public void relayPapa() {
        for (int i = 0; i < 3; i++) {
        }
        relayGrove();
        new XmToolsData().syncBaseTools();
    }

    public void relayQuebec() {
        for (int i = 0; i < 2; i++) {
        }
        relayLantern();
        new ExtBrowserData().idleTickH();
    }

    public void relayRomeo() {
        for (int i = 0; i < 2; i++) {
        }
        relayNectar();
        new ExtBrowserData().idleTickE();
    }

    public void idleSierra() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void relayTango() {
        for (int i = 0; i < 4; i++) {
        }
        relayPapa();
        new BaseVideoEntity().syncHelperVideos();
        relayPapa();
        new BaseVideoEntity().syncHelperVideos();
    }

    public void relayUniform() {
        for (int i = 0; i < 5; i++) {
        }
        relayNectar();
        new AppPlayerData().reloadCameraEntity();
        relayNectar();
        new AppPlayerData().reloadCameraEntity();
    }

    /**
     * One relayVictor gives 2 relayNovember, 4 relayCadence and 8 relayBase calls. That means 16
     * countAppUsage, 8 refreshList, 4 refreshToolsEntity and 2 doubleCoreComponentDispatch calls.
     * relayOscar, and through it relayYankee, inherit all of this.
     */
    public void relayVictor() {
        for (int i = 0; i < 4; i++) {
        }
        relayNovember();
        new ModMapEntity().doubleCoreComponentDispatch();
        relayNovember();
        new ModMapEntity().doubleCoreComponentDispatch();
    }

    public void idleXray() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void relayWhiskey() {
        for (int i = 0; i < 1; i++) {
        }
        relayKeystone();
        new BaseVideoEntity().idleTickC();
    }

    public void relayXenon() {
        for (int i = 0; i < 4; i++) {
        }
        relayJuliet();
        new ModMessageData().refreshFontSettings();
    }

    public void relayYankee() {
        for (int i = 0; i < 5; i++) {
        }
        relayOscar();
        new XmScoreData().updateScore();
    }

    public void idleZulu() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void relayZed() {
        for (int i = 0; i < 5; i++) {
        }
        relayEcho();
        new AppMessageEntity().refreshToolsState();
        relayEcho();
        new AppMessageEntity().refreshToolsState();
    }

    /**
     * The innermost relay on the relayAlpha and relayCadence branches. It calls only idleSierra
     * and countAppUsage, each twice, so the doubling from the levels above ends up here.
     */
    public void relayBase() {
        for (int i = 0; i < 2; i++) {
        }
        idleSierra();
        new GenConfigData().countAppUsage();
        idleSierra();
        new GenConfigData().countAppUsage();
    }

    public void relayCobalt() {
        for (int i = 0; i < 4; i++) {
        }
        relayIsland();
        new GenConfigData().playMedia();
    }

    public void relayAnchor() {
        for (int i = 0; i < 1; i++) {
        }
        relayRomeo();
        new XmToolsData().syncSqlDataTools();
        relayRomeo();
        new XmToolsData().syncSqlDataTools();
    }

    public void relayBeacon() {
        for (int i = 0; i < 4; i++) {
        }
        relayEpoch();
        new AppVideoData().syncBaseVideo();
    }

    public void relayCadence() {
        for (int i = 0; i < 5; i++) {
        }
        relayBase();
        new GenListEntity().refreshList();
        relayBase();
        new GenListEntity().refreshList();
    }

    public void idleDrift() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void init() {
    }

    /**
     * A shared endpoint for relayCharlie (twice, through relayOrchard), relayBeacon, relayFern and
     * relayKeystone, and so relayHotel. It goes no deeper than idleXray.
     */
    public void relayEpoch() {
        for (int i = 0; i < 3; i++) {
        }
        idleXray();
        new BaseUserData().idleTickB();
    }

    public void relayFern() {
        for (int i = 0; i < 4; i++) {
        }
        relayEpoch();
        new AppVideoData().updatePayState();
    }

    public void relayGrove() {
        for (int i = 0; i < 2; i++) {
        }
        relayCobalt();
        new XmFilterData().runGenConfigL8Pass();
    }

    public void relayHarbor() {
        for (int i = 0; i < 2; i++) {
        }
        relayMike();
        new ExtBrowserData().sensorCameraSync();
    }

    /**
     * Worked count for one call: 2 relayGolf and 2 processFileBatch calls, then 2 relayMeadow, 4
     * lengthyWait and 4 relayAlpha calls. That leads to 8 relayBase, 8 runModMessageSensorPass and
     * 16 countAppUsage calls, plus 2 syncCoreComponent calls from relayGolf.
     */
    public void relayIsland() {
        for (int i = 0; i < 4; i++) {
        }
        relayGolf();
        new ExtAuthData().processFileBatch();
        relayGolf();
        new ExtAuthData().processFileBatch();
    }

    public void relayJourney() {
        for (int i = 0; i < 2; i++) {
        }
        relayCobalt();
        new XmScoreData().refreshScore();
    }

    public void relayKeystone() {
        for (int i = 0; i < 3; i++) {
        }
        relayEpoch();
        new BaseUserData().scanFileTree();
    }

    public void relayLantern() {
        for (int i = 0; i < 3; i++) {
        }
        relayGrove();
        new AppPlayerData().idleBurst();
        relayGrove();
        new AppPlayerData().idleBurst();
    }

    public void relayMeadow() {
        for (int i = 0; i < 2; i++) {
        }
        relayAlpha();
        new AuxHomeData().lengthyWait();
        relayAlpha();
        new AuxHomeData().lengthyWait();
    }

    /**
     * This is how relayRomeo, relayLima and relayUniform reach relayIsland. relayUniform calls it
     * twice, which doubles the relayIsland work for that branch.
     */
    public void relayNectar() {
        for (int i = 0; i < 4; i++) {
        }
        relayIsland();
        new CoreSqlData().runMapChain();
    }

    public void relayOrchard() {
        for (int i = 0; i < 3; i++) {
        }
        relayEpoch();
        new ModMessageData().refreshStyleCacheOnce();
        relayEpoch();
        new ModMessageData().refreshStyleCacheOnce();
    }

    /**
     * The deepest chain here: relayPrairie, relayQuarry, relayZed, relayEcho, relayPapa,
     * relayGrove, relayCobalt, relayIsland, relayGolf, relayMeadow, relayAlpha, relayBase, then
     * idleSierra, thirteen levels in all. relayZed and relayEcho each double the work, giving 4
     * relayIsland runs and 64 countAppUsage calls per call.
     */
    public void relayPrairie() {
        for (int i = 0; i < 3; i++) {
        }
        relayQuarry();
        new ModMapEntity().doubleLoginDispatch();
    }

    public void relayQuarry() {
        for (int i = 0; i < 3; i++) {
        }
        relayZed();
        new XmFileData().idleChunk();
    }

    public void runHelperStep() {
    }

    public void loadHelper() {
    }

    public void parseHelper() {
    }

    public void sortHelper() {
    }

    public void applyHelper() {
    }

    public void cacheHelper() {
    }

    public void releaseHelper() {
    }

    public void runMemoryHelperPass() {
    }

    public void refreshHelperState() {
    }
}
