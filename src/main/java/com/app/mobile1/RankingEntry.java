/*
 * Immutable value grouping a label, code, description and weight; weight has no getter and is read
 * through its public final field. RestrictTo limits its use to the same library.
 */
package com.app.mobile1;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class RankingEntry {
    public final String label;
    public final String code;
    public final String description;
    public final float weight;

    public RankingEntry(String label, String code, String description, float weight) {
        this.label = label;
        this.code = code;
        this.description = description;
        this.weight = weight;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

}
