/*
 * Holds int codes for odds categories. The values skip 4, 7 and 8, so the codes are not
 * contiguous.
 */
package com.fennevo.mobile.kqd.data;

public class IndexType {
    public static final int RANG_Q = 1; //让球
    public static final int OU_Z = 2; //欧指
    public static final int DA_X = 3; //大小
    public static final int QUAN_CHANG = 5; //全场
    public static final int BAN_CHANG = 6; //半场
    public static final int JIAO_QIU = 9; //角球
}
