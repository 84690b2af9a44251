package com.app.mobile1;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element's attributes, by name in insertion order.
 */
public class CallbackHolder extends LinkedHashMap<String, String> {

    /**
     * Lower-cases every attribute name, keeping the order.
     */
    public void normalize() {
        Map<String, String> copy = new LinkedHashMap<>(this);
        clear();
        for (Map.Entry<String, String> entry : copy.entrySet()) {
            put(StringUtils3.toLower(entry.getKey()), entry.getValue());
        }
    }

    public void html(Appendable accum, Document.OutputSettings out) throws IOException {
        for (Map.Entry<String, String> entry : entrySet()) {
            accum.append(' ').append(entry.getKey()).append("=\"");
            Entities.escape(accum, entry.getValue(), out, true, false, false);
            accum.append('"');
        }
    }
}
