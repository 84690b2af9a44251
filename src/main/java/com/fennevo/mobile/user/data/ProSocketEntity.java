/*
 * Holds sixteen public integer codes with fixed starting values, plus methods that fan out into
 * chains of calls on this class and on fresh instances of sibling classes. Methods whose names
 * start with double run the same pair of steps twice, and the nesting multiplies these repeats.
 * For example, one doubleWidgetSync call creates sixteen AppCacheData objects for syncExtDb. Every
 * external call is made on a new object, so the steps share no state, and no method reads or
 * writes the codes. The pause methods only run counted loops with empty bodies.
 */
package com.fennevo.mobile.user.data;

public class ProSocketEntity {
    public int socketCode01 = 88;

    public int socketCode02 = 90;

    public int socketCode03 = 12;

    public int socketCode04 = 72;

    public int socketCode05 = 27;

    public int socketCode06 = 40;

    public int socketCode07 = 78;

    public int socketCode08 = 34;

    public int socketCode09 = 49;

    public int socketCode10 = 95;

    public int socketCode11 = 58;

    public int socketCode12 = 52;

    public int socketCode13 = 15;

    public int socketCode14 = 8;

    public int socketCode15 = 1;

    public int socketCode16 = 10;

    public void doubleWidgetSync() {
        for (int i = 0; i < 5; i++) {
        }
        syncThemeEntity();
        new ExtWidgetData().pauseWidgetSocket();
        syncThemeEntity();
        new ExtWidgetData().pauseWidgetSocket();
    }

    public void doubleHomeSync() {
        for (int i = 0; i < 5; i++) {
        }
        syncUserSocket();
        // Order per round is syncUserSocket's whole chain first, then awaitSignal on a new
        // XmHomeData, repeated once.
        new XmHomeData().awaitSignal();
        syncUserSocket();
        new XmHomeData().awaitSignal();
    }

    public void pauseFourSocket() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncModMatch() {
        for (int i = 0; i < 4; i++) {
        }
        // Both location rounds finish before spinIdleTwo runs on a new ModMatchData.
        doubleLocationSync();
        new ModMatchData().spinIdleTwo();
    }

    public void syncSessionLog() {
        for (int i = 0; i < 2; i++) {
        }
        doubleSessionSync();
        new XmLogEntity().countRecords();
    }

    public void syncLocationEntity() {
        for (int i = 0; i < 4; i++) {
        }
        pauseTwoSocket();
        new ExtLocationEntity().restoreSession();
    }

    public void pauseFiveSocket() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void pauseFourShort() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Acts as the hub of most chains: it runs syncCacheAndUser once, which gives four syncExtDb
     * calls per invocation, then merges utils entries on a new AppColorEntity.
     */
    public void syncColorEntity() {
        for (int i = 0; i < 2; i++) {
        }
        syncCacheAndUser();
        new AppColorEntity().mergeUtilsEntries();
    }

    public void doubleModSync() {
        for (int i = 0; i < 5; i++) {
        }
        // Each round pauses and then calls syncExtDb on a new AppCacheData, so one call gives two
        // syncExtDb and two runProfileStep calls, alternating.
        syncCacheSocket();
        new ModMatchData().runProfileStep();
        syncCacheSocket();
        new ModMatchData().runProfileStep();
    }

    public void pauseTwoSocket() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncThemeEntity() {
        for (int i = 0; i < 2; i++) {
        }
        syncThemeAndMod();
        new CoreThemeEntity().pauseOne();
    }

    /**
     * Loops five times, the same count as pauseFiveSocket.
     */
    public void pauseThreeSocket() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Empty; callers may call it first, but nothing here depends on it.
     */
    public void init() {
    }

    public void syncUserSocket() {
        for (int i = 0; i < 4; i++) {
        }
        syncColorEntity();
        new CoreUserData().runMainSync();
    }

    public void syncToolsData() {
        for (int i = 0; i < 4; i++) {
        }
        syncCacheAndUser();
        new VipToolsData().runLogSyncTwice();
    }

    public void doubleSessionSync() {
        for (int i = 0; i < 1; i++) {
        }
        // The session slots are resolved twice on two separate AppSessionData objects, each after
        // its own pause.
        pauseFourShort();
        new AppSessionData().resolveGroupSlots();
        pauseFourShort();
        new AppSessionData().resolveGroupSlots();
    }

    /**
     * Worked count: each doubleModSync makes two syncExtDb and two runProfileStep calls, so this
     * method makes four of each plus two runDbSync calls.
     */
    public void syncCacheAndUser() {
        for (int i = 0; i < 3; i++) {
        }
        doubleModSync();
        new CoreUserData().runDbSync();
        doubleModSync();
        new CoreUserData().runDbSync();
    }

    /**
     * Gives restoreSession, idleB, restoreSession, idleB, each on a new ExtLocationEntity.
     */
    public void doubleLocationSync() {
        for (int i = 0; i < 3; i++) {
        }
        syncLocationEntity();
        new ExtLocationEntity().idleB();
        syncLocationEntity();
        new ExtLocationEntity().idleB();
    }

    public void syncCacheSocket() {
        for (int i = 0; i < 4; i++) {
        }
        pauseFourSocket();
        new AppCacheData().syncExtDb();
    }

    /**
     * Runs syncColorEntity twice, so one call yields eight syncExtDb calls and ten runProfileStep
     * calls: eight from inside doubleModSync and two here.
     */
    public void syncThemeAndMod() {
        for (int i = 0; i < 5; i++) {
        }
        syncColorEntity();
        new ModMatchData().runProfileStep();
        syncColorEntity();
        new ModMatchData().runProfileStep();
    }

    /**
     * Each syncUserSocket passes through syncColorEntity and yields four syncExtDb calls, so this
     * method yields eight, plus two runGridThemeSync calls.
     */
    public void doubleGridSync() {
        for (int i = 0; i < 1; i++) {
        }
        syncUserSocket();
        new ExtGridData().runGridThemeSync();
        syncUserSocket();
        new ExtGridData().runGridThemeSync();
    }

    /**
     * From here to the end every method has an empty body, so calls to them return at once.
     */
    public void runSocketStep() {
    }

    public void refreshSocketEntity() {
    }

    public void syncSocketEntity() {
    }

    public void refreshSocketState() {
    }

    public void pumpSocketEntity() {
    }

    public void syncSocketState() {
    }

    public void runSocketExtra() {
    }

    public void prepareSocketEntity() {
    }

    public void prepareSocket() {
    }
}
