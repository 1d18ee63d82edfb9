/*
 * Holds first, second and third counts as strings, with no logic.
 */
package com.garneto.app1.match.model;

public class CompetetionTeamHonorStatisticsBean {
    public String firstCount;
    public String secondCount;
    public String thirdCount;
}
