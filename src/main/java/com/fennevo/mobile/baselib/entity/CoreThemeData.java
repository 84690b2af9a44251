/*
 * Holds eleven public int style values fixed by the constructor, plus methods that each count a
 * local variable up to a small bound and then call other methods on this object or on new
 * instances of other classes. No method besides the constructor reads or changes the fields, and
 * the counting loops leave no state behind, so any effect comes from the delegated calls. Calls
 * nest within the class: syncUserState calls syncHomeState, which calls chainPaymentSync, which
 * calls tickOnce.
 */
package com.fennevo.mobile.baselib.entity;

public class CoreThemeData {
    public int primaryTint;
    public int dividerWidth;
    public int iconSize;
    public int cornerRadius;
    public int columnCount;
    public int paddingUnit;
    public int opacityLevel;
    public int gridSpacing;
    public int headerHeight;
    public int marginStart;
    public int shadowDepth;

    /**
     * These are the fixed starting values; nothing in this class changes them later, so other
     * values have to be assigned to the public fields directly.
     */
    public CoreThemeData() {
        super();
        this.primaryTint = 65;
        this.dividerWidth = 20;
        this.iconSize = 31;
        this.cornerRadius = 61;
        this.columnCount = 2;
        this.paddingUnit = 15;
        this.opacityLevel = 90;
        this.gridSpacing = 13;
        this.headerHeight = 86;
        this.marginStart = 63;
        this.shadowDepth = 92;
    }

    public void init() {
    }

    /**
     * Counts to 4 and discards the counter. It serves as the short step in applyExtStyle,
     * pollAppStatus and applySettingChain.
     */
    public void pauseBriefly() {
        int i = 0;
        while(i < 4) {
            i += 1;
        }
    }

    public void tickOnce() {
        int i = 0;
        while(i < 1) {
            i += 1;
        }
    }

    /**
     * Each call creates two separate CoreHelperData objects, one per step, so the two
     * runHelperStep calls share no instance.
     */
    public void runHelperChain() {
        int i = 0;
        while(i < 5) {
            i += 1;
        }
        this.refreshConfigChain();
        new CoreHelperData().runHelperStep();
        this.refreshConfigChain();
        new CoreHelperData().runHelperStep();
    }

    public void applyStyleSync() {
        int i = 0;
        while(i < 2) {
            i += 1;
        }
        this.refreshFileState();
        new ExtStyleData().repaintVideoBlock();
        this.refreshFileState();
        new ExtStyleData().repaintVideoBlock();
    }

    public void refreshConfigChain() {
        int i = 0;
        while(i < 3) {
            i += 1;
        }
        this.tickOnce();
        new GenConfigData().countAppUsage();
        this.tickOnce();
        new GenConfigData().countAppUsage();
    }

    /**
     * syncUserState, flushBaseState and refreshFileState all call this, so each of them first
     * passes through chainPaymentSync and AuxHomeData.syncZoneA.
     */
    public void syncHomeState() {
        int i = 0;
        while(i < 2) {
            i += 1;
        }
        this.chainPaymentSync();
        new AuxHomeData().syncZoneA();
    }

    /**
     * Called from the activity's bindViewSettingList and from runLoginChain. It runs syncUserState
     * twice, and therefore syncHomeState and chainPaymentSync twice each, alongside two
     * XmFileData.noticeChunk calls.
     */
    public void loadFileState() {
        int i = 0;
        while(i < 1) {
            i += 1;
        }
        this.syncUserState();
        new XmFileData().noticeChunk();
        this.syncUserState();
        new XmFileData().noticeChunk();
    }

    public void chainPaymentSync() {
        int i = 0;
        while(i < 4) {
            i += 1;
        }
        this.tickOnce();
        new XmPayEntity().syncCards();
    }

    public void syncUserState() {
        int i = 0;
        while(i < 2) {
            i += 1;
        }
        this.syncHomeState();
        new BaseUserData().recalcScores();
    }

    public void applyExtStyle() {
        int i = 0;
        while(i < 3) {
            i += 1;
        }
        this.pauseBriefly();
        new ExtStyleData().loadWebCache();
        this.pauseBriefly();
        new ExtStyleData().loadWebCache();
    }

    /**
     * Runs chainPaymentSync twice, so one call produces two XmPayEntity.syncCards calls and two
     * CoreComponentEntity.syncComponent calls, each on a new instance.
     */
    public void syncComponents() {
        int i = 0;
        while(i < 4) {
            i += 1;
        }
        this.chainPaymentSync();
        new CoreComponentEntity().syncComponent();
        this.chainPaymentSync();
        new CoreComponentEntity().syncComponent();
    }

    public void pollAppStatus() {
        int i = 0;
        while(i < 4) {
            i += 1;
        }
        this.pauseBriefly();
        new BaseAppData().syncStatusState();
        this.pauseBriefly();
        new BaseAppData().syncStatusState();
    }

    public void flushBaseState() {
        int i = 0;
        while(i < 5) {
            i += 1;
        }
        this.syncHomeState();
        new BaseBaseData().syncFilterHelper();
    }

    public void runLoginChain() {
        int i = 0;
        while(i < 3) {
            i += 1;
        }
        this.loadFileState();
        new BaseLoginEntity().runStartupSequence();
    }

    public void refreshFileState() {
        int i = 0;
        while(i < 1) {
            i += 1;
        }
        this.syncHomeState();
        new XmFileData().sqlStep();
    }

    public void applySettingChain() {
        int i = 0;
        while(i < 3) {
            i += 1;
        }
        this.pauseBriefly();
        new GenSettingEntity().applySetting();
        this.pauseBriefly();
        new GenSettingEntity().applySetting();
    }

    public void applySettings() {
    }
}
