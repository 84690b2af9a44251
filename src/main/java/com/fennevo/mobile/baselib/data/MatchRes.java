/*
 * Gson container that splits one response into finished, ongoing and upcoming MatchItem lists. A
 * missing key leaves its list null.
 */
package com.fennevo.mobile.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchRes {

    @SerializedName("finish")
    private List<MatchItem> finish;
    @SerializedName("going")
    private List<MatchItem> going;
    /**
     * The JSON key is spelled uncoming. The annotation string must match the server key, while the
     * field name can change freely.
     */
    @SerializedName("uncoming")
    private List<MatchItem> uncoming;

    public List<MatchItem> getFinish() {
        return finish;
    }

    public List<MatchItem> getGoing() {
        return going;
    }

    public List<MatchItem> getUncoming() {
        return uncoming;
    }

    public void setFinish(List<MatchItem> finish) {
        this.finish = finish;
    }

    public void setGoing(List<MatchItem> going) {
        this.going = going;
    }

    public void setUncoming(List<MatchItem> uncoming) {
        this.uncoming = uncoming;
    }

    /**
     * Prints going before uncoming and finish, not in declaration order.
     */
    @Override
    public String toString() {
        return "MatchRes{" +
                "going=" + going +
                ", uncoming=" + uncoming +
                ", finish=" + finish +
                '}';
    }
}
