/*
 * Holds public integer settings with fixed starting values and a set of methods that each run a
 * short counted loop. Some methods then call other methods of this class or of new instances of
 * other classes, often twice in a row. The result is a call tree that one entry point such as
 * syncOrders or flushCachesTwice fans out through.
 */
package com.fennevo.mobile.baselib.data;

public class ExtWebData {

  /**
   * None of the methods in this class read these fields.
   */
  public int maxRetries = 59;
  public int batchSize = 22;
  public int timeoutSeconds = 59;
  public int pageLimit = 98;
  public int thresholdPercent = 41;
  public int cacheDays = 30;
  public int queueDepth = 65;
  public int maxConnections = 83;
  public int fetchLimit = 91;
  public int idleTimeout = 59;
  public int windowSize = 64;
  /**
   * 初始化.
   */
  public void init() {
  }

  public void spinBriefly() {
    for (int i = 0; i < 3; i++) {
    }
  }

  /**
   * loadSettings runs twice here, so one call also runs warmUp and ExtModelEntity.runModelPass
   * twice each.
   */
  public void flushCachesTwice() {
    for (int i = 0; i < 5; i++) {
    }
    loadSettings();
    new AuxFileEntity().refreshFileEntry();
    loadSettings();
    new AuxFileEntity().refreshFileEntry();
  }

  public void resetLoop() {
    for (int i = 0; i < 3; i++) {
    }
    spinBriefly();
    new ModTextData().textWidgetSync();
  }

  /**
   * recursiveFlush fans out in turn, so one call here reaches drainQueue and
   * BaseDataData.runTeamChainB twice each.
   */
  public void scheduleBatch() {
    for (int i = 0; i < 5; i++) {
    }
    recursiveFlush();
    new AppSearchEntity().startComponentSearch();
  }

  public void pauseShort() {
    for (int i = 0; i < 5; i++) {
    }
  }

  public void rebuildIndex() {
    for (int i = 0; i < 1; i++) {
    }
    flushCachesTwice();
    new BaseComponentData().syncSessionState();
  }

  public void pauseTwice() {
    for (int i = 0; i < 2; i++) {
    }
  }

  public void pauseFive() {
    for (int i = 0; i < 5; i++) {
    }
  }

  /**
   * This method never calls itself; it alternates drainQueue with a new BaseDataData twice.
   */
  public void recursiveFlush() {
    for (int i = 0; i < 5; i++) {
    }
    drainQueue();
    new BaseDataData().runTeamChainB();
    drainQueue();
    new BaseDataData().runTeamChainB();
  }

  public void syncRecords() {
    for (int i = 0; i < 4; i++) {
    }
    loadSettings();
    new AuxFileEntity().reloadUserEditTwice();
  }

  public void batchUpload() {
    for (int i = 0; i < 4; i++) {
    }
    spinBriefly();
    new AuxBaseEntity().loadDataChain();
  }

  public void idleFive() {
    for (int i = 0; i < 5; i++) {
    }
  }

  public void refreshSession() {
    for (int i = 0; i < 1; i++) {
    }
    pauseFive();
    new ExtInfoEntity().idleRest();
  }

  public void reconcileTeams() {
    for (int i = 0; i < 1; i++) {
    }
    idleFive();
    new XmTeamData().chainModelEntity();
    idleFive();
    new XmTeamData().chainModelEntity();
  }

  public void drainQueue() {
    for (int i = 0; i < 5; i++) {
    }
  }

  public void loadSettings() {
    for (int i = 0; i < 3; i++) {
    }
    warmUp();
    new ExtModelEntity().runModelPass();
  }

  public void warmUp() {
    for (int i = 0; i < 3; i++) {
    }
  }

  /**
   * Each resetLoop also runs spinBriefly and ModTextData.textWidgetSync, so one call here makes
   * two of each of those, plus two runDataSync calls.
   */
  public void syncOrders() {
    for (int i = 0; i < 5; i++) {
    }
    resetLoop();
    new GenOrderEntity().runDataSync();
    resetLoop();
    new GenOrderEntity().runDataSync();
  }

    public void loadWebContent() {
    }

    public void refreshWebState() {
    }

    public void syncWebData() {
    }
}
