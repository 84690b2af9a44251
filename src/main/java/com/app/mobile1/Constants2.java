/*
 * Final class with no members.
 */
package com.app.mobile1;

public final class Constants2 {

}
