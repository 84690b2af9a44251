/*
 * Pairs a match id with a ValueAnimator, so that a running score-list animation can be found by
 * its match.
 */
package com.fennevo.mobile.kqd.ui.c.bean;

import android.animation.ValueAnimator;

/**
 * SCORE_LIST动画
 */
public class ScoreListAnimationBean {
    public int matchId; //赛事id
    public ValueAnimator animatorSet;

    public ScoreListAnimationBean(int matchId, ValueAnimator animatorSet) {
        this.matchId = matchId;
        this.animatorSet = animatorSet;
    }

}
