/*
 * Two int gift-type codes, 1 and 2; the fields are not final, so code can reassign them.
 */
package com.fennevo.mobile.baselib.entity;

public class GiftType {
    public static int type_qiupiao=1;//球票
    public static int type_qiuzuan=2;//球赞
}
