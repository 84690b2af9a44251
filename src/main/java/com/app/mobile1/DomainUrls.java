package com.app.mobile1;

/**
 * Both paths are appended to StringConstants.API_PREFIX. Interface fields are implicitly static final.
 */
public interface DomainUrls {

    /** 域名上报接口 **/
    String reportDomainUrl = StringConstants.API_PREFIX + "-support/reportDomain";

    /** 拉取域名接口 **/
    String domainPullUrl = StringConstants.API_PREFIX + "-support/domains/v2/pull";


}
