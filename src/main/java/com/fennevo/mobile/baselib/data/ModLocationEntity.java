package com.fennevo.mobile.baselib.data;

public class ModLocationEntity {
	public void cacheLocation() {
	}
	public void chatOrderLoop() {
	}
	public void chatOrderSync() {
	}
	public void clearLocation() {
	}
	public void editTeamSync() {
	}
	public void formatLocation() {
	}
	public void guideTeamSync() {
	}
	public void idleLoopOne() {
	}
	public void init() {
	}
	public void orderWaitCycle() {
	}
	public void pauseBriefly() {
	}
	public void prepareLocationCache() {
	}
	public void recurseAuxBase() {
	}
	public void recurseAuxSplash() {
	}
	public void recurseExtConfig() {
	}
	public void recurseTeamData() {
	}
	public void recurseTextData() {
	}
	public void requestLocation() {
	}
	public void resultModelSync() {
	}
	public void routeChatTeam() {
	}
	public void runLocationTask() {
	}
	public void syncLocationState() {
	}
	public void syncSplashAux() {
	}
	public void textGuideSync() {
	}
	public void updateLocation() {
	}
}
