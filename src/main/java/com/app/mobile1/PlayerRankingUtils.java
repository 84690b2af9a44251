/*
 * Declares a final utility class that has no members.
 */
package com.app.mobile1;

public final class PlayerRankingUtils {

}
