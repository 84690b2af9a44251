/*
 * Holds fifteen public int fields with fixed starting values and a set of methods that call each
 * other and methods on new objects of other classes. Each chain or recurse method that has a body
 * calls a lower method in this class, once or twice. Each such call is followed by a call on a
 * freshly created object of another class, so one top-level call expands into a tree. Every
 * created object is dropped at once, so calls share no state through them and can be made in any
 * order.
 */
package com.fennevo.mobile.user.entity;

public class AppServerEntity {

    public int value01 = 93;
    public int value02 = 40;
    public int value03 = 75;
    public int value04 = 62;
    public int value05 = 63;
    public int value06 = 96;
    public int value07 = 0;
    public int value08 = 99;
    public int value09 = 67;
    public int value10 = 98;
    public int value11 = 73;
    public int value12 = 75;
    public int value13 = 94;
    public int value14 = 58;
    public int value15 = 19;

    public void spinOnce() {
        for(int i=0; i<1;i++) {
            // 空循环功能示例
        }
    }

    /**
     * Fans out the most in this class. Two chainPluginEntity calls each make two
     * chainExtensionEntity calls, and each of those makes two chainModuleData calls. One call
     * therefore reaches VipModuleData runCoreLoopSync and XmExtensionEntity syncLoginChain eight
     * times each, VipPluginEntity runSplashStage four times and GenListData idleLoop twice.
     */
    public void chainGenListTwice() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        chainPluginEntity();
        new GenListData().idleLoop();
        chainPluginEntity();
        new GenListData().idleLoop();
    }

    public void chainChatEntity() {
        for(int i=0; i<1;i++) {
            // 空循环功能示例
        }
        chainCoreData();
        new ExtChatEntity().syncHistory();
    }

    public void spinFive() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
    }

    public void chainModuleData() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        spinFive();
        new VipModuleData().runCoreLoopSync();
    }

    /**
     * Calls into AuxCommonData chainApiEntity on a new instance, which itself runs AppApiEntity
     * runPluginChain twice.
     */
    public void chainCommonData() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        spinTwo();
        new AuxCommonData().chainApiEntity();
    }

    public void recurseCoreData() {
        for(int i=0; i<4;i++) {
            // 空循环功能示例
        }
        spinFourAgain();
        new ProCoreData().loadFontEntity();
    }

    /**
     * Deepest path here: it calls chainChatEntity, which calls chainCoreData, then chainApiEntity,
     * chainSqlDataTwice, chainModuleRpi, chainImageEntity and finally spinFive. The whole subtree
     * of chainSqlDataTwice therefore runs once per call.
     */
    public void chainLoginData() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        chainChatEntity();
        new ModLoginData().loginGenCheck();
    }

    public void chainHomeEntity() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        chainModuleRpi();
        new AuxHomeEntity().syncSplashState();
    }

    public void chainExtensionEntity() {
        for(int i=0; i<1;i++) {
            // 空循环功能示例
        }
        chainModuleData();
        new XmExtensionEntity().syncLoginChain();
        chainModuleData();
        new XmExtensionEntity().syncLoginChain();
    }

    public void chainApiEntity() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        chainSqlDataTwice();
        new AppApiEntity().runExtensionChain();
    }

    public void chainSplashEntity() {
        for(int i=0; i<4;i++) {
            // 空循环功能示例
        }
        chainImageEntity();
        new ModSplashEntity().syncAuxImage();
        chainImageEntity();
        new ModSplashEntity().syncAuxImage();
    }

    public void chainListDataOnce() {
        for(int i=0; i<4;i++) {
            // 空循环功能示例
        }
        spinTwo();
        new GenListData().refreshVipSplash();
    }

    public void chainSqlData() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        chainSqlDataTwice();
        new CoreSqlData().fetchApi();
    }

    /**
     * Two chainModuleRpi calls, each running chainImageEntity twice, give eight AuxImageEntity
     * loadVideoInfo calls per call. They also give four VipModuleData runVideoSplashSync and two
     * CoreSqlData syncSettings calls. chainApiEntity and chainSqlData both start with this cost.
     */
    public void chainSqlDataTwice() {
        for(int i=0; i<4;i++) {
            // 空循环功能示例
        }
        chainModuleRpi();
        new CoreSqlData().syncSettings();
        chainModuleRpi();
        new CoreSqlData().syncSettings();
    }

    public void chainListDataTwice() {
        for(int i=0; i<1;i++) {
            // 空循环功能示例
        }
        chainListDataOnce();
        new ModSplashEntity().syncAppLocation();
        chainListDataOnce();
        new ModSplashEntity().syncAppLocation();
    }

    public void spinFiveAgain() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
    }

    public void chainModuleLwb() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        spinFive();
        new VipModuleData().runHomeDeviceSync();
    }

    public void chainPluginEntity() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        chainExtensionEntity();
        new VipPluginEntity().runSplashStage();
        chainExtensionEntity();
        new VipPluginEntity().runSplashStage();
    }

    public void spinTwo() {
        for(int i=0; i<2;i++) {
            // 空循环功能示例
        }
    }

    public void spinThree() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
    }

    public void chainCoreData() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        chainApiEntity();
        new ProCoreData().applySplashConfig();
    }

    public void chainLocationAlt() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        chainLocationEntity();
        new VipModuleData().runLocationSync();
    }

    public void spinOneAgain() {
        for(int i=0; i<1;i++) {
            // 空循环功能示例
        }
    }

    /**
     * Sets nothing up, so the other methods do not depend on init being called first.
     */
    public void init() {

    }

    /**
     * Two chainSplashEntity calls, each running chainImageEntity twice, give eight loadVideoInfo
     * calls per call. They also give four ModSplashEntity syncAuxImage and two VipVideoEntity
     * refreshVideo calls.
     */
    public void chainVideoEntity() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        chainSplashEntity();
        new VipVideoEntity().refreshVideo();
        chainSplashEntity();
        new VipVideoEntity().refreshVideo();
    }

    public void chainVideoEntityTwo() {
        for(int i=0; i<5;i++) {
            // 空循环功能示例
        }
        chainModuleLwb();
        new VipVideoEntity().syncVideo();
    }

    public void chainModuleRpi() {
        for(int i=0; i<2;i++) {
            // 空循环功能示例
        }
        chainImageEntity();
        new VipModuleData().runVideoSplashSync();
        chainImageEntity();
        new VipModuleData().runVideoSplashSync();
    }

    /**
     * AuxCommonData chainServerMLx calls this on a new instance, so it runs twice per
     * AuxCommonData chainServerRunner call.
     */
    public void chainLayoutData() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        chainHomeSkuo();
        new CoreLayoutData().syncPluginLayout();
    }

    public void chainHomeSkuo() {
        for(int i=0; i<3;i++) {
            // 空循环功能示例
        }
        spinOnce();
        new AuxHomeEntity().loadVipModules();
    }

    /**
     * Reached through chainLocationAlt. Its two chainHomeSkuo calls make AuxHomeEntity
     * loadVipModules and AppLocationEntity invokeCommonOnce each run twice.
     */
    public void chainLocationEntity() {
        for(int i=0; i<2;i++) {
            // 空循环功能示例
        }
        chainHomeSkuo();
        new AppLocationEntity().invokeCommonOnce();
        chainHomeSkuo();
        new AppLocationEntity().invokeCommonOnce();
    }

    public void chainImageEntity() {
        for(int i=0; i<2;i++) {
            // 空循环功能示例
        }
        spinFive();
        new AuxImageEntity().loadVideoInfo();
        spinFive();
        new AuxImageEntity().loadVideoInfo();
    }

    public void spinFourAgain() {
        for(int i=0; i<4;i++) {
            // 空循环功能示例
        }
    }

    public void syncServerState() {
    }

    public void idleStage() {
    }

    public void chainDeviceData() {
    }

    public void syncServerEntity() {
    }

    public void prepareServerPage() {
    }
}
