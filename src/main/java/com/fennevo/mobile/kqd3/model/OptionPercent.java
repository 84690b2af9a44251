/*
 * Gson-mapped holder for a named option and two percentage strings, one per side. The getters
 * normalize missing data for display: the name goes through StringDefaults.orEmpty, and each
 * percentage falls back to "0" when blank or equal to the literal text "null". toString prints the
 * raw fields instead.
 */
package com.fennevo.mobile.kqd3.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringDefaults;

public class OptionPercent {
    @SerializedName("name")
    private String name;
    @SerializedName("percentA")
    private String percentA;
    @SerializedName("percentB")
    private String percentB;

    public OptionPercent() {
    }

    public OptionPercent(String name, String percentA, String percentB) {
        this.name = name;
        this.percentA = percentA;
        this.percentB = percentB;
    }

    public String getName() {
        return StringDefaults.orEmpty(name);
    }

    public String getPercentA() {
        // The "null" check catches a value that arrived as that text, so percentA "null" reads
        // back as "0", while "45.5" is returned unchanged.
        if (TextUtils.isEmpty(percentA) || "null".equals(percentA)) {
            return "0";
        }
        return percentA;
    }

    /**
     * Same rule as getPercentA, applied independently to side B.
     */
    public String getPercentB() {
        if (TextUtils.isEmpty(percentB) || "null".equals(percentB)) {
            return "0";
        }
        return percentB;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentA(String percentA) {
        this.percentA = percentA;
    }

    public void setPercentB(String percentB) {
        this.percentB = percentB;
    }

    @Override
    public String toString() {
        return "OptionPercent{" +
                "name='" + name + '\'' +
                ", percentA='" + percentA + '\'' +
                ", percentB='" + percentB + '\'' +
                '}';
    }
}
