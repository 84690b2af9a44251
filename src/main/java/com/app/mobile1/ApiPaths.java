package com.app.mobile1;

public class ApiPaths {

    /**
     * URL路径-用户中心
     */
    // 已完成任务列表
    public static final String finishedTaskUrl = AppConfig2.apiPrefix + "-usercenter/experience/app/finished/task";
    // 获取用户等级信息
    public static final String levelUrl = AppConfig2.apiPrefix + "-usercenter/experience/level";
    // 等级特权
    public static final String privilegeUrl = AppConfig2.apiPrefix + "-usercenter/experience/privilege";
    // 等级特权描述
    public static final String privilegeDescriptionUrl = AppConfig2.apiPrefix + "-usercenter/experience/privilege/description";
    // 获取未完成任务列表
    public static final String unfinishedTaskUrl = AppConfig2.apiPrefix + "-usercenter/experience/unfinished/task";

    /**
     * URL路径-兑换中心
     */
    // 积分兑换
    public static final String exchangeUrl = AppConfig2.apiPrefix + "-integral/integral/exchange";
    // 获取兑换特权详细信息
    public static final String exchangePrivilegeDetailUrl = AppConfig2.apiPrefix + "-integral/integral/exchange/privilege/detail/get";
    // 兑换记录接口
    public static final String exchangeHistoryUrl = AppConfig2.apiPrefix + "-integral/integral/app/exchange/history";
    // 经验任务上报接口
    public static final String reportTaskUrl = AppConfig2.apiPrefix + "-usercenter/userExpTask/report";

    /**
     * 获取完整的URL请求路径
     *
     * @param host 追加在基础地址之后的路径
     * @return 完整的URL请求
     */
    public static String getFullUrl(String host) {
        return ApiHelper.getBaseUrl() + host;
    }

}
