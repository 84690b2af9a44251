/*
 * Gson response that groups filter leagues two ways, as continent and country lists of
 * MatchFilterDataLeagueBean, plus a countryLetter object of a different type. The getters return
 * fields raw, so a missing key gives null rather than an empty list.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchCountryResponse {


    @SerializedName("continent")
    private List<MatchFilterDataLeagueBean> continent;
    @SerializedName("country")
    private List<MatchFilterDataLeagueBean> country;
    /**
     * Unlike the two lists, this is a single MatchEventFilterResponse object.
     */
    @SerializedName("countryLetter")
    private MatchEventFilterResponse countryLetter;

    public List<MatchFilterDataLeagueBean> getContinent() {
        return continent;
    }

    public List<MatchFilterDataLeagueBean> getCountry() {
        return country;
    }

    public MatchEventFilterResponse getCountryLetter() {
        return countryLetter;
    }

    public void setContinent(List<MatchFilterDataLeagueBean> continent) {
        this.continent = continent;
    }

    public void setCountry(List<MatchFilterDataLeagueBean> country) {
        this.country = country;
    }

    public void setCountryLetter(MatchEventFilterResponse countryLetter) {
        this.countryLetter = countryLetter;
    }
}
