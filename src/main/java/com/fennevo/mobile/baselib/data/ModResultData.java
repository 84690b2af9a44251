package com.fennevo.mobile.baselib.data;

public class ModResultData {
	public void clearResults() {
	}
	public void collectResults() {
	}
	public void countResults() {
	}
	public void filterResults() {
	}
	public void idleResultOne() {
	}
	public void idleResultTwo() {
	}
	public void init() {
	}
	public void mergeResults() {
	}
	public void publishResults() {
	}
	public void recurseImageData() {
	}
	public void resultCommonSync() {
	}
	public void resultEditSync() {
	}
	public void resultGuideRoute() {
	}
	public void resultGuideSync() {
	}
	public void resultMediaSync() {
	}
	public void resultNetworkSync() {
	}
	public void resultSearchBatch() {
	}
	public void resultSearchSync() {
	}
	public void resultTeamSync() {
	}
	public void resultTextRoute() {
	}
	public void resultTextSync() {
	}
	public void sortResults() {
	}
}
