package com.fennevo.mobile.kqd3.model.cs;

public class BattleTotalVO {
    private String wipeOutCount;
    private String successfulBombDisposalCount;
    private String bombExplosionCount;
    private String targetRescuedCount;

    public String getWipeOutCount() {
        return wipeOutCount;
    }

    public String getSuccessfulBombDisposalCount() {
        return successfulBombDisposalCount;
    }

    public String getBombExplosionCount() {
        return bombExplosionCount;
    }

    public String getTargetRescuedCount() {
        return targetRescuedCount;
    }
}
