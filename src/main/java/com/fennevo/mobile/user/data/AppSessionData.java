/*
 * Holds public integer session and credential settings and no-argument methods that chain into one
 * another and into JSON, group, report, home, help and tools helpers. Each chaining method calls a
 * method of this class, then one method on a freshly created helper, sometimes repeating the pair.
 * The leaves idleSessionSpin, trimGroupMembers, pruneSessionHomes and backoffSessionRetry call
 * nothing further. verifyToolsSession is also reached from AppProfileData's snapshot step.
 */
package com.fennevo.mobile.user.data;

public class AppSessionData {

    public int sessionTtl = 17;
    public int sessionMax = 59;
    public int tokenLength = 33;
    public int tokenRefresh = 73;
    public int idleLimit = 27;
    public int loginRetries = 78;
    public int lockoutMinutes = 90;
    public int keyLength = 66;
    public int saltLength = 88;
    public int iterations = 70;
    public int pinLength = 6;
    public int otpLength = 8;
    public int expiryHours = 80;
    public int graceMinutes = 17;

    /**
     * Prunes and scans twice, each scan on its own XmHomeData instance.
     */
    public void renewSessionTokens() {
        int renewRounds = 4;
        for (int round = 0; round < renewRounds; round++) {
        }
        pruneSessionHomes();
        XmHomeData xmHome = new XmHomeData();
        xmHome.scanDirectory();
        pruneSessionHomes();
        new XmHomeData().scanDirectory();
    }

    /**
     * JSON sockets are pumped (an idle spin, then userJsonChain) before the report pause.
     */
    public void emitReportDigest() {
        int digestRounds = 3;
        for (int round = 0; round < digestRounds; round++) {
        }
        pumpJsonSockets();
        ProReportData proReport = new ProReportData();
        proReport.pauseFive();
    }

    /**
     * Deepest chain here: matchGroupLayout relinks twice, each relink purges twice and each purge
     * pumps twice, giving 4 purges, 8 pumpRecords, 4 themeKgJson and 2 runDbDoubleStep calls
     * before renewReports.
     */
    public void resolveGroupSlots() {
        int resolveRounds = 1;
        for (int round = 0; round < resolveRounds; round++) {
        }
        matchGroupLayout();
        AuxGroupData auxGroup = new AuxGroupData();
        auxGroup.renewReports();
    }

    public void relinkJsonNodes() {
        int relinkRounds = 1;
        for (int round = 0; round < relinkRounds; round++) {
        }
        purgeJsonEntries();
        ProJsonEntity proJson = new ProJsonEntity();
        proJson.themeKgJson();
        purgeJsonEntries();
        new ProJsonEntity().themeKgJson();
    }

    public void idleSessionSpin() {
        int idleRounds = 4;
        for (int round = 0; round < idleRounds; round++) {
        }
    }

    public void trimGroupMembers() {
        int trimRounds = 3;
        for (int round = 0; round < trimRounds; round++) {
        }
    }

    public void pruneSessionHomes() {
        int pruneRounds = 3;
        for (int round = 0; round < pruneRounds; round++) {
        }
    }

    public void purgeJsonEntries() {
        int purgeRounds = 2;
        for (int round = 0; round < purgeRounds; round++) {
        }
        trimGroupMembers();
        AuxGroupData auxGroup = new AuxGroupData();
        auxGroup.pumpRecords();
        trimGroupMembers();
        new AuxGroupData().pumpRecords();
    }

    public void backoffSessionRetry() {
        int backoffRounds = 3;
        for (int round = 0; round < backoffRounds; round++) {
        }
    }

    public void init() {
    }

    public void matchGroupLayout() {
        int matchRounds = 1;
        for (int round = 0; round < matchRounds; round++) {
        }
        relinkJsonNodes();
        ModMatchData matchData = new ModMatchData();
        matchData.runDbDoubleStep();
        relinkJsonNodes();
        new ModMatchData().runDbDoubleStep();
    }

    /**
     * Called by AppProfileData.persistSessionSnapshot and by reportHelpSession below.
     */
    public void verifyToolsSession() {
        int verifyRounds = 3;
        for (int round = 0; round < verifyRounds; round++) {
        }
        pruneSessionHomes();
        VipToolsData vipTools = new VipToolsData();
        vipTools.runWidgetBatchTwice();
    }

    public void pumpJsonSockets() {
        int pumpRounds = 4;
        for (int round = 0; round < pumpRounds; round++) {
        }
        idleSessionSpin();
        ProJsonEntity proJson = new ProJsonEntity();
        proJson.userJsonChain();
    }

    /**
     * Runs the full tools-session check before ProHelpData.warmLocationCache.
     */
    public void reportHelpSession() {
        int reportRounds = 1;
        for (int round = 0; round < reportRounds; round++) {
        }
        verifyToolsSession();
        ProHelpData proHelp = new ProHelpData();
        proHelp.warmLocationCache();
    }

    public void prepareSession() {
    }

    public void loadSession() {
    }

    public void validateSession() {
    }

    public void refreshSession() {
    }

    public void syncSession() {
    }

    public void trimSession() {
    }
}
