/*
 * Declares one method returning a signature string for a host, base parameters and an app key.
 */
package com.app.mobile1;

import java.util.Map;

public interface RequestSigner {
    String sign(String host, Map<String, String> baseParams, String appKey);
}
