/*
 * Holds a list of PointsBean entries under a group name and id.
 */
package com.fennevo.mobile.kqd1.ui.profile.data;

import java.util.List;

public class PointData {

    public String groupName;
    public int groupId;
    public List<PointsBean> stat;


}
