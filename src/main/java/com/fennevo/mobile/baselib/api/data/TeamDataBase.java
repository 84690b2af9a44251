/*
 * Empty common supertype that gives the team statistic holders one shared declared type.
 */
package com.fennevo.mobile.baselib.api.data;

public class TeamDataBase {

}
