/*
 * Declares an empty public class with no fields or methods.
 */
package com.app.mobile1;

public class EmptyHolder2 {
}
