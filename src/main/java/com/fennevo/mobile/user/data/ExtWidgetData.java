package com.fennevo.mobile.user.data;

/**
 * Helper of the user.data classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class ExtWidgetData {

    public void init() {
    }

    public void applyWidgetLayout() {
    }

    public void applyWidgetState() {
    }

    public void bindWidget() {
    }

    public void bindWidgetCache() {
    }

    public void bindWidgetState() {
    }

    public void bindWidgetViews() {
    }

    public void buildWidget() {
    }

    public void flushWidgetBatch() {
    }

    public void flushWidgetQueue() {
    }

    public void idleWidgetMain() {
    }

    public void idleWidgetTick() {
    }

    public void layoutWidget() {
    }

    public void loadWidget() {
    }

    public void loadWidgetItems() {
    }

    public void loadWidgetLayout() {
    }

    public void loadWidgetMatch() {
    }

    public void loadWidgetState() {
    }

    public void loadWidgetStyle() {
    }

    public void loadWidgetTheme() {
    }

    public void notifyWidget() {
    }

    public void pauseWidgetSocket() {
    }

    public void pollWidgetData() {
    }

    public void prepareWidgetState() {
    }

    public void pruneWidgetData() {
    }

    public void pruneWidgetRecords() {
    }

    public void refreshWidget() {
    }

    public void refreshWidgetBatch() {
    }

    public void refreshWidgetCache() {
    }

    public void refreshWidgetData() {
    }

    public void refreshWidgetGrid() {
    }

    public void refreshWidgetItems() {
    }

    public void refreshWidgetMatch() {
    }

    public void refreshWidgetReport() {
    }

    public void refreshWidgetSource() {
    }

    public void refreshWidgetState() {
    }

    public void refreshWidgetStyle() {
    }

    public void refreshWidgetTheme() {
    }

    public void refreshWidgetUtils() {
    }

    public void reloadWidgetState() {
    }

    public void renderWidget() {
    }

    public void resetWidget() {
    }

    public void resetWidgetItems() {
    }

    public void resetWidgetState() {
    }

    public void runWidgetLoop() {
    }

    public void runWidgetStep() {
    }

    public void runWidgetSync() {
    }

    public void syncSocketWidget() {
    }

    public void syncWidget() {
    }

    public void syncWidgetCache() {
    }

    public void syncWidgetData() {
    }

    public void syncWidgetIndex() {
    }

    public void syncWidgetItems() {
    }

    public void syncWidgetMatch() {
    }

    public void syncWidgetRecords() {
    }

    public void syncWidgetState() {
    }

    public void syncWidgetStyle() {
    }

    public void updateWidget() {
    }

    public void updateWidgetItems() {
    }

    public void updateWidgetPath() {
    }

    public void updateWidgetState() {
    }

    public void warmWidgetCache() {
    }
}
