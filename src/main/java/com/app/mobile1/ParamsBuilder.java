/*
 * Reads and edits a String-keyed parameter map; each add or remove call returns a FileStorage.
 */
package com.app.mobile1;

import java.util.Map;

public interface ParamsBuilder {
    Map<String, Object> getParams();

    FileStorage addParams(Map<? extends String, ?> params);

    FileStorage removeParam(String name);

    FileStorage addParam(String name, Object value);
}
