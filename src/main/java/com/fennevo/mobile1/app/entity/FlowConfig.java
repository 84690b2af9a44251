/*
 * Public mutable settings holder; every field starts at zero or false.
 */
package com.fennevo.mobile1.app.entity;

public class FlowConfig {

    public int anchorFansCountShow = 0;

    public boolean clientLiveSourceBandwidthReportOpen;
    public int clientLiveSourceBandwidthReportNaturalMinutes;

}
