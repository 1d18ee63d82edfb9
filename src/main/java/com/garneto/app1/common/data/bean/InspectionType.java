package com.garneto.app1.common.data.bean;

/**
 * Scenes of the server's content inspection (sensitive words), sent with the text to check.
 */
public class InspectionType {
    public static final String CMS_POST = "CMS_POST";
    public static final String CMS_COMMENT = "CMS_COMMENT";
    public static final String HEADLINE_POST = "HEADLINE_POST";
    public static final String HEADLINE_COMMENT = "HEADLINE_COMMENT";
    public static final String DYNAMIC_COMMENT = "DYNAMIC_COMMENT";
    public static final String MATERIAL_COMMENT = "MATERIAL_COMMENT";
}
