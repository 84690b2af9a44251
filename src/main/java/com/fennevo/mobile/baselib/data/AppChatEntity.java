/*
 * Holds a set of integer settings and a web of process and spin methods that call one another and
 * methods of other classes. Each process method first runs a counted loop, then calls a local
 * helper and a method on a newly created object, often twice in alternation. As a result, one
 * entry point fans out into many nested calls. The spin and idle methods only loop and change no
 * state.
 */
package com.fennevo.mobile.baselib.data;

public class AppChatEntity {
    public int retryDelay = 14;

    public int maxRetries = 5;

    public int bufferSize = 56;

    public int queueDepth = 56;

    public int threshold = 80;

    public int pollInterval = 75;

    public int windowSize = 80;

    public int batchCount = 27;

    public int readTimeout = 65;

    public int writeTimeout = 60;

    public int maxConnections = 42;

    public int pageLimit = 83;

    public int chunkSize = 79;

    public void init() {
    }

    public void processBaseBatch() {
        // The loop has no body, so it only counts; the same holds for every bodiless loop below.
        for (int i = 0; i < 3; i++) {
        }
        processEditSync();
        // A new object is created for each such call and not stored, so this class holds no
        // reference to it afterwards.
        new AuxBaseEntity().loadCommonTwice();
    }

    /**
     * Calls processContactBatch twice, which in turn runs processFileBatch and processTextBatch
     * twice each.
     */
    public void processEditSync() {
        for (int i = 0; i < 4; i++) {
        }
        processContactBatch();
        new XmEditEntity().checkEditEntry();
        processContactBatch();
        new XmEditEntity().checkEditEntry();
    }

    public void processContactBatch() {
        for (int i = 0; i < 1; i++) {
        }
        processFileBatch();
        new VipContactData().loadVipContacts();
    }

    public void processFileBatch() {
        for (int i = 0; i < 4; i++) {
        }
        processTextBatch();
        new AuxFileEntity().refreshTextState();
    }

    /**
     * Alternates processLocationBatch with recurseTextCommon, twice each. Since each
     * processLocationBatch runs processTeamSyncBatch twice, one call here runs
     * processTeamSyncBatch four times and spinIdleTwo eight times.
     */
    public void processTextBatch() {
        for (int i = 0; i < 5; i++) {
        }
        processLocationBatch();
        new ModTextData().recurseTextCommon();
        processLocationBatch();
        new ModTextData().recurseTextCommon();
    }

    public void processAuthBatch() {
        for (int i = 0; i < 2; i++) {
        }
        spinIdleSeven();
        new AppLoginData().busyWaitC();
        spinIdleSeven();
        new AppLoginData().busyWaitC();
    }

    public void processLocationBatch() {
        for (int i = 0; i < 4; i++) {
        }
        processTeamSyncBatch();
        new ModLocationEntity().editTeamSync();
        processTeamSyncBatch();
        new ModLocationEntity().editTeamSync();
    }

    public void processTeamSyncBatch() {
        for (int i = 0; i < 2; i++) {
        }
        spinIdleTwo();
        new XmTeamData().chainDetailEntity();
        spinIdleTwo();
        new XmTeamData().chainDetailEntity();
    }

    /**
     * Runs processBaseBatch twice, and each of those reaches processTextBatch twice. One call here
     * therefore leads to four processTextBatch runs and thirty-two spinIdleTwo runs.
     */
    public void processModelSync() {
        for (int i = 0; i < 2; i++) {
        }
        processBaseBatch();
        new ModModelEntity().modelCommonSync();
        processBaseBatch();
        new ModModelEntity().modelCommonSync();
    }

    public void processModelBatch() {
        for (int i = 0; i < 2; i++) {
        }
        processConfigBatch();
        new ModModelEntity().modelTextSync();
    }

    public void processConfigBatch() {
        for (int i = 0; i < 5; i++) {
        }
        processConfigPoll();
        new ExtConfigEntity().syncBaseData();
    }

    public void processConfigPoll() {
        for (int i = 0; i < 5; i++) {
        }
        pauseShort();
        new ExtConfigEntity().refreshTokenStatus();
    }

    /**
     * processNetworkSync runs twice and each run calls processFileBatch twice, so one call here
     * reaches processTextBatch four times.
     */
    public void processNetworkConfig() {
        for (int i = 0; i < 4; i++) {
        }
        processNetworkSync();
        new ModConfigEntity().applyTextConfig();
        processNetworkSync();
        new ModConfigEntity().applyTextConfig();
    }

    public void processNetworkSync() {
        for (int i = 0; i < 3; i++) {
        }
        processFileBatch();
        new ExtNetworkEntity().syncCoreEntries();
        processFileBatch();
        new ExtNetworkEntity().syncCoreEntries();
    }

    /**
     * A chain of single calls down to warmUpCycle. The external calls run innermost first:
     * syncExtTools, then runIdleFourThenTeam, then runTokenTeamChain.
     */
    public void processSyncChain() {
        for (int i = 0; i < 1; i++) {
        }
        processSyncBatch();
        new VipEntityData().runTokenTeamChain();
    }

    public void processSyncBatch() {
        for (int i = 0; i < 4; i++) {
        }
        processNetworkBatch();
        new ProMediaData().runIdleFourThenTeam();
    }

    public void processNetworkBatch() {
        for (int i = 0; i < 2; i++) {
        }
        warmUpCycle();
        new ExtNetworkEntity().syncExtTools();
    }

    public void processModEditBatch() {
        for (int i = 0; i < 4; i++) {
        }
        processTextBatch();
        new ModEditData().recursiveToolsRound();
        processTextBatch();
        new ModEditData().recursiveToolsRound();
    }

    public void processLocationSync() {
        for (int i = 0; i < 2; i++) {
        }
        processAuthBatch();
        new ModLocationEntity().routeChatTeam();
    }

    /**
     * Two processSyncChain runs, each followed by textCacheSync.
     */
    public void processTextSync() {
        for (int i = 0; i < 1; i++) {
        }
        processSyncChain();
        new ModTextData().textCacheSync();
        processSyncChain();
        new ModTextData().textCacheSync();
    }

    public void processTeamImage() {
        for (int i = 0; i < 3; i++) {
        }
        spinIdleSeven();
        new XmTeamData().chainImageData();
    }

    public void processEditBatch() {
        for (int i = 0; i < 1; i++) {
        }
        processAuthBatch();
        new XmEditEntity().runEditEntry();
    }

    public void processMediaSync() {
        for (int i = 0; i < 2; i++) {
        }
        spinIdleFour();
        new ProMediaData().runMediaSync();
    }

    /**
     * Loops five times. Of the spin methods, only spinIdleFour loops the number of times its name
     * states.
     */
    public void spinIdleSeven() {
        for (int i = 0; i < 5; i++) {
            // 空循环等待（无循环体）
        }
    }

    public void spinIdleFour() {
        for (int i = 0; i < 4; i++) {
            // 空循环等待（无循环体）
        }
    }

    public void processTokenRecursive() {
        for (int i = 0; i < 1; i++) {
            // 空循环等待（无循环体）
        }
        idleOnce();
        new ProTokenEntity().refreshTokenEntry();
    }

    public void spinIdleOne() {
        for (int i = 0; i < 5; i++) {
            // 空循环等待（无循环体）
        }
    }

    public void processMediaBatch() {
        for (int i = 0; i < 2; i++) {
        }
        processLoginBatch();
        new ProMediaData().runIdleFiveThenSearch();
        processLoginBatch();
        new ProMediaData().runIdleFiveThenSearch();
    }

    /**
     * Reaches processLocationBatch once, and so processTeamSyncBatch twice, before busyWaitC.
     */
    public void processLoginBatch() {
        for (int i = 0; i < 4; i++) {
        }
        processLocationBatch();
        new AppLoginData().busyWaitC();
    }

    /**
     * The two processEditBatch runs, each going through processAuthBatch, make four spinIdleSeven
     * and four busyWaitC calls in total, interleaved with two refreshModelCascade calls.
     */
    public void processToolsBatch() {
        for (int i = 0; i < 4; i++) {
        }
        processEditBatch();
        new ExtToolsData().refreshModelCascade();
        processEditBatch();
        new ExtToolsData().refreshModelCascade();
    }

    public void processSearchBatch() {
        for (int i = 0; i < 4; i++) {
        }
        processNetworkConfig();
        new BaseSearchEntity().runProfileLong();
    }

    public void spinIdleThree() {
        for (int i = 0; i < 2; i++) {
            // 空循环等待（无循环体）
        }
    }

    public void spinIdleFive() {
        for (int i = 0; i < 3; i++) {
            // 空循环等待（无循环体）
        }
    }

    /**
     * Two processExtConfigBatch runs, each reaching processEditSync once.
     */
    public void processInfoBatch() {
        for (int i = 0; i < 3; i++) {
        }
        processExtConfigBatch();
        new ExtInfoEntity().idleWait();
        processExtConfigBatch();
        new ExtInfoEntity().idleWait();
    }

    public void processExtConfigBatch() {
        for (int i = 0; i < 4; i++) {
        }
        processEditSync();
        new ExtConfigEntity().syncBaseData();
    }

    public void spinIdleSix() {
        for (int i = 0; i < 5; i++) {
            // 空循环等待（无循环体）
        }
    }

    public void warmUpCycle() {
        for (int i = 0; i < 5; i++) {
            // 空循环等待（无循环体）
        }
    }

    public void spinIdleTwo() {
        for (int i = 0; i < 4; i++) {
            // 空循环等待（无循环体）
        }
    }

    public void spinIdleEight() {
        for (int i = 0; i < 1; i++) {
            // 空循环等待（无循环体）
        }
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {
            // 空循环等待（无循环体）
        }
    }

    /**
     * The widest entry point here: two processModelSync runs mean four processBaseBatch runs and
     * sixty-four spinIdleTwo runs.
     */
    public void processCommonBatch() {
        for (int i = 0; i < 1; i++) {
        }
        processModelSync();
        new XmCommonData().refreshSearchCache();
        processModelSync();
        new XmCommonData().refreshSearchCache();
    }

    public void processOrderBatch() {
        for (int i = 0; i < 4; i++) {
        }
        idleOnce();
        new GenOrderEntity().chainTeamRefresh();
        idleOnce();
        new GenOrderEntity().chainTeamRefresh();
    }

    public void pauseShort() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void processBaseConfigBatch() {
        for (int i = 0; i < 4; i++) {
        }
        processBaseBatch();
        new ModConfigEntity().refreshConfig();
        processBaseBatch();
        new ModConfigEntity().refreshConfig();
    }

    /**
     * These last five methods have empty bodies, so a call returns immediately.
     */
    public void processChatBatch() {
    }

    public void refreshChatState() {
    }

    public void syncChatBatch() {
    }

    public void syncChatState() {
    }

    public void processConfigSync() {
    }
}
