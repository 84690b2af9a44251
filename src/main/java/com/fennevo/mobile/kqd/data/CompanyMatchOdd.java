/*
 * Wraps the list of MatchIndex entries that Gson reads from adCoOWithMatchList; the list stays
 * null until filled.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyMatchOdd {

    /**
     * adCoOWithMatchList : 盘口数据列表
     */
    @SerializedName("adCoOWithMatchList")
    public List<MatchIndex> adCoOWithMatchList;

    public CompanyMatchOdd(){
        this.adCoOWithMatchList = null;
    }
}
