/*
 * Empty final class that declares no members.
 */
package com.app.mobile1;

public final class ConstantsHolder2 {
}
