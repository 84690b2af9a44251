/*
 * Collects the string keys that event senders and listeners share; the class holds no logic, only
 * public static fields, so a sender and a receiver are linked only by the string value of the
 * constant both name. Many values begin with "ESPORT", the same text as APP_FLAG, but each literal
 * spells that prefix out itself rather than building it from APP_FLAG, so changing APP_FLAG
 * changes none of the other keys. Keys such as the MATCH_, USER_ and COMMON_ ones carry no prefix.
 * A new key needs a value unlike every existing one, or two events would share one key.
 */
package com.fennevo.mobile.baselib.data;

/**
 * 事件常量类，定义事件使用的key
 */
public class EventConstant {

    /** 被踢出 */
    public static final String COMPETE_KICK_OUT = "COMPETE_KICK_OUT";

    /** 竞猜信息刷新 */
    public static final String KEY_COMPETE_INFO_REFRESH = "ESPORTKEY_COMPETE_INFO_REFRESH";

    /** App标记 */
    public static final String APP_FLAG = "ESPORT";

    /** 申诉提交成功 */
    public static final String KEY_COMPETE_APPEAL_POST_SUCCESS = "ESPORTKEY_COMPETE_APPEAL_POST_SUCCESS";

    /** GS直播-竞猜开始 */
    public static final String KEY_GS_LIVE_BT_QUIZ_START = "ESPORTKEY_GS_LIVE_BT_QUIZ_START";

    /** GS直播-竞猜状态 */
    public static final String KEY_GS_LIVE_BT_QUIZ_STATUS = "ESPORTKEY_GS_LIVE_BT_QUIZ_STATUS";

    /** GS直播-竞猜结束 */
    public static final String KEY_GS_LIVE_BT_QUIZ_END = "ESPORTKEY_GS_LIVE_BT_QUIZ_END";

    /** GS直播-聊天室输入状态改变 */
    public static final String KEY_GS_LIVE_CHAT_INPUT_STATUS_CHANGED = "ESPORTKEY_GS_LIVE_CHAT_INPUT_STATUS_CHANGED";

    /** 重新获取WN info */
    public static final String KEY_REQUEST_WN_INFO = "ESPORTKEY_REQUEST_WN_INFO";

    /** 刷新余额 */
    public static final String KEY_REFRESH_GAME_BALANCE = "ESPORTKEY_REFRESH_GAME_BALANCE";

    /** 前往关注 */
    public static final String MATCH_ESPORTS_GO_ATTENTION = "MATCH_ESPORTS_GO_ATTENTION";

    /** 通知设置 */
    public static final String MATCH_NOTICE_CONFIG = "MATCH_NOTICE_CONFIG";

    /** 筛选栏状态改变 */
    public static final String MATCH_FILTER_CHANGE = "MATCH_FILTER_CHANGE";

    /** 比赛收藏数量改变 */
    public static final String MATCH_COLLECTION_NUM_CHANGE = "MATCH_COLLECTION_NUM_CHANGE";

    /** 比赛列表改变 */
    public static final String MATCH_LIST_CHANGE = "MATCH_LIST_CHANGE";

    /** 比赛收藏添加改变 */
    public static final String MATCH_COLLECTION_ADD_CHANGE = "MATCH_COLLECTION_ADD_CHANGE";

    /** 比赛列表日期选择 */
    public static final String MATCH_LIST_SELECT_DATE = "MATCH_LIST_SELECT_DATE";

    /** 比赛筛选 */
    public static final String MATCH_MATCH_FILTER = "MATCH_MATCH_FILTER";

    /** 比赛列表滚动 */
    public static final String MATCH_LIST_SCROLL = "MATCH_LIST_SCROLL";

    /** 比赛tab的收藏收到更新 */
    public static final String MATCH_TAB_COLLECTION = "MATCH_TAB_COLLECTION";

    /** 比赛详情页选中 */
    public static final String MATCH_DETAIL_PAGE_SELECT = "MATCH_DETAIL_PAGE_SELECT";

    /** 比赛Activity启动 */
    public static final String MATCH_DETAIL_ACTIVITY_LAUNCH = "MATCH_DETAIL_ACTIVITY_LAUNCH";

    /** 消息中心显示红点 */
    public static final String KEY_MESSAGE_CENTER_SHOW_DOT = "ESPORTKEY_MESSAGE_CENTER_SHOW_DOT";

    /** 选中比赛tab */
    public static final String MAIN_SELECT_MATCH_TAB = "MAIN_SELECT_MATCH_TAB";

    /** 登录成功 */
    public static final String USER_LOGIN_SUCCESS = "USER_LOGIN_SUCCESS";

    /** 注册成功 */
    public static final String USER_REGISTER_SUCCESS = "USER_REGISTER_SUCCESS";

    /** 用户修改昵称 */
    public static final String USER_MODIFY_NICKNAME = "USER_MODIFY_NICKNAME";

    /** 用户修改签名 */
    public static final String USER_MODIFY_SIGN = "USER_MODIFY_SIGN";

    /** 用户token失效 */
    public static final String USER_TOKEN_INVALID = "USER_TOKEN_INVALID";

    /** 用户登出 */
    public static final String USER_LOGOUT = "USER_LOGOUT";

    /** 比分推送 */
    public static final String MATCH_PUSH_SCORE = "MATCH_PUSH_SCORE";

    /** 吐司提示 */
    public static final String MAIN_TOAST_TIP = "MAIN_TOAST_TIP";

    /** 主页切换Tab */
    public static final String CHANGE_MAIN_TAB = "ESPORTCHANGE_MAIN_TAB";

    /** 绑定手机/邮箱结果 */
    public static final String KEY_BIND_PHONE_EMAIL_RESULT = "ESPORTKEY_BIND_PHONE_EMAIL_RESULT";

    /** 用户手机绑定成功 */
    public static final String KEY_BIND_PHONE_Success = "ESPORTKEY_BIND_PHONE_Success";

    /** 用户绑定银行卡成功 */
    public static final String KEY_USER_BANK_BIND_SUCCESS = "ESPORTKEY_USER_BANK_BIND_SUCCESS";

    /**
     * Timer keys: the 20 and 30 exist only as text inside the key, and nothing in this class
     * defines an interval for them, so editing the number here changes only the key string.
     */
    public static final String COMMON_TIMER_POST_20 = "COMMON_TIMER_POST_20";

    public static final String COMMON_TIMER_POST_30 = "COMMON_TIMER_POST_30";

    /**
     * The jump keys from here to COMMON_JUMP_CS have no prefix, and each value is identical to its
     * constant name, so a key seen at runtime maps straight back to its constant.
     */
    public static final String COMMON_JUMP_ADV = "COMMON_JUMP_ADV";

    public static final String COMMON_JUMP_SCORE_HOME = "COMMON_JUMP_SCORE_HOME";

    public static final String COMMON_JUMP_LIVE_HOME = "COMMON_JUMP_LIVE_HOME";

    public static final String COMMON_JUMP_BATTLE_HOME = "COMMON_JUMP_BATTLE_HOME";

    public static final String COMMON_JUMP_INTEGRAL_HOME = "COMMON_JUMP_INTEGRAL_HOME";

    public static final String COMMON_JUMP_KOG = "COMMON_JUMP_KOG";

    public static final String COMMON_JUMP_LOL = "COMMON_JUMP_LOL";

    public static final String COMMON_JUMP_DOTA = "COMMON_JUMP_DOTA";

    public static final String COMMON_JUMP_CS = "COMMON_JUMP_CS";

    /**
     * Unlike the COMMON_ keys around it, this value carries the ESPORT prefix, so its string is
     * not simply the constant name.
     */
    public static final String KEY_SHOW_HOME_AVOD = "ESPORTKEY_SHOW_HOME_AVOD";

    /**
     * The three main-tab keys are unprefixed, each value equal to its constant name.
     */
    public static final String COMMON_MAIN_TAB_INTEGRAL = "COMMON_MAIN_TAB_INTEGRAL";

    public static final String COMMON_MAIN_TAB_BATTLE = "COMMON_MAIN_TAB_BATTLE";

    public static final String COMMON_MAIN_TAB_LIVE = "COMMON_MAIN_TAB_LIVE";

    /** 推送删除消息 */
    public static final String COMMON_PUSH_DELETE_MSG = "COMMON_PUSH_DELETE_MSG";

    /** 踢出登录 */
    public static final String COMMON_PUSH_KICK_OUT = "COMMON_PUSH_KICK_OUT";

    /**
     * Unprefixed like the other INTEGRAL_ keys; its value equals the constant name.
     */
    public static final String INTEGRAL_COMMODITY_DETAIL_REFRESH = "INTEGRAL_COMMODITY_DETAIL_REFRESH";

    /** 兑换成功 */
    public static final String INTEGRAL_EXCHANGE_SUCCESS = "INTEGRAL_EXCHANGE_SUCCESS";

    /** 积分商品页 */
    public static final String INTEGRAL_COMMODITY_PAGE = "INTEGRAL_COMMODITY_PAGE";

    /** 更新关注 */
    public static final String KEY_Update_Attention = "ESPORTKEY_Update_Attention";

    /** 修改个人信息 */
    public static final String KEY_Update_PersanalInfo = "ESPORTKEY_Update_PersanalInfo";

    /**
     * Its value is ESPORT followed by the constant name, the same pattern as the other KEY_
     * constants in this block.
     */
    public static final String KEY_HOMEPAGE_DYNAMIC_TITLE_REFRESH = "ESPORTKEY_HOMEPAGE_DYNAMIC_TITLE_REFRESH";

    /** 广场类型切换 */
    public static final String KEY_SWITCH_SELECT_PLAZA_TYPE = "ESPORTKEY_SWITCH_SELECT_PLAZA_TYPE";

    /** 我的tab关注变化 */
    public static final String KEY_PLAZA_MINE_TAB_REFRESH = "ESPORTKEY_PLAZA_MINE_FOLLOWING_REFRESH";

    /** 关注状态切换 */
    public static final String KEY_FOLLOW_RESULT = "ESPORTKEY_FOLLOW_RESULT";

    /** 重置密码成功 */
    public static final String KEY_SUCCESS_RESET_PWD = "ESPORTKEY_SUCCESS_RESET_PWD";

    /**
     * 动态类型切换
     */
    public static final String KEY_SWITCH_SELECT_DYNAMIC_TYPE = "ESPORTKEY_SWITCH_SELECT_DYNAMIC_TYPE";

    /**
     * AV类型切换
     */
    public static final String KEY_SWITCH_SELECT_AV_TYPE = "ESPORTKEY_SWITCH_SELECT_AV_TYPE";

    /**
     * 体育类型切换
     */
    public static final String KEY_SWITCH_SELECT_PLAZA_SPORTS_TYPE = "ESPORTKEY_SWITCH_SELECT_PLAZA_SPORTS_TYPE";

    /**
     * battle计划类型切换
     */
    public static final String KEY_SWITCH_SELECT_BT_PLAN_TYPE = "ESPORTKEY_SWITCH_SELECT_BT_PLAN_TYPE";

    /**
     * The homepage keys from here through KEY_HOMEPAGE_FINISH_REFRESH all use the ESPORT prefix;
     * KEY_HOMEPAGE_TOP and KEY_HOMEPAGE_TOP_REFRESH are distinct strings and therefore distinct
     * keys, even though one name extends the other.
     */
    public static final String KEY_HOMEPAGE_TOP = "ESPORTKEY_HOMEPAGE_TOP";

    public static final String KEY_HOMEPAGE_TOP_REFRESH = "ESPORTKEY_HOMEPAGE_TOP_REFRESH";

    public static final String KEY_HOMEPAGE_AV_TITLE_REFRESH = "ESPORTKEY_HOMEPAGE_AV_TITLE_REFRESH";

    public static final String KEY_HOMEPAGE_AV_REFRESH = "ESPORTKEY_HOMEPAGE_AV_REFRESH";

    public static final String KEY_HOMEPAGE_DYNAMIC_REFRESH = "ESPORTKEY_HOMEPAGE_DYNAMIC_REFRESH";

    public static final String KEY_HOMEPAGE_FINISH_REFRESH = "ESPORTKEY_HOMEPAGE_FINISH_REFRESH"; // 刷新结束

    /**
     * Not final, so this is not a compile-time constant: code that reads it gets whatever the
     * field holds at that moment, and any class can assign it. The value is also partly lower
     * case, so a key built by upper-casing the name would not equal it.
     */
    public static String KEY_SMARTREFRESHLAYOUT_FINISHREFRSH = "ESPORTKEY_SMARTREFRESHLAYOUT_finishRefrsh";

    /**
     * Not final, like the key above. Its value spells the layout part in mixed case while the key
     * above uses upper case, so the two strings differ in more than their last word.
     */
    public static String KEY_SmartRefreshLayout_Refresh = "ESPORTKEY_SmartRefreshLayout_Refresh";

    /**
     * The IM observer keys through KEY_IMDeleteMqttMessageObserver have no ESPORT prefix, and each
     * value equals its constant name exactly, mixed case included.
     */
    public static final String KEY_IMLoginCompleteObserver = "KEY_IMLoginCompleteObserver";

    public static final String KEY_IMRejoinChatRoomObserver = "KEY_IMRejoinChatRoomObserver";

    public static final String KEY_IMReceiveChatMessageObserver = "KEY_IMReceiveChatMessageObserver";

    public static final String KEY_IMStatusChangeObserver = "KEY_IMStatusChangeObserver";

    public static final String KEY_IMDeleteMqttMessageObserver = "KEY_IMDeleteMqttMessageObserver";

    /**
     * Counterpart by name to KEY_MESSAGE_CENTER_SHOW_DOT; both are prefixed but are separate
     * strings, so showing and hiding the dot use different keys.
     */
    public static final String KEY_MESSAGE_CENTER_HIDE_DOT = "ESPORTKEY_MESSAGE_CENTER_HIDE_DOT";

    /**
     * The post and comment keys from here to KEY_COMMENT_DETAIL_EVENT_LIKE are prefixed;
     * KEY_POST_EVENT_LIKE and KEY_COMMENT_DETAIL_EVENT_LIKE are different strings, so each is its
     * own key.
     */
    public static final String KEY_POST_EVENT_COMMENT_COUNT = "ESPORTKEY_POST_EVENT_COMMENT_COUNT";

    public static final String KEY_POST_EVENT_LIKE = "ESPORTKEY_POST_EVENT_LIKE";

    public static final String KEY_POST_EVENT_FAVORITE = "ESPORTKEY_POST_EVENT_FAVORITE";

    public static final String KEY_COMMENT_DETAIL_EVENT_LIKE = "ESPORTKEY_COMMENT_DETAIL_EVENT_LIKE";

    /**
     * Unprefixed; the value equals the constant name.
     */
    public static final String KEY_UPDATE_LOG = "KEY_UPDATE_LOG";

    /**
     * The value does not follow the name-equals-value pattern of its neighbours, so code using
     * this key must refer to the constant rather than type a string derived from its name.
     */
    public static final String KEY_SEND_ANCHOR_MSG = "KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent";

    /**
     * The two KEY_NIM_PUSH_MSG keys are unprefixed, each value equal to its constant name.
     */
    public static final String KEY_NIM_PUSH_MSG_IM_CHAT_TYPE_CHANGED = "KEY_NIM_PUSH_MSG_IM_CHAT_TYPE_CHANGED";

    public static final String KEY_NIM_PUSH_MSG_COMPETE_APPEAL = "KEY_NIM_PUSH_MSG_COMPETE_APPEAL";

    /**
     * This key and MATCH_TIME_REFRESH below are unprefixed, each value equal to its constant name.
     */
    public static final String COMPETE_JPUSH_EVENT_KOG = "COMPETE_JPUSH_EVENT_KOG";

    public static final String MATCH_TIME_REFRESH = "MATCH_TIME_REFRESH";

    /** 发动态的数据 */
    public static final String KEY_PUBLISH_POST_DATA = "ESPORTKEY_PUBLISH_POST_DATA";

    /** 刷新用户信息 */
    public static final String KEY_REFRESH_USERINFO = "ESPORTKEY_REFRESH_USERINFO";

    /** 完成积分任务 */
    public static final String USER_FINISH_INTEGRAL_TASK = "USER_FINISH_INTEGRAL_TASK";

    /** 赛程设置改变 */
    public static final String KEY_COMPETE_MATCH_SET_CHANGE = "ESPORTKEY_COMPETE_MATCH_SET_CHANGE";

    /** 对战房间结束 */
    public static final String KEY_COMPETE_FIGHT_ROOM_FINISH = "ESPORTKEY_COMPETE_FIGHT_ROOM_FINISH";

}
