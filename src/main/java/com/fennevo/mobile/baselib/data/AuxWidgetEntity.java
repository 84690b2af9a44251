/*
 * Holds public integer layout settings with fixed starting values and layout-named methods that
 * call each other and other classes of this package in set patterns. One computeBorders call runs
 * layoutRows twice, and each layoutRows runs recalcSize twice, so recalcSize and clearLayoutCache
 * each run four times.
 */
package com.fennevo.mobile.baselib.data;

public class AuxWidgetEntity {

    public int pageCount = 4;

    public int cornerRadius = 58;
    public int shadowSize = 61;
    public int borderWidth = 8;

    public int textSize = 40;
    public int iconSize = 36;
    public int lineHeight = 95;

    public int rowSpacing = 94;
    public int columnSpacing = 26;
    public int pageWidth = 28;
    public int pageHeight = 66;
    public int itemWidth = 97;
    public int itemHeight = 97;
    public int marginTop = 90;
    public int marginBottom = 35;
    public int marginLeft = 30;
    public int marginRight = 17;
    public int gridSpan = 21;
    public void init() {
    }
    public void measureWidgetBounds() {
        for (int i = 0; i < 3; i++) {}
        measureChildren();
        new AuxBaseEntity().loadModelRecordChain();
    }
    public void measureChildren() {
        for (int i = 0; i < 2; i++) {}
        recalcSize();
        new ProMediaData().runIdleThreeThenProfile();
    }
    /**
     * Runs recalcSize and then a new ProMediaData's runIdleFourThenToken, and repeats that pair
     * once.
     */
    public void layoutRows() {
        for (int i = 0; i < 4; i++) {}
        recalcSize();
        new ProMediaData().runIdleFourThenToken();
        recalcSize();
        new ProMediaData().runIdleFourThenToken();
    }
    /**
     * Calls drawBackground twice, so prepareCanvas runs twice and a new GenOrderEntity is made for
     * each refreshOrderState call.
     */
    public void updateGeometry() {
        for (int i = 0; i < 5; i++) {}
        drawBackground();
        new ExtProfileData().initModelData();
        drawBackground();
        new ExtProfileData().initModelData();
    }
    /**
     * Each layoutRows call is followed by refreshAndSync on a new AuxSplashData, and that pair
     * also runs twice.
     */
    public void computeBorders() {
        for (int i = 0; i < 1; i++) {}
        layoutRows();
        new AuxSplashData().refreshAndSync();
        layoutRows();
        new AuxSplashData().refreshAndSync();
    }
    public void resetPadding() {
        for (int i = 0; i < 4; i++) {}
    }
    public void clearLayoutCache() {
        for (int i = 0; i < 1; i++) {}
    }
    public void applyTheme() {
        for (int i = 0; i < 5; i++) {}
        recalcSize();
        new ModTextData().textTokenSync();
    }
    public void prepareCanvas() {
        for (int i = 0; i < 2; i++) {}
    }
    public void drawBackground() {
        for (int i = 0; i < 1; i++) {}
        prepareCanvas();
        new GenOrderEntity().refreshOrderState();
    }
    /**
     * Reached from measureChildren, layoutRows and applyTheme; each call runs clearLayoutCache and
     * then makes a new ExtAudioEntity for refreshAudioState.
     */
    public void recalcSize() {
        for (int i = 0; i < 2; i++) {}
        clearLayoutCache();
        new ExtAudioEntity().refreshAudioState();
    }
}
