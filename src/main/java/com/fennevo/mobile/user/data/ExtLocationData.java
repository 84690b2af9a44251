package com.fennevo.mobile.user.data;

/**
 * Helper of the user.data classes: each step is a no-op that its callers run in a fixed order;
 * nothing is kept between calls.
 */
public class ExtLocationData {

    public void init() {
    }

    public void dispatchDbTasks() {
    }

    public void flushChartData() {
    }

    public void flushLocationQueue() {
    }

    public void idleTickA() {
    }

    public void idleTickB() {
    }

    public void loadLocationState() {
    }

    public void prepareGrid() {
    }

    public void prepareLocation() {
    }

    public void refreshAuxGroup() {
    }

    public void refreshImageLocation() {
    }

    public void refreshLocation() {
    }

    public void refreshLocationData() {
    }

    public void refreshLocationIndex() {
    }

    public void resetHomeData() {
    }

    public void runLocationBatch() {
    }

    public void runMainSync() {
    }

    public void runMatchTasks() {
    }

    public void syncLocationCache() {
    }

    public void syncLocationEntities() {
    }

    public void updateModuleData() {
    }

    public void warmUpGrid() {
    }
}
