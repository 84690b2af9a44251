// Stand-in for Aliyun HTTPDNS's service (com.alibaba.sdk.android.httpdns). It only keeps its
// settings: hosts resolve through the system resolver.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public class HttpDnsService {

    public final String accountId;
    public boolean logEnabled;
    public boolean cachedIPEnabled;
    public int timeoutInterval;
    public ArrayList<String> preResolveHosts = new ArrayList<>();

    HttpDnsService(String accountId) {
        this.accountId = accountId;
    }

    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    public void setCachedIPEnabled(boolean enabled) {
        this.cachedIPEnabled = enabled;
    }

    public void setTimeoutInterval(int timeoutMillis) {
        this.timeoutInterval = timeoutMillis;
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        this.preResolveHosts = hosts;
    }
}
