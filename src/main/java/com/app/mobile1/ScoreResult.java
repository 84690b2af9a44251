package com.app.mobile1;

public final class ScoreResult extends IdHolder {
    public final int leftValue;
    public final int rightValue;

    public ScoreResult(int id, int leftValue, int rightValue) throws SharedHolder2 {
        super(id);

        // 两个值都必须在 0 到 10 之间
        if (leftValue < 0 || leftValue > 10 || rightValue < 0 || rightValue > 10) {
            throw SharedHolder2.getInstance();
        }

        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    public int getLeftValue() {
        return leftValue;
    }

    public int getRightValue() {
        return rightValue;
    }

    public boolean isLeftFull() {
        return leftValue == 10;
    }

    public boolean isRightFull() {
        return rightValue == 10;
    }
}
