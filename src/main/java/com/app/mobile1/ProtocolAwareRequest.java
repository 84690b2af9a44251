package com.app.mobile1;

/**
 * A request that must go over HTTP/1.1 only (see HttpClients.newCall2).
 */
public interface ProtocolAwareRequest {
    boolean isHttp1Only();
}
