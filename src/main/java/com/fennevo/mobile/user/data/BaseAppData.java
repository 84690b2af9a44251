/*
 * Chains widget, location, module and chart steps. Each method runs an empty-bodied counted loop,
 * then calls siblings and newly built collaborators in a fixed order. Many methods call their
 * inner chain twice, so call counts double at each level. Every chain ends up in syncWidgetLayout,
 * which pairs idleBaseTick with one loadWidget. No method reads or writes a field.
 */
package com.fennevo.mobile.user.data;

public class BaseAppData {
    /**
     * These fields are public and non-final. Each new instance starts from these literals.
     */
    public int baseValue01 = 22;
    public int baseValue02 = 86;
    public int baseValue03 = 81;
    public int baseValue04 = 29;
    public int baseValue05 = 48;
    public int baseValue06 = 95;
    public int baseValue07 = 61;
    public int baseValue08 = 31;
    public int baseValue09 = 14;
    public int baseValue10 = 15;
    public int baseValue11 = 6;
    public int baseValue12 = 86;
    public int baseValue13 = 98;
    public int baseValue14 = 8;
    public int baseValue15 = 67;
    public int baseValue16 = 47;

    public void syncWidgetLayout() {
        for (int i = 0; i < 4; i++) { }
        idleBaseTick();
        new ExtWidgetData().loadWidget();
    }

    public void syncGenBase() {
        for (int i = 0; i < 2; i++) { }
        syncLogChain();
        new GenBaseEntity().dispatchVipTools();
    }

    public void syncMainData() {
        for (int i = 0; i < 3; i++) { }
        syncModuleMain();
        new ExtMainData().idleProfileMain();
    }

    public void syncMainExt() {
        for (int i = 0; i < 5; i++) { }
        syncWidgetMain();
        new ExtMainData().refreshGridMain();
    }

    /**
     * Two syncGroupWidget passes mean two loadWidget calls run before each bindWidget, four in
     * all.
     */
    public void syncWidgetTwice() {
        for (int i = 0; i < 4; i++) { }
        syncGroupWidget();
        new ExtWidgetData().bindWidget();
        syncGroupWidget();
        new ExtWidgetData().bindWidget();
    }

    public void syncGroupData() {
        for (int i = 0; i < 4; i++) { }
        syncMainData();
        new AuxGroupData().loadUtilities();
    }

    public void syncModuleMain() {
        for (int i = 0; i < 3; i++) { }
        syncWidgetMain();
        new GenModuleData().runModClientStep();
    }

    /**
     * Worked count: six levels double the call count (this method, module loop, chart loop, widget
     * main, widget twice, group widget), so one call issues 2^6 = 64 loadWidget calls.
     */
    public void syncModuleTwice() {
        for (int i = 0; i < 5; i++) { }
        syncModuleLoop();
        new GenModuleData().spinTwoTimesD();
        syncModuleLoop();
        new GenModuleData().spinTwoTimesD();
    }

    public void syncLocationTwice() {
        for (int i = 0; i < 1; i++) { }
        syncGroupWidget();
        new ExtLocationEntity().updateUtilsRecords();
        syncGroupWidget();
        new ExtLocationEntity().updateUtilsRecords();
    }

    public void syncWidgetPair() {
        for (int i = 0; i < 2; i++) { }
        syncWidgetLayout();
        new ExtWidgetData().renderWidget();
        syncWidgetLayout();
        new ExtWidgetData().renderWidget();
    }

    /**
     * Runs syncLocationChain2 twice, which puts four loadWidget calls before each layoutWidget,
     * eight in all.
     */
    public void syncWidgetMain() {
        for (int i = 0; i < 3; i++) { }
        syncLocationChain2();
        new ExtWidgetData().layoutWidget();
        syncLocationChain2();
        new ExtWidgetData().layoutWidget();
    }

    public void syncModuleChain() {
        for (int i = 0; i < 4; i++) { }
        syncHomeChain();
        new GenModuleData().runModMatchChainB();
    }

    /**
     * scanDirectory waits for the eight loadWidget calls made by syncWidgetMain. syncModuleChain
     * adds runModMatchChainB after this.
     */
    public void syncHomeChain() {
        for (int i = 0; i < 4; i++) { }
        syncWidgetMain();
        new XmHomeData().scanDirectory();
    }

    /**
     * Shared by syncWidgetMain and syncLogChain. Four loadWidget calls come before idleTickB.
     */
    public void syncLocationChain2() {
        for (int i = 0; i < 3; i++) { }
        syncWidgetTwice();
        new ExtLocationData().idleTickB();
    }

    public void syncVipTools() {
        for (int i = 0; i < 5; i++) { }
        syncGroupWidget();
        new VipToolsData().runReportWidgetTwice();
    }

    public void init() {
    }

    /**
     * Yields four loadWidget and four renderWidget calls, with one refreshGroup after each
     * syncWidgetPair.
     */
    public void syncGroupPair() {
        for (int i = 0; i < 3; i++) { }
        syncWidgetPair();
        new AuxGroupData().refreshGroup();
        syncWidgetPair();
        new AuxGroupData().refreshGroup();
    }

    /**
     * Each tickBase follows its own layout pass, so the calls alternate: load, tick, load, tick.
     */
    public void syncGroupWidget() {
        for (int i = 0; i < 5; i++) { }
        syncWidgetLayout();
        new AuxGroupData().tickBase();
        syncWidgetLayout();
        new AuxGroupData().tickBase();
    }

    public void syncLogChain() {
        for (int i = 0; i < 3; i++) { }
        syncLocationChain2();
        new XmLogEntity().collectStats();
    }

    public void idleBaseTick() {
        for (int i = 0; i < 1; i++) { }
    }

    public void syncModuleLoop() {
        for (int i = 0; i < 3; i++) { }
        syncChartLoop();
        new GenModuleData().runProJsonChain();
        syncChartLoop();
        new GenModuleData().runProJsonChain();
    }

    /**
     * BaseChartData.idleChart5 runs only an empty one-pass loop. The visible work per syncMainExt
     * is therefore eight loadWidget calls, sixteen per call here.
     */
    public void syncChartLoop() {
        for (int i = 0; i < 3; i++) { }
        syncMainExt();
        new BaseChartData().idleChart5();
        syncMainExt();
        new BaseChartData().idleChart5();
    }

    public void pauseTick2() {
        for (int i = 0; i < 4; i++) { }
    }

    public void syncChartMatches() {
    }

    public void syncMatchGroups() {
    }

    public void refreshAppCache() {
    }

    public void refreshAppGroups() {
    }

    public void syncAppData() {
    }

    public void refreshAppData() {
    }

    public void syncAppCache() {
    }

    public void syncThemeChain() {
    }

    public void refreshAppState() {
    }

    public void resetBaseApp() {
    }
}
