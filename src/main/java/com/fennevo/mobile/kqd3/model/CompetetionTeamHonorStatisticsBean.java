/*
 * Three count values, kept as strings in public fields without annotations.
 */
package com.fennevo.mobile.kqd3.model;

public class CompetetionTeamHonorStatisticsBean
{
    public String firstCount;
    public String secondCount;
    public String thirdCount;
}
