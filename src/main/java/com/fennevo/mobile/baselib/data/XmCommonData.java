package com.fennevo.mobile.baselib.data;

public class XmCommonData {
	public void flushCommonBase() {
	}
	public void flushProMedia() {
	}
	public void flushToolsState() {
	}
	public void idleSpin() {
	}
	public void idleTick() {
	}
	public void idleTiny() {
	}
	public void idleWaitLong() {
	}
	public void idleWaitMid() {
	}
	public void idleWaitShort() {
	}
	public void idleWaitX() {
	}
	public void idleWaitY() {
	}
	public void init() {
	}
	public void prepareCacheInfo() {
	}
	public void rebuildTextData() {
	}
	public void recurseOrderSync() {
	}
	public void refreshBaseEntity() {
	}
	public void refreshCommonData() {
	}
	public void refreshCommonState() {
	}
	public void refreshEditList() {
	}
	public void refreshFileIndex() {
	}
	public void refreshOrderDetail() {
	}
	public void refreshResultData() {
	}
	public void refreshSearchCache() {
	}
	public void refreshSearchIndex() {
	}
	public void refreshSearchLists() {
	}
	public void refreshSplashData() {
	}
	public void refreshUserData() {
	}
	public void reloadLocations() {
	}
	public void runCommonStep() {
	}
	public void syncExtSettings() {
	}
	public void syncMediaFlow() {
	}
	public void syncTeamCache() {
	}
	public void syncToolsHelper() {
	}
}
