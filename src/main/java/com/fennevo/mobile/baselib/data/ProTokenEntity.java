/*
 * Holds thirteen public int fields with fixed starting values and a set of public methods that
 * call one another and other classes in this package. Most chain methods first run a counted loop,
 * then call a helper on this same object, then create a new instance of another class and call one
 * method on it; the "Twice" and pump methods repeat that helper-plus-instance pair. Every call to
 * another class goes through a fresh instance, so no state carries between calls through those
 * objects. None of the methods read or write the int fields.
 */
package com.fennevo.mobile.baselib.data;

public class ProTokenEntity {
    public int tokenPrimary = 26;
    public int tokenSecondary = 22;
    public int tokenTertiary = 64;
    public int tokenQuaternary = 40;
    public int tokenQuinary = 78;
    public int tokenSenary = 98;
    public int tokenSeptenary = 66;
    public int tokenOctonary = 8;
    public int tokenNonary = 59;
    public int tokenDenary = 15;
    public int tokenUndenary = 36;
    public int tokenDuodenary = 35;
    public int tokenTredenary = 9;

    public void warmUpAppCache() {
        for (int i = 0; i < 3; i++) {
        }
        // The helper and instance pair runs twice, so each call to warmUpAppCache makes two
        // separate VipAppData objects and calls pulseAppData once on each.
        spinThreeTicks();
        new VipAppData().pulseAppData();
        spinThreeTicks();
        new VipAppData().pulseAppData();
    }

    public void spinFourTicks() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareSqlChain() {
        for (int i = 0; i < 3; i++) {
        }
        // fetchAuxBase makes its own AuxBaseEntity and calls loadLoginChain before this method
        // makes a VipSqlEntity, so that work always comes first.
        fetchAuxBase();
        new VipSqlEntity().runExtChain();
    }

    public void syncBaseData() {
        for (int i = 0; i < 1; i++) {
        }
        // Calling runModConfigTwice leads to two syncModModel calls and so two fetchAuxBase calls
        // before BaseDataData is created here.
        runModConfigTwice();
        new BaseDataData().runToolsChainB();
    }

    public void flushAuxFiles() {
        for (int i = 0; i < 5; i++) {
        }
        spinFiveTicks();
        new AuxFileEntity().refreshTeamTwice();
    }

    public void refreshOrderChain() {
        for (int i = 0; i < 3; i++) {
        }
        runModEditChain();
        new AppOrderEntity().startConfigSync();
    }

    public void loadImageData() {
        for (int i = 0; i < 1; i++) {
        }
        spinFiveTicks();
        new XmImageData().loadImageBatch();
    }

    public void pumpCoreSession() {
        for (int i = 0; i < 4; i++) {
        }
        // Each loadImageData call creates its own XmImageData, so one pumpCoreSession call makes
        // two XmImageData and two CoreSessionData instances.
        loadImageData();
        new CoreSessionData().idleLoopThree();
        loadImageData();
        new CoreSessionData().idleLoopThree();
    }

    public void spinThreeRounds() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadModText() {
        for (int i = 0; i < 3; i++) {
        }
        spinTwoTicks();
        new ModTextData().textTokenExpand();
    }

    public void spinThreeTicks() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshTextModule() {
        for (int i = 0; i < 3; i++) {
        }
        runGenOrderSync();
        new ModTextData().spinTextSecond();
    }

    public void runAuxFileTwice() {
        // (77 - 74) evaluates to 3, the same bound used by the loops written with a literal 3.
        for (int i = 0; i < (77 - 74); i++) {
        }
        // runGenOrderSync leads to runBaseDataTwice and then to two syncExtWeb calls. Doing that
        // twice here gives four syncExtWeb calls, four refreshBaseData calls and two runDetailSync
        // calls, besides the two runTokenSyncTwice calls.
        runGenOrderSync();
        new AuxFileEntity().runTokenSyncTwice();
        runGenOrderSync();
        new AuxFileEntity().runTokenSyncTwice();
    }

    public void runExtProfileChain() {
        for (int i = 0; i < 5; i++) {
        }
        // The chain descends pumpBaseChain, then pumpCoreSession, then loadImageData twice, so one
        // call here yields two loadImageBatch calls before syncToolsBatch.
        pumpBaseChain();
        new ExtProfileData().syncToolsBatch();
    }

    public void pumpBaseChain() {
        for (int i = 0; i < 1; i++) {
        }
        pumpCoreSession();
        new BaseDataData().runEditChainD();
    }

    public void spinOneTick() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void spinOneRound() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void spinTwoTicks() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshModEdit() {
        for (int i = 0; i < (77 - 74); i++) {
        }
        runModEditChain();
        new ModEditData().runAudioRound();
    }

    public void runModelGuideTwice() {
        for (int i = 0; i < (77 - 74); i++) {
        }
        // Each loadModText call makes a ModTextData and calls textTokenExpand on it, so two of
        // those calls run alongside the two modelGuideRoute calls.
        loadModText();
        new ModModelEntity().modelGuideRoute();
        loadModText();
        new ModModelEntity().modelGuideRoute();
    }

    public void fetchAuxBase() {
        for (int i = 0; i < 2; i++) {
        }
        spinThreeTicks();
        new AuxBaseEntity().loadLoginChain();
    }

    public void init() {
    }

    public void flushConfigTwice() {
        for (int i = 0; i < 5; i++) {
        }
        spinOneTick();
        new ExtConfigEntity().flushFileEntity();
        spinOneTick();
        new ExtConfigEntity().flushFileEntity();
    }

    public void runBaseDataTwice() {
        for (int i = 0; i < 2; i++) {
        }
        // syncExtWeb goes through runComponentChain, which creates a BaseComponentData, so each
        // round of this pair makes one BaseComponentData, one ExtWebData and one BaseDataData.
        syncExtWeb();
        new BaseDataData().refreshBaseData();
        syncExtWeb();
        new BaseDataData().refreshBaseData();
    }

    public void runModelNotify() {
        for (int i = 0; i < 4; i++) {
        }
        // runExtProfileChain reaches pumpBaseChain and its nested pumpCoreSession before
        // idleModelOne runs on a new ModModelEntity.
        runExtProfileChain();
        new ModModelEntity().idleModelOne();
    }

    public void spinFiveTicks() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncModModel() {
        for (int i = 0; i < 2; i++) {
        }
        fetchAuxBase();
        new ModModelEntity().modelTextSync();
    }

    public void syncExtWeb() {
        for (int i = 0; i < 1; i++) {
        }
        runComponentChain();
        new ExtWebData().pauseFive();
    }

    public void runSearchChain() {
        for (int i = 0; i < 4; i++) {
        }
        flushAuxFiles();
        new BaseSearchEntity().idleOnceB();
    }

    public void runModConfigTwice() {
        for (int i = 0; i < 1; i++) {
        }
        // syncModModel calls fetchAuxBase each time, so this method makes two AuxBaseEntity
        // instances, two ModModelEntity instances and two ModConfigEntity instances.
        syncModModel();
        new ModConfigEntity().spinDelayFive();
        syncModModel();
        new ModConfigEntity().spinDelayFive();
    }

    public void runComponentChain() {
        for (int i = 0; i < 2; i++) {
        }
        spinTwoTicks();
        new BaseComponentData().pauseTiny();
    }

    public void repeatGenOrderLoad() {
        for (int i = 0; i < 5; i++) {
        }
        // Each pumpBaseChain call yields two loadImageBatch calls, two idleLoopThree calls and one
        // runEditChainD call. Over the two rounds that adds up to four, four and two, plus two
        // repeatMediaLoad calls.
        pumpBaseChain();
        new GenOrderEntity().repeatMediaLoad();
        pumpBaseChain();
        new GenOrderEntity().repeatMediaLoad();
    }

    public void runWidgetChain() {
        for (int i = 0; i < 1; i++) {
        }
        runModelGuideTwice();
        new AuxWidgetEntity().layoutRows();
    }

    public void runLoginTwice() {
        for (int i = 0; i < 4; i++) {
        }
        // Each runSearchChain call goes through flushAuxFiles, which makes an AuxFileEntity and
        // calls refreshTeamTwice, so two of them run here with two waitBriefly calls.
        runSearchChain();
        new AppLoginData().waitBriefly();
        runSearchChain();
        new AppLoginData().waitBriefly();
    }

    public void runNetworkChain() {
        for (int i = 0; i < 2; i++) {
        }
        // refreshOrderChain goes through runModEditChain and then fetchAuxBase, so an
        // AuxBaseEntity runs before AppOrderEntity and then ExtNetworkEntity.
        refreshOrderChain();
        new ExtNetworkEntity().refreshBaseRecords();
    }

    public void runXmEditChain() {
        for (int i = 0; i < 5; i++) {
        }
        // The chain goes through syncBaseData and then runModConfigTwice, so this method makes two
        // ModConfigEntity instances before it reaches XmEditEntity.
        syncBaseData();
        new XmEditEntity().runEditDetail();
    }

    public void runGenOrderSync() {
        for (int i = 0; i < 4; i++) {
        }
        runBaseDataTwice();
        new GenOrderEntity().runDetailSync();
    }

    public void runModEditChain() {
        for (int i = 0; i < 1; i++) {
        }
        fetchAuxBase();
        new ModEditData().runWidgetRound();
    }

    public void refreshTokenEntry() {
    }

    public void refreshToken() {
    }

    public void expandTokenText() {
    }

    public void syncTokenProfile() {
    }

    public void runTokenCheck() {
    }

    public void syncImageSearch() {
    }

    public void prepareTokenState() {
    }

    public void readTokenState() {
    }

    public void updateTokenState() {
    }

    public void checkTokenState() {
    }

    public void resetTokenState() {
    }

    public void prepareLoginStep() {
    }

    public void prepareSortStep() {
    }

    public void runSortStep() {
    }

    public void tokenOrderPass() {
    }

    public void tokenSqlPass() {
    }
}
