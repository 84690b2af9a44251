/*
 * Holds one entry of a temporary filter list, such as the all-leagues sample row, as string
 * fields. Every getter except getCnAlias passes its field through StringUtils2.safe; getCnAlias
 * returns the raw field.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

/**
 * 临时筛选类
 */
public class TempFilter {


    /**
     * cnAlias : 全部联赛
     * headLetter : #
     * id : -1
     * isFive : -1
     * isHot : -1
     * isJc : -1
     * matchCount : 0
     */

    private String cnAlias;
    private String headLetter;
    /**
     * The sample entry uses -1 for id and for the is-flags, so comparisons work on strings such as
     * "-1", not on integers.
     */
    private String id;
    private String isFive;
    private String isHot;
    private String isJc;
    /**
     * The match count is kept as text, as in the sample 0, so callers must parse it before doing
     * arithmetic.
     */
    private String matchCount;

    public String getCnAlias() {
        return cnAlias;
    }

    public String getHeadLetter() {
        return StringUtils2.safe(headLetter);
    }

    public String getId() {
        return StringUtils2.safe(id);
    }

    public String getIsFive() {
        return StringUtils2.safe(isFive);
    }

    public String getIsHot() {
        return StringUtils2.safe(isHot);
    }

    public String getIsJc() {
        return StringUtils2.safe(isJc);
    }

    public String getMatchCount() {
        return StringUtils2.safe(matchCount);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public void setHeadLetter(String headLetter) {
        this.headLetter = headLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFive(String isFive) {
        this.isFive = isFive;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setIsJc(String isJc) {
        this.isJc = isJc;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }
}
