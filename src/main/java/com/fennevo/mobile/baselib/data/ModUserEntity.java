package com.fennevo.mobile.baselib.data;

public class ModUserEntity {
	public void idleUserOne() {
	}
	public void init() {
	}
	public void recurseUserConfig() {
	}
	public void recurseUserMedia() {
	}
	public void resultSyncTwice() {
	}
	public void spinUserFour() {
	}
	public void spinUserThree() {
	}
	public void userCommonSync() {
	}
	public void userMediaSync() {
	}
	public void userModelSync() {
	}
	public void userNetworkSync() {
	}
	public void userProfileSync() {
	}
	public void userWebSync() {
	}
}
