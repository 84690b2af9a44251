/*
 * Chains calls through several fixed-order methods: each chain method calls spin methods or other
 * chains in this class, then builds a new object of another entity class and calls one method on
 * it, often repeating that pair twice. Nesting multiplies calls, so a single top-level chain
 * reaches the other classes many times. Instances keep public int fields set to fixed starting
 * values.
 */
package com.fennevo.mobile.baselib.entity;

public class CoreSqlData {
    /**
     * Public mutable fields; each new instance starts with these numbers, and init leaves them
     * unchanged.
     */
    public int bufferLength = 87;
    public int pollInterval = 30;
    public int retryDelay = 33;
    public int versionCode = 1;
    public int queueDepth = 71;
    public int threadCount = 46;
    public int maxRetries = 90;
    public int ttlMinutes = 59;
    public int cacheSizeLimit = 74;
    public int batchSize = 34;
    public void init() {
    }
    /**
     * Runs runCameraChain and refreshHelperData twice each, alternating, so one call reaches
     * fontRelay twice.
     */
    public void runHelperFaChain() {
        for (int i = 0; i < 2; i++) {
        }
        runCameraChain();
        new BaseHelperData().refreshHelperData();
        runCameraChain();
        new BaseHelperData().refreshHelperData();
    }
    public void runAuthChain() {
        for (int i = 0; i < 2; i++) {
        }
        runHelperDataChain();
        new ExtAuthData().initCameraModule();
        runHelperDataChain();
        new ExtAuthData().initCameraModule();
    }
    public void runAppChainA() {
        for (int i = 0; i < 2; i++) {
        }
        // Two runMapChain calls reach runThemeChainA twice, and with it runHelperFaChain four
        // times, runCameraChain eight times, fontRelay eight times and refreshHelperData eight
        // times.
        runMapChain();
        new BaseAppData().syncThemeState();
        runMapChain();
        new BaseAppData().syncThemeState();
    }
    public void runCameraChain() {
        for (int i = 0; i < 1; i++) {
        }
        spinThreeA();
        new XmCameraEntity().fontRelay();
    }
    public void spinFourB() {
        for (int i = 0; i < 4; i++) {
        }
    }
    public void spinTwoB() {
        for (int i = 0; i < 2; i++) {
        }
    }
    public void runFileChain() {
        for (int i = 0; i < 5; i++) {
        }
        spinOne();
        new XmFileData().idleLoad();
    }
    public void spinThreeB() {
        for (int i = 0; i < 3; i++) {
        }
    }
    /**
     * Alternates spinThreeB with a new BaseHelperData's syncToolsPanel, giving two syncToolsPanel
     * calls per run.
     */
    public void runHelperDataChain() {
        for (int i = 0; i < 4; i++) {
        }
        spinThreeB();
        new BaseHelperData().syncToolsPanel();
        spinThreeB();
        new BaseHelperData().syncToolsPanel();
    }
    public void spinOne() {
        for (int i = 0; i < 1; i++) {
        }
    }
    public void runVideoChain() {
        for (int i = 0; i < 4; i++) {
        }
        // Each runFileChain ends in one idleLoad, so this chain reaches idleLoad twice and
        // idleTickE twice.
        runFileChain();
        new BaseVideoEntity().idleTickE();
        runFileChain();
        new BaseVideoEntity().idleTickE();
    }
    public void spinFourA() {
        for (int i = 0; i < 4; i++) {
        }
    }
    public void runFontChain() {
        for (int i = 0; i < 5; i++) {
        }
        // Two runAuthChain calls each run runHelperDataChain twice, so one runFontChain makes
        // eight syncToolsPanel and four initCameraModule calls before its two chainMessageC calls.
        runAuthChain();
        new AppFontData().chainMessageC();
        runAuthChain();
        new AppFontData().chainMessageC();
    }
    public void runHelperChainA() {
        for (int i = 0; i < 5; i++) {
        }
        spinOne();
        new CoreHelperData().relayZed();
        spinOne();
        new CoreHelperData().relayZed();
    }
    public void runMapChain() {
        for (int i = 0; i < 5; i++) {
        }
        runThemeChainA();
        new ModMapEntity().doubleBrowserDispatch();
    }
    public void runUserChain() {
        for (int i = 0; i < 5; i++) {
        }
        // Reaches two idleLoad and two idleTickE calls through runVideoChain before the single
        // pushVideoState.
        runVideoChain();
        new BaseUserData().pushVideoState();
    }
    public void spinThreeA() {
        for (int i = 0; i < 3; i++) {
        }
    }
    public void spinTwoA() {
        for (int i = 0; i < 2; i++) {
        }
    }
    public void runThemeChainA() {
        for (int i = 0; i < 4; i++) {
        }
        runHelperFaChain();
        new ExtThemeData().dispatchToolsTask();
        runHelperFaChain();
        new ExtThemeData().dispatchToolsTask();
    }
    public void runCoreChain() {
        for (int i = 0; i < 4; i++) {
        }
        // One runAuthChain gives four syncToolsPanel and two initCameraModule calls before
        // relayAnchor runs once.
        runAuthChain();
        new CoreHelperData().relayAnchor();
    }
    public void runHomeChain() {
        for (int i = 0; i < 5; i++) {
        }
        spinThreeB();
        new AuxHomeData().chainSocketSync();
    }

    public void openDatabase() {
    }

    public void queryDatabase() {
    }

    public void closeDatabase() {
    }
}
