/*
 * Declares a class with no members beyond the implicit default constructor.
 */
package com.app.mobile1;

public class Placeholder {


}
