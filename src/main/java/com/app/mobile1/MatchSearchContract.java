/*
 * Joins Searchable and Clearable2 into one type adding no members.
 */
package com.app.mobile1;

public interface MatchSearchContract extends Searchable, Clearable2 {
}
