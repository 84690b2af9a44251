package com.fennevo.mobile.baselib.data;

public class XmCacheEntity {
	public void compactCache() {
	}
	public void evictCache() {
	}
	public void flushMediaCache() {
	}
	public void idleLong() {
	}
	public void idleMedium() {
	}
	public void idleShort() {
	}
	public void idleWaitA() {
	}
	public void indexCache() {
	}
	public void init() {
	}
	public void prepareMediaData() {
	}
	public void rebuildContactCache() {
	}
	public void refreshAppSearch() {
	}
	public void refreshBaseData() {
	}
	public void refreshProMedia() {
	}
	public void reloadAppSearch() {
	}
	public void reloadModConfig() {
	}
	public void retryOrderFetch() {
	}
	public void spinCacheIdle() {
	}
	public void spinIdleA() {
	}
	public void syncExtConfig() {
	}
	public void syncToolBatch() {
	}
	public void syncVipStatus() {
	}
	public void trimCache() {
	}
	public void updateProTeam() {
	}
	public void verifyCache() {
	}
	public void waitBriefly() {
	}
	public void warmCache() {
	}
}
