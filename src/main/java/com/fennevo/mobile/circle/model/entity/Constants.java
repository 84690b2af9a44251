/*
 * String codes for sort order and the recommendation filter, sent in CircleSortBean.
 */
package com.fennevo.mobile.circle.model.entity;

public interface Constants {
    interface Sort {
        String POST = "1";
        String RESP = "0";
    }

    interface RecommendStatus {
        String ALL = "0";
        String GOOD = "1";
    }
}
