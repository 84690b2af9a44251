/*
 * Receives per-match tennis statistics from JSON through Gson and exposes them field by field.
 * Each of the 41 int fields carries @SerializedName with its camelCase key, so the all-lowercase
 * Java names never have to match the payload. The fields form a guest block and a host block of 20
 * matching keys each, plus matchId. Nothing is computed here: rates, counts and scores stay
 * exactly as delivered, and the getters and setters only read and write them.
 */
package com.fennevo.mobile.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

public class TennisMatchStatisticsBean {

    /**
     * Gson matches this key, not the lowercase field name. Without the annotation, Gson under its
     * default naming would look for "guestbreakcount" and leave the field at 0.
     */
    @SerializedName("guestBreakCount")
    private int guestbreakcount;
    @SerializedName("guestBreakScore")
    private int guestbreakscore;
    /**
     * Rates are held as ints, so the payload must send whole numbers; Gson rejects a fractional
     * value such as 45.5 for an int field and fails the whole parse.
     */
    @SerializedName("guestBreakSuccessRate")
    private int guestbreaksuccessrate;
    /**
     * The key keeps the spelling the payload sends, and the annotation value must keep that exact
     * spelling even if the Java field is renamed.
     */
    @SerializedName("guestDoubleHairMistake")
    private int guestdoublehairmistake;
    /**
     * Each serve phase comes as a count, a rate and a success value under separate keys. The rate
     * is not derived from the other two, so setting one never updates the others.
     */
    @SerializedName("guestFirstCountServe")
    private int guestfirstcountserve;
    @SerializedName("guestFirstCountServeRate")
    private int guestfirstcountserverate;
    @SerializedName("guestFirstCountServeSuccess")
    private int guestfirstcountservesuccess;
    /**
     * The FirstServe triple parallels the FirstCountServe triple but uses its own keys; the two
     * are stored independently.
     */
    @SerializedName("guestFirstServe")
    private int guestfirstserve;
    @SerializedName("guestFirstServeRate")
    private int guestfirstserverate;
    @SerializedName("guestFirstServeSuccess")
    private int guestfirstservesuccess;
    /**
     * A missing key, or JSON null for these primitive fields, leaves the value at 0, so 0 can mean
     * either absent or a real zero.
     */
    @SerializedName("guestServeCatchScore")
    private int guestservecatchscore;
    @SerializedName("guestServeDirectScore")
    private int guestservedirectscore;
    @SerializedName("guestServeScore")
    private int guestservescore;
    /**
     * Stored as delivered; it is not recomputed from the serve or break scores.
     */
    @SerializedName("guestTotalScore")
    private int guesttotalscore;
    /**
     * Second-serve group, with the same count, rate and success layout as the first-serve groups
     * above.
     */
    @SerializedName("guestTwoCountServe")
    private int guesttwocountserve;
    @SerializedName("guestTwoCountServeRate")
    private int guesttwocountserverate;
    @SerializedName("guestTwoCountServeSuccess")
    private int guesttwocountservesuccess;
    @SerializedName("guestTwoServe")
    private int guesttwoserve;
    /**
     * Rate for the second-serve phase; like the first-serve rates, it arrives separately from the
     * count and success values.
     */
    @SerializedName("guestTwoServeRate")
    private int guesttwoserverate;
    @SerializedName("guestTwoServeSuccess")
    private int guesttwoservesuccess;
    /**
     * The host block mirrors the guest block key for key, so a new statistic needs a field, an
     * annotation and an accessor pair on both sides to stay symmetric.
     */
    @SerializedName("hostBreakCount")
    private int hostbreakcount;
    @SerializedName("hostBreakScore")
    private int hostbreakscore;
    /**
     * The same whole-number rule as the guest rates applies to every host rate.
     */
    @SerializedName("hostBreakSuccessRate")
    private int hostbreaksuccessrate;
    @SerializedName("hostDoubleHairMistake")
    private int hostdoublehairmistake;
    @SerializedName("hostFirstCountServe")
    private int hostfirstcountserve;
    @SerializedName("hostFirstCountServeRate")
    private int hostfirstcountserverate;
    @SerializedName("hostFirstCountServeSuccess")
    private int hostfirstcountservesuccess;
    @SerializedName("hostFirstServe")
    private int hostfirstserve;
    @SerializedName("hostFirstServeRate")
    private int hostfirstserverate;
    @SerializedName("hostFirstServeSuccess")
    private int hostfirstservesuccess;
    @SerializedName("hostServeCatchScore")
    private int hostservecatchscore;
    @SerializedName("hostServeDirectScore")
    private int hostservedirectscore;
    @SerializedName("hostServeScore")
    private int hostservescore;
    /**
     * Like the guest total, held as sent, with no link to the other host scores.
     */
    @SerializedName("hostTotalScore")
    private int hosttotalscore;
    @SerializedName("hostTwoCountServe")
    private int hosttwocountserve;
    @SerializedName("hostTwoCountServeRate")
    private int hosttwocountserverate;
    @SerializedName("hostTwoCountServeSuccess")
    private int hosttwocountservesuccess;
    @SerializedName("hostTwoServe")
    private int hosttwoserve;
    @SerializedName("hostTwoServeRate")
    private int hosttwoserverate;
    @SerializedName("hostTwoServeSuccess")
    private int hosttwoservesuccess;
    /**
     * Because the id is an int, Gson fails the parse for a value beyond Integer.MAX_VALUE or one
     * with a fraction.
     */
    @SerializedName("matchId")
    private int matchid;

    /**
     * Getter names lowercase everything after "get", so they do not follow the JSON keys; Gson
     * fills the fields directly and does not call these.
     */
    public int getGuestbreakcount() {
        return guestbreakcount;
    }

    public int getGuestbreakscore() {
        return guestbreakscore;
    }

    /**
     * Returns the rate exactly as stored, so 45 stays 45; unlike the divide-by-100 in
     * TeamRecentRecordData, no scaling to a fraction happens here.
     */
    public int getGuestbreaksuccessrate() {
        return guestbreaksuccessrate;
    }

    public int getGuestdoublehairmistake() {
        return guestdoublehairmistake;
    }

    public int getGuestfirstcountserve() {
        return guestfirstcountserve;
    }

    public int getGuestfirstcountserverate() {
        return guestfirstcountserverate;
    }

    public int getGuestfirstcountservesuccess() {
        return guestfirstcountservesuccess;
    }

    /**
     * Reads the FirstServe count, a separate slot from the FirstCountServe value returned above.
     */
    public int getGuestfirstserve() {
        return guestfirstserve;
    }

    public int getGuestfirstserverate() {
        return guestfirstserverate;
    }

    public int getGuestfirstservesuccess() {
        return guestfirstservesuccess;
    }

    public int getGuestservecatchscore() {
        return guestservecatchscore;
    }

    public int getGuestservedirectscore() {
        return guestservedirectscore;
    }

    public int getGuestservescore() {
        return guestservescore;
    }

    public int getGuesttotalscore() {
        return guesttotalscore;
    }

    public int getGuesttwocountserve() {
        return guesttwocountserve;
    }

    public int getGuesttwocountserverate() {
        return guesttwocountserverate;
    }

    public int getGuesttwocountservesuccess() {
        return guesttwocountservesuccess;
    }

    public int getGuesttwoserve() {
        return guesttwoserve;
    }

    public int getGuesttwoserverate() {
        return guesttwoserverate;
    }

    public int getGuesttwoservesuccess() {
        return guesttwoservesuccess;
    }

    /**
     * Host getters return the same slots as their guest counterparts and differ only in the host
     * prefix.
     */
    public int getHostbreakcount() {
        return hostbreakcount;
    }

    public int getHostbreakscore() {
        return hostbreakscore;
    }

    public int getHostbreaksuccessrate() {
        return hostbreaksuccessrate;
    }

    public int getHostdoublehairmistake() {
        return hostdoublehairmistake;
    }

    public int getHostfirstcountserve() {
        return hostfirstcountserve;
    }

    public int getHostfirstcountserverate() {
        return hostfirstcountserverate;
    }

    public int getHostfirstcountservesuccess() {
        return hostfirstcountservesuccess;
    }

    public int getHostfirstserve() {
        return hostfirstserve;
    }

    public int getHostfirstserverate() {
        return hostfirstserverate;
    }

    public int getHostfirstservesuccess() {
        return hostfirstservesuccess;
    }

    public int getHostservecatchscore() {
        return hostservecatchscore;
    }

    public int getHostservedirectscore() {
        return hostservedirectscore;
    }

    public int getHostservescore() {
        return hostservescore;
    }

    public int getHosttotalscore() {
        return hosttotalscore;
    }

    /**
     * Returns the host second-serve count as stored; with no key it reads 0.
     */
    public int getHosttwocountserve() {
        return hosttwocountserve;
    }

    public int getHosttwocountserverate() {
        return hosttwocountserverate;
    }

    public int getHosttwocountservesuccess() {
        return hosttwocountservesuccess;
    }

    public int getHosttwoserve() {
        return hosttwoserve;
    }

    public int getHosttwoserverate() {
        return hosttwoserverate;
    }

    public int getHosttwoservesuccess() {
        return hosttwoservesuccess;
    }

    /**
     * Returns 0 when the payload had no matchId key.
     */
    public int getMatchid() {
        return matchid;
    }

    /**
     * Setters write the field with no range check, so a negative count or an out-of-range rate is
     * stored as given.
     */
    public void setGuestbreakcount(int guestbreakcount) {
        this.guestbreakcount = guestbreakcount;
    }

    public void setGuestbreakscore(int guestbreakscore) {
        this.guestbreakscore = guestbreakscore;
    }

    public void setGuestbreaksuccessrate(int guestbreaksuccessrate) {
        this.guestbreaksuccessrate = guestbreaksuccessrate;
    }

    public void setGuestdoublehairmistake(int guestdoublehairmistake) {
        this.guestdoublehairmistake = guestdoublehairmistake;
    }

    public void setGuestfirstcountserve(int guestfirstcountserve) {
        this.guestfirstcountserve = guestfirstcountserve;
    }

    /**
     * Changing a count or success value through its setter leaves the matching rate untouched; a
     * caller that edits one must set the rate too.
     */
    public void setGuestfirstcountserverate(int guestfirstcountserverate) {
        this.guestfirstcountserverate = guestfirstcountserverate;
    }

    public void setGuestfirstcountservesuccess(int guestfirstcountservesuccess) {
        this.guestfirstcountservesuccess = guestfirstcountservesuccess;
    }

    public void setGuestfirstserve(int guestfirstserve) {
        this.guestfirstserve = guestfirstserve;
    }

    public void setGuestfirstserverate(int guestfirstserverate) {
        this.guestfirstserverate = guestfirstserverate;
    }

    public void setGuestfirstservesuccess(int guestfirstservesuccess) {
        this.guestfirstservesuccess = guestfirstservesuccess;
    }

    public void setGuestservecatchscore(int guestservecatchscore) {
        this.guestservecatchscore = guestservecatchscore;
    }

    public void setGuestservedirectscore(int guestservedirectscore) {
        this.guestservedirectscore = guestservedirectscore;
    }

    public void setGuestservescore(int guestservescore) {
        this.guestservescore = guestservescore;
    }

    public void setGuesttotalscore(int guesttotalscore) {
        this.guesttotalscore = guesttotalscore;
    }

    public void setGuesttwocountserve(int guesttwocountserve) {
        this.guesttwocountserve = guesttwocountserve;
    }

    public void setGuesttwocountserverate(int guesttwocountserverate) {
        this.guesttwocountserverate = guesttwocountserverate;
    }

    public void setGuesttwocountservesuccess(int guesttwocountservesuccess) {
        this.guesttwocountservesuccess = guesttwocountservesuccess;
    }

    public void setGuesttwoserve(int guesttwoserve) {
        this.guesttwoserve = guesttwoserve;
    }

    public void setGuesttwoserverate(int guesttwoserverate) {
        this.guesttwoserverate = guesttwoserverate;
    }

    public void setGuesttwoservesuccess(int guesttwoservesuccess) {
        this.guesttwoservesuccess = guesttwoservesuccess;
    }

    /**
     * Host setters follow the guest setters one for one.
     */
    public void setHostbreakcount(int hostbreakcount) {
        this.hostbreakcount = hostbreakcount;
    }

    public void setHostbreakscore(int hostbreakscore) {
        this.hostbreakscore = hostbreakscore;
    }

    public void setHostbreaksuccessrate(int hostbreaksuccessrate) {
        this.hostbreaksuccessrate = hostbreaksuccessrate;
    }

    public void setHostdoublehairmistake(int hostdoublehairmistake) {
        this.hostdoublehairmistake = hostdoublehairmistake;
    }

    public void setHostfirstcountserve(int hostfirstcountserve) {
        this.hostfirstcountserve = hostfirstcountserve;
    }

    public void setHostfirstcountserverate(int hostfirstcountserverate) {
        this.hostfirstcountserverate = hostfirstcountserverate;
    }

    public void setHostfirstcountservesuccess(int hostfirstcountservesuccess) {
        this.hostfirstcountservesuccess = hostfirstcountservesuccess;
    }

    public void setHostfirstserve(int hostfirstserve) {
        this.hostfirstserve = hostfirstserve;
    }

    public void setHostfirstserverate(int hostfirstserverate) {
        this.hostfirstserverate = hostfirstserverate;
    }

    public void setHostfirstservesuccess(int hostfirstservesuccess) {
        this.hostfirstservesuccess = hostfirstservesuccess;
    }

    public void setHostservecatchscore(int hostservecatchscore) {
        this.hostservecatchscore = hostservecatchscore;
    }

    public void setHostservedirectscore(int hostservedirectscore) {
        this.hostservedirectscore = hostservedirectscore;
    }

    public void setHostservescore(int hostservescore) {
        this.hostservescore = hostservescore;
    }

    /**
     * Overwrites the host total only; the guest total and the per-phase scores are unaffected.
     */
    public void setHosttotalscore(int hosttotalscore) {
        this.hosttotalscore = hosttotalscore;
    }

    public void setHosttwocountserve(int hosttwocountserve) {
        this.hosttwocountserve = hosttwocountserve;
    }

    public void setHosttwocountserverate(int hosttwocountserverate) {
        this.hosttwocountserverate = hosttwocountserverate;
    }

    public void setHosttwocountservesuccess(int hosttwocountservesuccess) {
        this.hosttwocountservesuccess = hosttwocountservesuccess;
    }

    /**
     * Writes only the host second-serve count and leaves its rate and success values as they were.
     */
    public void setHosttwoserve(int hosttwoserve) {
        this.hosttwoserve = hosttwoserve;
    }

    public void setHosttwoserverate(int hosttwoserverate) {
        this.hosttwoserverate = hosttwoserverate;
    }

    public void setHosttwoservesuccess(int hosttwoservesuccess) {
        this.hosttwoservesuccess = hosttwoservesuccess;
    }

    /**
     * Replaces the id in place without resetting the other 40 values, so reusing one instance for
     * another match keeps stale statistics unless each field is set.
     */
    public void setMatchid(int matchid) {
        this.matchid = matchid;
    }
}
