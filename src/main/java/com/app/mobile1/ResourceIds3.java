/*
 * Holds a fixed set of integer resource ids as compile-time constants that other code can
 * reference by name. The class cannot be instantiated.
 */
package com.app.mobile1;

/**
 * @Description 资源ID合集类
 */
public final class ResourceIds3 {

    /**
     * The values run consecutively from 0x7f050000 to 0x7f05000e, one per name, so no two names
     * share an id.
     */
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
    public static final int canceled_touch_outside = 0x7f050002;
    public static final int config_materialPreferenceIconSpaceReserved = 0x7f050003;
    public static final int custom_loading_default = 0x7f050004;
    public static final int debug_default = 0x7f050005;
    public static final int hide_bind_success_default = 0x7f050006;
    public static final int local_offline_default = 0x7f050007;
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050008;
    public static final int privatization_default = 0x7f050009;
    public static final int rc_extension_history = 0x7f05000a;
    public static final int rc_q_storage_mode_enable = 0x7f05000b;
    public static final int rc_secure_shared_preferences = 0x7f05000c;
    public static final int rc_typing_status = 0x7f05000d;
    public static final int tbrest_test = 0x7f05000e;

    /**
     * Private and empty, so the class serves only as a namespace for its constants.
     */
    private ResourceIds3() {
    }
}
