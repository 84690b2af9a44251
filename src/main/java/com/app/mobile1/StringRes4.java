package com.app.mobile1;

/**
 * 字符串资源
 */
public final class StringRes4 {
    /** 未知/不可用 */
    public static final int N_A = 2131886080;
    /** 轨道类型 - 音频 */
    public static final int TrackType_audio = 2131886081;
    /** 轨道类型 - 元数据 */
    public static final int TrackType_metadata = 2131886082;
    /** 轨道类型 - 字幕 */
    public static final int TrackType_subtitle = 2131886083;
    /** 轨道类型 - 时间文本 */
    public static final int TrackType_timedtext = 2131886084;
    /** 轨道类型 - 未知 */
    public static final int TrackType_unknown = 2131886085;
    /** 轨道类型 - 视频 */
    public static final int TrackType_video = 2131886086;
    /** 宽高比 - 16:9 适配父容器 */
    public static final int VideoView_ar_16_9_fit_parent = 2131886087;
    /** 宽高比 - 4:3 适配父容器 */
    public static final int VideoView_ar_4_3_fit_parent = 2131886088;
    /** 宽高比 - 填充父容器 */
    public static final int VideoView_ar_aspect_fill_parent = 2131886089;
    /** 宽高比 - 适配父容器 */
    public static final int VideoView_ar_aspect_fit_parent = 2131886090;
    /** 宽高比 - 包裹内容 */
    public static final int VideoView_ar_aspect_wrap_content = 2131886091;
    /** 宽高比 - 匹配父容器 */
    public static final int VideoView_ar_match_parent = 2131886092;
    /** 错误按钮 */
    public static final int VideoView_error_button = 2131886093;
    /** 错误文本 - 无效的渐进式播放 */
    public static final int VideoView_error_text_invalid_progressive_playback = 2131886094;
    /** 错误文本 - 未知 */
    public static final int VideoView_error_text_unknown = 2131886095;
    /** 播放器 - Android 媒体播放器 */
    public static final int VideoView_player_AndroidMediaPlayer = 2131886096;
    /** 播放器 - IjkExo 媒体播放器 */
    public static final int VideoView_player_IjkExoMediaPlayer = 2131886097;
    /** 播放器 - Ijk 媒体播放器 */
    public static final int VideoView_player_IjkMediaPlayer = 2131886098;
    /** 播放器 - 无 */
    public static final int VideoView_player_none = 2131886099;
    /** 渲染 - 无 */
    public static final int VideoView_render_none = 2131886100;
    /** 渲染 - 表面视图 */
    public static final int VideoView_render_surface_view = 2131886101;
    /** 渲染 - 纹理视图 */
    public static final int VideoView_render_texture_view = 2131886102;
    /** 缓存 - 音频 */
    public static final int a_cache = 2131886113;
    /** ActionBar 返回首页描述 */
    public static final int abc_action_bar_home_description = 2131886116;
    /** ActionBar 向上导航描述 */
    public static final int abc_action_bar_up_description = 2131886117;
    /** ActionBar 溢出菜单描述 */
    public static final int abc_action_menu_overflow_description = 2131886118;
    /** ActionMode 完成 */
    public static final int abc_action_mode_done = 2131886119;
    /** 活动选择器 - 查看全部 */
    public static final int abc_activity_chooser_view_see_all = 2131886120;
    /** 活动选择器 - 选择应用 */
    public static final int abc_activitychooserview_choose_application = 2131886121;
    /** 键盘 - Caps Lock 关闭 */
    public static final int abc_capital_off = 2131886122;
    /** 键盘 - Caps Lock 开启 */
    public static final int abc_capital_on = 2131886123;
    /** 键盘 - Alt 快捷键标签 */
    public static final int abc_menu_alt_shortcut_label = 2131886124;
    /** 键盘 - Ctrl 快捷键标签 */
    public static final int abc_menu_ctrl_shortcut_label = 2131886125;
    /** 键盘 - Delete 快捷键标签 */
    public static final int abc_menu_delete_shortcut_label = 2131886126;
    /** 键盘 - Enter 快捷键标签 */
    public static final int abc_menu_enter_shortcut_label = 2131886127;
    /** 键盘 - 功能键快捷键标签 */
    public static final int abc_menu_function_shortcut_label = 2131886128;
    /** 键盘 - Meta 快捷键标签 */
    public static final int abc_menu_meta_shortcut_label = 2131886129;
    /** 键盘 - Shift 快捷键标签 */
    public static final int abc_menu_shift_shortcut_label = 2131886130;
    /** 键盘 - Space 快捷键标签 */
    public static final int abc_menu_space_shortcut_label = 2131886131;
    /** 键盘 - 符号快捷键标签 */
    public static final int abc_menu_sym_shortcut_label = 2131886132;
    /** 菜单项前缀快捷键标签 */
    public static final int abc_prepend_shortcut_label = 2131886133;
    /** 搜索提示 */
    public static final int abc_search_hint = 2131886134;
    /** 搜索视图 - 清除按钮描述 */
    public static final int abc_searchview_description_clear = 2131886135;
    /** 搜索视图 - 查询框描述 */
    public static final int abc_searchview_description_query = 2131886136;
    /** 搜索视图 - 搜索按钮描述 */
    public static final int abc_searchview_description_search = 2131886137;
    /** 搜索视图 - 提交按钮描述 */
    public static final int abc_searchview_description_submit = 2131886138;
    /** 搜索视图 - 语音按钮描述 */
    public static final int abc_searchview_description_voice = 2131886139;
    /** 分享操作提供者 - 分享 */
    public static final int abc_shareactionprovider_share_with = 2131886140;
    /** 分享操作提供者 - 使用应用分享 */
    public static final int abc_shareactionprovider_share_with_application = 2131886141;
    /** 工具栏 - 收起描述 */
    public static final int abc_toolbar_collapse_description = 2131886142;
    /** 应用名称 */
    public static final int app_name = 2131886160;
    /** AppBar 滚动视图行为 */
    public static final int appbar_scrolling_view_behavior = 2131886162;
    /** 比特率 */
    public static final int bit_rate = 2131886192;
    /** 底部抽屉行为 */
    public static final int bottom_sheet_behavior = 2131886198;
    /** 底部抽屉 - 展开中间 */
    public static final int bottomsheet_action_expand_halfway = 2131886199;
    /** 字符计数器 - 内容描述 */
    public static final int character_counter_content_description = 2131886238;
    /** 字符计数器 - 溢出内容描述 */
    public static final int character_counter_overflowed_content_description = 2131886239;
    /** 字符计数器 - 模式 */
    public static final int character_counter_pattern = 2131886240;
    /** Chip 文本 */
    public static final int chip_text = 2131886241;
    /** 清除文本结束图标 - 内容描述 */
    public static final int clear_text_end_icon_content_description = 2131886246;
    /** 关闭 */
    public static final int close = 2131886247;
    /** 错误图标 - 内容描述 */
    public static final int error_icon_content_description = 2131886331;
    /** 退出 */
    public static final int exit = 2131886346;
    /** 暴露的下拉菜单 - 内容描述 */
    public static final int exposed_dropdown_menu_content_description = 2131886348;
    /** FAB 过渡蒙版行为 */
    public static final int fab_transformation_scrim_behavior = 2131886363;
    /** FAB 过渡抽屉行为 */
    public static final int fab_transformation_sheet_behavior = 2131886364;
    /** 帧率 */
    public static final int fps = 2131886380;
    /** 隐藏底部视图滚动行为 */
    public static final int hide_bottom_view_on_scroll_behavior = 2131886459;
    /** 图标 - 内容描述 */
    public static final int icon_content_description = 2131886491;
    /** IJK 播放器虚拟资源 */
    public static final int ijkplayer_dummy = 2131886497;
    /** 列表项角色描述 */
    public static final int item_view_role_description = 2131886506;
    /** 加载耗时 */
    public static final int load_cost = 2131887099;
    /**
     * These short-named ids carry no description. Their values rise with the name order, like
     * every other constant in this class, so m0 to m2 take 2131887114 to 2131887116 back to back.
     */
    public static final int m0 = 2131887114;
    public static final int m1 = 2131887115;
    public static final int m2 = 2131887116;
    /**
     * m4 is 2131887118, two past m2. No constant in this class uses 2131887117.
     */
    public static final int m4 = 2131887118;
    /**
     * m7 is declared blank and assigned in the static block, so it is not a compile-time constant.
     * Callers read it when the class initialises instead of inlining 2131887121, and it cannot be
     * used as a switch case label.
     */
    public static final int m7;
    /**
     * m8 at 2131887122 directly follows m7's 2131887121, so the value set in the static block
     * still fits the ascending order.
     */
    public static final int m8 = 2131887122;
    /** Material 时钟显示分隔符 */
    public static final int material_clock_display_divider = 2131887125;
    /** Material 时钟切换 - 内容描述 */
    public static final int material_clock_toggle_content_description = 2131887126;
    /** Material 小时选择描述 */
    public static final int material_hour_selection = 2131887127;
    /** Material 小时后缀 */
    public static final int material_hour_suffix = 2131887128;
    /** Material 分钟选择描述 */
    public static final int material_minute_selection = 2131887129;
    /** Material 分钟后缀 */
    public static final int material_minute_suffix = 2131887130;
    /** Material 滑块范围结束 */
    public static final int material_slider_range_end = 2131887131;
    /** Material 滑块范围开始 */
    public static final int material_slider_range_start = 2131887132;
    /** Material 时间选择器 AM (上午) */
    public static final int material_timepicker_am = 2131887133;
    /** Material 时间选择器时钟模式描述 */
    public static final int material_timepicker_clock_mode_description = 2131887134;
    /** Material 时间选择器小时 */
    public static final int material_timepicker_hour = 2131887135;
    /** Material 时间选择器分钟 */
    public static final int material_timepicker_minute = 2131887136;
    /** Material 时间选择器 PM (下午) */
    public static final int material_timepicker_pm = 2131887137;
    /** Material 时间选择器 - 选择时间 */
    public static final int material_timepicker_select_time = 2131887138;
    /** Material 时间选择器 - 文本输入模式描述 */
    public static final int material_timepicker_text_input_mode_description = 2131887139;
    /**
     * me, at 2131887143, falls between material_timepicker_text_input_mode_description
     * (2131887139) and media_information (2131887144).
     */
    public static final int me = 2131887143;
    /** 媒体信息 */
    public static final int media_information = 2131887144;
    /**
     * mh and mi take 2131887147 and 2131887148, just before mi__selected_audio_track at
     * 2131887149.
     */
    public static final int mh = 2131887147;
    public static final int mi = 2131887148;
    /** 媒体信息 - 已选音频轨道 */
    public static final int mi__selected_audio_track = 2131887149;
    /** 媒体信息 - 已选字幕轨道 */
    public static final int mi__selected_subtitle_track = 2131887150;
    /** 媒体信息 - 已选视频轨道 */
    public static final int mi__selected_video_track = 2131887151;
    /** 媒体信息 - 比特率 */
    public static final int mi_bit_rate = 2131887152;
    /** 媒体信息 - 声道数 */
    public static final int mi_channels = 2131887153;
    /** 媒体信息 - 编码器 */
    public static final int mi_codec = 2131887154;
    /** 媒体信息 - 帧率 */
    public static final int mi_frame_rate = 2131887155;
    /** 媒体信息 - 语言 */
    public static final int mi_language = 2131887156;
    /** 媒体信息 - 时长 */
    public static final int mi_length = 2131887157;
    /** 媒体信息 - 媒体 */
    public static final int mi_media = 2131887158;
    /** 媒体信息 - 像素格式 */
    public static final int mi_pixel_format = 2131887159;
    /** 媒体信息 - 播放器 */
    public static final int mi_player = 2131887160;
    /** 媒体信息 - Profile/Level */
    public static final int mi_profile_level = 2131887161;
    /** 媒体信息 - 分辨率 */
    public static final int mi_resolution = 2131887162;
    /** 媒体信息 - 采样率 */
    public static final int mi_sample_rate = 2131887163;
    /** 媒体信息 - 流格式 1 */
    public static final int mi_stream_fmt1 = 2131887164;
    /** 媒体信息 - 类型 */
    public static final int mi_type = 2131887165;
    /**
     * Like m7, ml is a blank final set to 2131887168 in the static block. It is not inlined and
     * cannot be a case label, so code that needs a constant expression must use a field
     * initialised with a literal.
     */
    public static final int ml;
    /**
     * mq, mr and ms run from 2131887174 to 2131887176 without gaps. Being literal-initialised
     * constants, they are inlined into every class that reads them, so a changed value only
     * reaches those callers after they are recompiled.
     */
    public static final int mq = 2131887174;
    public static final int mr = 2131887175;
    public static final int ms = 2131887176;
    /** Material 徽标 - 无数字内容描述 */
    public static final int mtrl_badge_numberless_content_description = 2131887178;
    /** Material Chip - 关闭图标内容描述 */
    public static final int mtrl_chip_close_icon_content_description = 2131887179;
    /** Material 徽标 - 超出最大数值内容描述 */
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887180;
    /** Material 徽标 - 超出最大数值后缀 */
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887181;
    /** Material 选择器 - 下个月 */
    public static final int mtrl_picker_a11y_next_month = 2131887182;
    /** Material 选择器 - 上个月 */
    public static final int mtrl_picker_a11y_prev_month = 2131887183;
    /** Material 选择器 - 当前选择公告 */
    public static final int mtrl_picker_announce_current_selection = 2131887184;
    /** Material 选择器 - 取消 */
    public static final int mtrl_picker_cancel = 2131887185;
    /** Material 选择器 - 确认 */
    public static final int mtrl_picker_confirm = 2131887186;
    /** Material 选择器 - 日期标题已选择 */
    public static final int mtrl_picker_date_header_selected = 2131887187;
    /** Material 选择器 - 日期标题 */
    public static final int mtrl_picker_date_header_title = 2131887188;
    /** Material 选择器 - 日期标题未选择 */
    public static final int mtrl_picker_date_header_unselected = 2131887189;
    /** Material 选择器 - 星期几列标题 */
    public static final int mtrl_picker_day_of_week_column_header = 2131887190;
    /** Material 选择器 - 无效格式 */
    public static final int mtrl_picker_invalid_format = 2131887191;
    /** Material 选择器 - 无效格式示例 */
    public static final int mtrl_picker_invalid_format_example = 2131887192;
    /** Material 选择器 - 无效格式使用 */
    public static final int mtrl_picker_invalid_format_use = 2131887193;
    /** Material 选择器 - 无效范围 */
    public static final int mtrl_picker_invalid_range = 2131887194;
    /** Material 选择器 - 导航到年份描述 */
    public static final int mtrl_picker_navigate_to_year_description = 2131887195;
    /** Material 选择器 - 超出范围 */
    public static final int mtrl_picker_out_of_range = 2131887196;
    /** Material 选择器 - 范围标题仅结束已选择 */
    public static final int mtrl_picker_range_header_only_end_selected = 2131887197;
    /** Material 选择器 - 范围标题仅开始已选择 */
    public static final int mtrl_picker_range_header_only_start_selected = 2131887198;
    /** Material 选择器 - 范围标题已选择 */
    public static final int mtrl_picker_range_header_selected = 2131887199;
    /** Material 选择器 - 范围标题 */
    public static final int mtrl_picker_range_header_title = 2131887200;
    /** Material 选择器 - 范围标题未选择 */
    public static final int mtrl_picker_range_header_unselected = 2131887201;
    /** Material 选择器 - 保存 */
    public static final int mtrl_picker_save = 2131887202;
    /** Material 选择器 - 日期输入提示 */
    public static final int mtrl_picker_text_input_date_hint = 2131887203;
    /** Material 选择器 - 日期范围结束提示 */
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887204;
    /** Material 选择器 - 日期范围开始提示 */
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887205;
    /** Material 选择器 - 日缩写 */
    public static final int mtrl_picker_text_input_day_abbr = 2131887206;
    /** Material 选择器 - 月缩写 */
    public static final int mtrl_picker_text_input_month_abbr = 2131887207;
    /** Material 选择器 - 年缩写 */
    public static final int mtrl_picker_text_input_year_abbr = 2131887208;
    /** Material 选择器 - 切换到日历输入模式 */
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887209;
    /** Material 选择器 - 切换到日选择 */
    public static final int mtrl_picker_toggle_to_day_selection = 2131887210;
    /** Material 选择器 - 切换到文本输入模式 */
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887211;
    /** Material 选择器 - 切换到年选择 */
    public static final int mtrl_picker_toggle_to_year_selection = 2131887212;
    /**
     * mu is assigned 2131887213 in the static block, one past mtrl_picker_toggle_to_year_selection
     * at 2131887212.
     */
    public static final int mu;
    public static final int mz = 2131887218;
    /**
     * n3 (2131887223) is also set at class initialisation and still lies between mz at 2131887218
     * and n5 at 2131887225.
     */
    public static final int n3;
    public static final int n5 = 2131887225;
    public static final int n9 = 2131887229;
    /**
     * nk gets 2131887239 in the static block, which places it between n9 (2131887229) and nv
     * (2131887251).
     */
    public static final int nk;
    public static final int nv = 2131887251;
    /** 密码切换 - 内容描述 */
    public static final int password_toggle_content_description = 2131887304;
    /** 密码图标 - 眼睛路径 */
    public static final int path_password_eye = 2131887305;
    /** 密码图标 - 带遮罩的删除线路径 */
    public static final int path_password_eye_mask_strike_through = 2131887306;
    /** 密码图标 - 带遮罩的可见路径 */
    public static final int path_password_eye_mask_visible = 2131887307;
    /** 密码图标 - 删除线路径 */
    public static final int path_password_strike_through = 2131887308;
    /** 最近 */
    public static final int recent = 2131887487;
    /** 示例 */
    public static final int sample = 2131887521;
    /** 搜索菜单标题 */
    public static final int search_menu_title = 2131887527;
    /** 拖动定位耗时 */
    public static final int seek_cost = 2131887528;
    /** 拖动定位加载耗时 */
    public static final int seek_load_cost = 2131887529;
    /** 设置 */
    public static final int settings = 2131887530;
    /** 显示信息 */
    public static final int show_info = 2131887534;
    /** 状态栏通知信息溢出 */
    public static final int status_bar_notification_info_overflow = 2131887565;
    /** TCP 速度 */
    public static final int tcp_speed = 2131887589;
    /** 切换播放器 */
    public static final int toggle_player = 2131887605;
    /** 切换比例 */
    public static final int toggle_ratio = 2131887606;
    /** 切换渲染器 */
    public static final int toggle_render = 2131887607;
    /** 轨道 */
    public static final int tracks = 2131887611;
    /** 视频缓存 */
    public static final int v_cache = 2131887679;
    /** 视频解码 */
    public static final int vdec = 2131887685;

    static {
        // These five assignments are the only initialisation of the blank finals declared above.
        // Each must be assigned exactly once here, or the class does not compile.
        m7 = 2131887121;
        ml = 2131887168;
        mu = 2131887213;
        n3 = 2131887223;
        nk = 2131887239;
    }

    /**
     * The constructor is private and never called, so the class is never instantiated from outside
     * and only holds static constants.
     */
    private StringRes4() {}
}
