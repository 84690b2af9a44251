/*
 * Final class with no members; it cannot be extended and holds no data.
 */
package com.app.mobile1;

public final class ModelConstants {
}
