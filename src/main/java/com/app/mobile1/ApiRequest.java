package com.app.mobile1;

import java.util.Map;

/**
 * Supplies the URL, parameter map and body text for a single request.
 */
public interface ApiRequest {
    /**
     * 获取请求URL
     *
     * @return API的完整URL地址
     */
    String getUrl();

    /**
     * 获取请求参数
     *
     * @return 包含请求参数的键值对映射
     */
    Map<String, String> getParams();

    // 获取请求体
    String getBody();
}
