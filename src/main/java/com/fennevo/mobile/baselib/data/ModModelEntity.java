package com.fennevo.mobile.baselib.data;

public class ModModelEntity {
	public void idleModelOne() {
	}
	public void init() {
	}
	public void modelCommonSync() {
	}
	public void modelComponentLoop() {
	}
	public void modelComponentSync() {
	}
	public void modelConfigSync() {
	}
	public void modelEditApply() {
	}
	public void modelEditCommit() {
	}
	public void modelEditContact() {
	}
	public void modelEditRemove() {
	}
	public void modelFileSync() {
	}
	public void modelGuideRoute() {
	}
	public void modelGuideSync() {
	}
	public void modelImageBatch() {
	}
	public void modelImageSync() {
	}
	public void modelLoginSync() {
	}
	public void modelModelSync() {
	}
	public void modelNetworkSync() {
	}
	public void modelSearchSync() {
	}
	public void modelSessionSync() {
	}
	public void modelTeamLoop() {
	}
	public void modelTeamSync() {
	}
	public void modelTextGuide() {
	}
	public void modelTextSync() {
	}
	public void modelTokenSync() {
	}
	public void modelToolsSync() {
	}
	public void modelWebRoute() {
	}
	public void modelWebSync() {
	}
	public void pauseModelIdle() {
	}
	public void refreshModelState() {
	}
	public void spinModelSecond() {
	}
	public void spinModelThree() {
	}
	public void spinModelTwo() {
	}
}
