/*
 * Pairs a remaining character array with a float score, and two instances are equal when the
 * arrays match by content and the scores match under Float.compare.
 */
package com.app.mobile1;

import java.util.Arrays;

/**
 * 由 remainingTokens 和 得分 构成
 */
public class ScoreTokens {

    // 剩余字符
    public char[] remainingTokens;

    // 得分
    public float score;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScoreTokens that = (ScoreTokens) o;

        if (Float.compare(that.score, score) != 0) return false;
        if (!Arrays.equals(remainingTokens, that.remainingTokens)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // +0.0f hashes as 0, while -0.0f uses its own bits, which fits Float.compare treating the
        // two as different.
        int result = (score != +0.0f ? Float.floatToIntBits(score) : 0);
        result = 31 * result + (remainingTokens != null ? Arrays.hashCode(remainingTokens) : 0);
        return result;
    }
}
