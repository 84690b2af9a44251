package com.fennevo.mobile.baselib.data;

public class ModTextData {
	public void formatText() {
	}
	public void idleTextEight() {
	}
	public void idleTextFive() {
	}
	public void idleTextFour() {
	}
	public void idleTextSeven() {
	}
	public void idleTextSix() {
	}
	public void idleTextThree() {
	}
	public void idleTextTwo() {
	}
	public void init() {
	}
	public void loadText() {
	}
	public void prepareTextState() {
	}
	public void recurseTextCommon() {
	}
	public void recurseTextTeam() {
	}
	public void refreshTextCache() {
	}
	public void saveText() {
	}
	public void spinTextSecond() {
	}
	public void spinTextThree() {
	}
	public void syncTextState() {
	}
	public void textCacheSync() {
	}
	public void textChainSync() {
	}
	public void textChatSync() {
	}
	public void textCommonDrop() {
	}
	public void textCommonLoop() {
	}
	public void textContactSync() {
	}
	public void textEditApply() {
	}
	public void textEditSync() {
	}
	public void textFileSync() {
	}
	public void textLocationRoute() {
	}
	public void textLocationSync() {
	}
	public void textMediaSync() {
	}
	public void textModelSync() {
	}
	public void textNetworkSync() {
	}
	public void textOrderSync() {
	}
	public void textReportSync() {
	}
	public void textResultSync() {
	}
	public void textSearchSync() {
	}
	public void textStatusSync() {
	}
	public void textTokenExpand() {
	}
	public void textTokenLoop() {
	}
	public void textTokenSync() {
	}
	public void textWidgetSync() {
	}
}
