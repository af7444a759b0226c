/*
 * Holds one scheduled match as plain strings, each behind a get/set pair, with no parsing or
 * checks. The two sides are kept as parallel name and id fields numbered 1 and 2. A caller must
 * keep each side's name and id in step.
 */
package com.alnera.jsonData;

/**
 * One match of the schedule. startDate is the start time in milliseconds since the epoch.
 */
public class bplSchedule {

    private String team1Name, team2Name, team1Id, team2Id, startDate, matchDesc, ground, city, status;

    public String getteam1Name() {
        return team1Name;
    }

    public void setteam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public String getteam2Name() {
        return team2Name;
    }

    public void setteam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public String getteam1Id() {
        return team1Id;
    }

    public void setteam1Id(String team1Id) {
        this.team1Id = team1Id;
    }

    public String getteam2Id() {
        return team2Id;
    }

    public void setteam2Id(String team2Id) {
        this.team2Id = team2Id;
    }

    /**
     * The start time is text. A caller needs Long.parseLong before building a date from it, and
     * that throws NumberFormatException for empty or non-numeric text.
     */
    public String getstartDate() {
        return startDate;
    }

    public void setstartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getmatchDesc() {
        return matchDesc;
    }

    public void setmatchDesc(String matchDesc) {
        this.matchDesc = matchDesc;
    }

    public String getground() {
        return ground;
    }

    public void setground(String ground) {
        this.ground = ground;
    }

    public String getcity() {
        return city;
    }

    public void setcity(String city) {
        this.city = city;
    }

    public String getstatus() {
        return status;
    }

    /**
     * status is stored exactly as received, so any comparison against it is a plain string
     * comparison.
     */
    public void setstatus(String status) {
        this.status = status;
    }
}
