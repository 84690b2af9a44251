// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns), which no registry serves.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {

    private static HttpDnsService service;

    /**
     * One service per process; the account id of the first call is kept.
     */
    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (service == null) {
            service = new HttpDnsService(accountId);
        }
        return service;
    }
}
