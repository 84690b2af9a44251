/*
 * Declares five transform kinds as enum constants, with no behaviour attached.
 */
package com.app.mobile1;

public enum TransformType {
    /**
     * 位移变换
     */
    Translate,
    /**
     * 缩放变化
     */
    Scale,
    FixedBehind,
    FixedFront,

    MatchLayout;
}
