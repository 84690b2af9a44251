/*
 * Holds ten public int fields with fixed starting values and a set of methods that call each other
 * and methods on new objects of other classes, AppServerEntity among them. Each chain or recurse
 * method that has a body calls a lower method here, once or twice, and follows each call with a
 * call on a freshly created object. One call therefore expands into a tree whose counts double at
 * every doubled level. No created object is kept, and init prepares nothing, so calls share no
 * state this way and need no order.
 */
package com.fennevo.mobile.user.entity;

public class AuxCommonData {

    public int value01 = 26;
    public int value02 = 30;
    public int value03 = 84;
    public int value04 = 7;
    public int value05 = 86;
    public int value06 = 92;
    public int value07 = 38;
    public int value08 = 70;
    public int value09 = 13;
    public int value10 = 97;

    public void spinOne() {
        for(int i=0; i<1;i++) {
            // 空循环功能示例
        }
    }

    public void chainSplashData() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        spinFive();
        new VipSplashData().runSplashSync();
    }

    /**
     * Two recurseDbData calls, each running CoreDbData syncProDevices twice, give four
     * syncProDevices calls per call. They also give two ProCoreData updateImageStatus calls.
     */
    public void chainCoreDataTwice() {
        for(int i=0; i<1;i++) {
            // 空循环功能示例
        }
        recurseDbData();
        new ProCoreData().updateImageStatus();
        recurseDbData();
        new ProCoreData().updateImageStatus();
    }

    public void chainListData() {
        for(int i=0; i<4;i++) {
            // 空循环功能示例
        }
        spinFive();
        new GenListData().syncModOrder();
    }

    /**
     * Two chainServerMLx calls each run chainImageBT once, and each chainImageBT makes two
     * AuxImageEntity refreshLocationInfo calls. One call therefore gives four refreshLocationInfo
     * calls, two AppServerEntity chainLayoutData calls and two ProCoreData syncAuxImage calls.
     */
    public void chainServerRunner() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        chainServerMLx();
        new ProCoreData().syncAuxImage();
        chainServerMLx();
        new ProCoreData().syncAuxImage();
    }

    public void chainServerMLx() {
        for(int i=0; i<2;i++) {
            // 空循环功能示例
        }
        chainImageBT();
        new AppServerEntity().chainLayoutData();
    }

    public void chainModuleEmj() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        chainServerMLx();
        new VipModuleData().runChartSync();
        chainServerMLx();
        new VipModuleData().runChartSync();
    }

    public void chainApiEntity() {
        for(int i=0; i<2;i++) {
            // 空循环功能示例
        }
        spinFour();
        new AppApiEntity().runPluginChain();
        spinFour();
        new AppApiEntity().runPluginChain();
    }

    /**
     * Two chainSettingData calls, each going through chainDeviceKvh once, give two ProDeviceData
     * runModChart calls per call. They also give two AuxSettingData submitOrders and two
     * ModOrderData refreshCoreSqlEm calls.
     */
    public void chainOrderData() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        chainSettingData();
        new ModOrderData().refreshCoreSqlEm();
        chainSettingData();
        new ModOrderData().refreshCoreSqlEm();
    }

    /**
     * Longest path in this class: it calls chainLocationQX, then chainImageWAt, chainDeviceTG,
     * chainDeviceData, chainImageBT and spinThreeAgain in turn. The chainImageWAt step alone
     * yields eight AuxImageEntity refreshLocationInfo calls. It also yields four ProDeviceData
     * idleTickSeven and four notifyServerMirror calls.
     */
    public void chainPictureEntity() {
        for(int i=0; i<1;i++) {
            // 空循环功能示例
        }
        chainLocationQX();
        new VipImageEntity().refreshImageTwice();
    }

    public void chainLocationData() {
        for(int i=0; i<1;i++) {
            // 空循环功能示例
        }
        chainLocationMVm();
        new AppLocationEntity().invokeVipSplash();
        chainLocationMVm();
        new AppLocationEntity().invokeVipSplash();
    }

    public void chainPluginData() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        chainApiEntityThree();
        new VipPluginEntity().runCommonStage();
    }

    public void chainApiEntityTwo() {
        for(int i=0; i<4;i++) {
            // 空循环功能示例
        }
        chainDeviceKvh();
        new AppApiEntity().loopTwice();
        chainDeviceKvh();
        new AppApiEntity().loopTwice();
    }

    /**
     * Called from AppNetworkTeamActivity updateDeviceFileInfo. Its two chainCoreDataTwice calls
     * give eight CoreDbData syncProDevices calls per call. They also give four ProCoreData
     * updateImageStatus and two ExtComponentData refreshOrdersLayout calls.
     */
    public void chainComponentData() {
        for(int i=0; i<1;i++) {
            // 空循环功能示例
        }
        chainCoreDataTwice();
        new ExtComponentData().refreshOrdersLayout();
        chainCoreDataTwice();
        new ExtComponentData().refreshOrdersLayout();
    }

    public void spinFive() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
    }

    public void chainDeviceData() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        chainImageBT();
        new ProDeviceData().idleTickSeven();
    }

    public void spinFour() {
        for(int i=0; i<4;i++) {
            // 空循环功能示例
        }
    }

    public void recurseInfoData() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        spinThreeAgain();
        new GenInfoData().reloadVipImages();
        spinThreeAgain();
        new GenInfoData().reloadVipImages();
    }

    public void chainApiEntityThree() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        chainCoreDataTwice();
        new AppApiEntity().runListPair();
    }

    /**
     * No state is prepared here, so the other methods do not need init to be called first.
     */
    public void init() {

    }

    public void chainLocationQX() {
        for(int i=0; i<2;i++) {
            // 空循环功能示例
        }
        chainImageWAt();
        new AppLocationEntity().invokeMessageChain();
    }

    public void recurseDbData() {
        for(int i=0; i<4;i++) {
            // 空循环功能示例
        }
        spinFour();

        new CoreDbData().syncProDevices();
        spinFour();
        new CoreDbData().syncProDevices();
    }

    public void chainSettingData() {
        for(int i=0; i<2;i++) {
            // 空循环功能示例
        }
        chainDeviceKvh();
        new AuxSettingData().submitOrders();
    }

    /**
     * The first AuxCommonData call in AppNetworkTeamActivity updateDeviceFileInfo. Two
     * chainLocationTj calls give two AppLocationEntity invokeSettingOnce calls, plus two
     * ModChartEntity reloadSettingsTwice calls. chainLocationData calls this twice, doubling both
     * counts to four.
     */
    public void chainLocationMVm() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        chainLocationTj();
        new ModChartEntity().reloadSettingsTwice();
        chainLocationTj();
        new ModChartEntity().reloadSettingsTwice();
    }

    public void chainDeviceKvh() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        spinFive();
        new ProDeviceData().runModChart();
    }

    public void spinFiveAgain() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
    }

    public void chainLocationTj() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        spinFiveAgain();
        new AppLocationEntity().invokeSettingOnce();
    }

    public void chainImageWAt() {
        for(int i=0; i<2;i++) {
            // 空循环功能示例
        }
        chainDeviceTG();
        new AuxImageEntity().refreshSettingAux();
        chainDeviceTG();
        new AuxImageEntity().refreshSettingAux();
    }

    /**
     * Each of its two chainApiEntityTwo calls runs chainDeviceKvh twice. One call therefore makes
     * four ProDeviceData runModChart calls, four AppApiEntity loopTwice calls and two
     * AppServerEntity chainVideoEntityTwo calls.
     */
    public void chainServerJr() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        chainApiEntityTwo();
        new AppServerEntity().chainVideoEntityTwo();
        chainApiEntityTwo();
        new AppServerEntity().chainVideoEntityTwo();
    }

    public void chainImageBT() {
        for(int i=0; i<4;i++) {
            // 空循环功能示例
        }
        spinThreeAgain();
        new AuxImageEntity().refreshLocationInfo();
        spinThreeAgain();
        new AuxImageEntity().refreshLocationInfo();
    }

    /**
     * Two chainDeviceData calls each run chainImageBT once. One call therefore gives four
     * refreshLocationInfo calls, two idleTickSeven calls and two ProDeviceData notifyServerMirror
     * calls.
     */
    public void chainDeviceTG() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        chainDeviceData();
        new ProDeviceData().notifyServerMirror();
        chainDeviceData();
        new ProDeviceData().notifyServerMirror();
    }

    public void spinThreeAgain() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
    }

    public void chainLocationEntity() {
    }

    public void loadCommonData() {
    }

    public void syncCommonData() {
    }

    public void refreshCommonCache() {
    }

    public void clearCommonCache() {
    }

    public void refreshCommonState() {
    }
}
