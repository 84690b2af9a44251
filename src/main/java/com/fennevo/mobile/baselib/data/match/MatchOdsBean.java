package com.fennevo.mobile.baselib.data.match;

import com.google.gson.annotations.SerializedName;

/**
 * The odds of one match, one slot per market type id.
 */
public class MatchOdsBean {
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("_1")
    public MatchOdsItemBean _1;
    @SerializedName("_2")
    public MatchOdsItemBean _2;
    @SerializedName("_3")
    public MatchOdsItemBean _3;
    @SerializedName("_121")
    public MatchOdsItemBean _121;
    @SerializedName("_128")
    public MatchOdsItemBean _128;
    @SerializedName("_122")
    public MatchOdsItemBean _122;
    @SerializedName("_9")
    public MatchOdsItemBean _9;
    @SerializedName("_130")
    public MatchOdsItemBean _130;

    public MatchOdsBean() {
    }

    public MatchOdsBean(MatchOdsItemBean _1, MatchOdsItemBean _2, MatchOdsItemBean _3, MatchOdsItemBean _121, MatchOdsItemBean _128, MatchOdsItemBean _122, MatchOdsItemBean _9, MatchOdsItemBean _130) {
        this._1 = _1;
        this._2 = _2;
        this._3 = _3;
        this._121 = _121;
        this._128 = _128;
        this._122 = _122;
        this._9 = _9;
        this._130 = _130;
    }

    public MatchOdsItemBean get_1() {
        return _1;
    }

    public MatchOdsItemBean get_2() {
        return _2;
    }

    public MatchOdsItemBean get_3() {
        return _3;
    }

    public MatchOdsItemBean get_121() {
        return _121;
    }

    public MatchOdsItemBean get_122() {
        return _122;
    }

    public MatchOdsItemBean get_128() {
        return _128;
    }
}
