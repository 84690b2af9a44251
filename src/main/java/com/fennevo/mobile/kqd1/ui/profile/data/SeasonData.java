/*
 * Holds a deserialized list of season beans in its single field.
 */
package com.fennevo.mobile.kqd1.ui.profile.data;

import java.util.List;

public class SeasonData {
    public List<SeasonBean> seasons;

}
