package com.fennevo.mobile.kqd2.model.entity;

public class FinishMatchEvent {
    private boolean finishMatch;

    public boolean isFinishMatch() {
        return finishMatch;
    }

    public void setFinishMatch(boolean finishMatch) {
        this.finishMatch = finishMatch;
    }
}
