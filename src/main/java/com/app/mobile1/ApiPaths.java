/*
 * Holds the relative request paths for the user-center experience features and the points-exchange
 * features. Each path is built by putting StringConstants.API_PREFIX in front of a
 * service-specific suffix. Callers pass one of these paths to getFullUrl to get an absolute
 * request URL.
 */
package com.app.mobile1;

public class ApiPaths {

    /**
     * URL路径-用户中心
     */
    // 已完成任务列表
    public static final String finishedTaskUrl = StringConstants.API_PREFIX + "-usercenter/experience/app/finished/task";
    // 获取用户等级信息
    public static final String levelUrl = StringConstants.API_PREFIX + "-usercenter/experience/level";
    // 等级特权
    public static final String privilegeUrl = StringConstants.API_PREFIX + "-usercenter/experience/privilege";
    // 等级特权描述
    public static final String privilegeDescriptionUrl = StringConstants.API_PREFIX + "-usercenter/experience/privilege/description";
    // 获取未完成任务列表
    public static final String unfinishedTaskUrl = StringConstants.API_PREFIX + "-usercenter/experience/unfinished/task";

    /**
     * URL路径-兑换中心
     */
    // 积分兑换
    public static final String exchangeUrl = StringConstants.API_PREFIX + "-integral/integral/exchange";
    // 获取兑换特权详细信息
    public static final String exchangePrivilegeDetailUrl = StringConstants.API_PREFIX + "-integral/integral/exchange/privilege/detail/get";
    // 兑换记录接口
    public static final String exchangeHistoryUrl = StringConstants.API_PREFIX + "-integral/integral/app/exchange/history";
    // 经验任务上报接口
    public static final String reportTaskUrl = StringConstants.API_PREFIX + "-usercenter/userExpTask/report";

    /**
     * 获取完整的URL请求路径
     *
     * @param host 追加在基础地址之后的路径
     * @return 完整的URL请求
     */
    public static String getFullUrl(String host) {
        // No slash is added or removed here, so the base URL and the path must already join
        // correctly when placed end to end.
        return ApiHelper.getBaseUrl() + host;
    }

}
