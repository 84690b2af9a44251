/*
 * Maps one string to another through a single transform method.
 */
package com.app.mobile1;

public interface StringTransformer {
    String transform(String input);
}
