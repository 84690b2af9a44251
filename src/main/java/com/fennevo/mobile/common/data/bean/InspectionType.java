package com.fennevo.mobile.common.data.bean;

/**
 * 内容审核的业务类型
 */
public class InspectionType {
    public static final String CMS_POST = "CMS_POST";
    public static final String HEADLINE_POST = "HEADLINE_POST";
    public static final String MATERIAL_COMMENT = "MATERIAL_COMMENT";
    public static final String MICROVIDEO_COMMENT = "MICROVIDEO_COMMENT";
}
