/*
 * Holds display texts for an in-app network capture screen: labels for request method, URL,
 * headers and body, response status, headers and body, plus toast and loading messages. Every
 * field is public static and not final, so any code can reassign it at runtime.
 */
package com.app.mobile1;

public class CaptureStrings {

    public static String copyText = "copy";

    public static String actionText = "Action";

    public static String dataRefreshDone = "数据刷新完成";

    public static String copySuccess = "复制成功";

    public static String appCapture = "APP内抓包";

    public static String clearCaptureDone = "清除抓包数据成功";

    public static String paramSettings = "参数设置";

    public static String loading = "正在加载，请稍后...";

    public static String requestMethod = "请求方式";

    public static String requestUrl = "请求URL";

    public static String requestHeader = "请求Header";

    public static String requestBody = "请求体";

    public static String responseStatus = "响应状态";

    public static String responseHeader = "响应Header";

    public static String responseBody = "响应体";
}
