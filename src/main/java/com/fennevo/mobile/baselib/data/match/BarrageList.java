/*
 * Barrage options made of one nobility record and a list of LivePackData props, both read from
 * JSON by Gson. Either can be null when its key is missing.
 */
package com.fennevo.mobile.baselib.data.match;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BarrageList {

    @SerializedName("nobility")
    private NobilityBean nobility;
    @SerializedName("props")
    private List<LivePackData> props;

    public NobilityBean getNobility() {
        return nobility;
    }

    public List<LivePackData> getProps() {
        return props;
    }

    public void setNobility(NobilityBean nobility) {
        this.nobility = nobility;
    }

    public void setProps(List<LivePackData> props) {
        this.props = props;
    }

    /**
     * Nobility details holding a badge image URL, an expiry, a name and an integer sort value.
     * expireDate is kept as raw text, and nothing here parses it as a date.
     */
    public static class NobilityBean {

        @SerializedName("badgeUrl")
        private String badgeUrl;
        @SerializedName("expireDate")
        private String expireDate;
        @SerializedName("name")
        private String name;
        @SerializedName("sorted")
        private int sorted;

        public String getBadgeUrl() {
            return badgeUrl;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getName() {
            return name;
        }

        /**
         * sorted defaults to 0 when its key is absent.
         */
        public int getSorted() {
            return sorted;
        }

        public void setBadgeUrl(String badgeUrl) {
            this.badgeUrl = badgeUrl;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSorted(int sorted) {
            this.sorted = sorted;
        }
    }
}
