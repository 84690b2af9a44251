package com.app.mobile1;

/**
 * One captured request and its response, as a capture log file holds it in JSON.
 */
public class NetInfoModule {
    public String requestMethod;
    public String requestUrl;
    public String requestHeader;
    public String requestBody;
    public String responseStatus;
    public String responseHeader;
    public String responseBody;
}
