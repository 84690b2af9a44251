package com.app.mobile1;

/**
 * Both paths are appended to ConfigKeys.baseUrl. Interface fields are implicitly static final.
 */
public interface DomainUrls {

    /** 域名上报接口 **/
    String reportDomainUrl = ConfigKeys.baseUrl + "-support/reportDomain";

    /** 拉取域名接口 **/
    String domainPullUrl = ConfigKeys.baseUrl + "-support/domains/v2/pull";


}
