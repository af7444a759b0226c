/*
 * Plain holder for one team's standing in a point table. Counts are ints and scores are strings
 * kept exactly as set. pointtableRecyclAdapter reads the counts, points, run rate and header pair
 * back through the getters. Fields that are never set stay 0 for ints and null for strings.
 */
package com.alnera.jsonData;

/**
 * One team's row of a point table, filled by PointTableDetails. headerId and headerLabel name the
 * group the row belongs to.
 */
public class PointTable {

    /**
     * headerId defaults to 0, so every row whose header id is never set falls into the same
     * sticky-header group.
     */
    private int teamId, played, won, lost, noresults, tie, draw, headerId;
    /**
     * pointsscored and runrate are text, so whatever formatting the source used, such as a leading
     * sign or a fixed number of decimals, reaches the screen unchanged.
     */
    private String teamName, pointsscored, runrate, quotient, forValue, againstValue, headerLabel;

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public void setWon(int won) {
        this.won = won;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public void setNoresults(int noresults) {
        this.noresults = noresults;
    }

    public void setTie(int tie) {
        this.tie = tie;
    }

    public void setPointsscored(String pointsscored) {
        this.pointsscored = pointsscored;
    }

    public void setRunrate(String runrate) {
        this.runrate = runrate;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public void setQuotient(String quotient) {
        this.quotient = quotient;
    }

    public void setForValue(String forValue) {
        this.forValue = forValue;
    }

    public void setAgainstValue(String againstValue) {
        this.againstValue = againstValue;
    }

    /**
     * Rows with the same headerId share one sticky header in pointtableRecyclAdapter. Setting a
     * different value starts a new group at that row.
     */
    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    public void setHeaderLabel(String headerLabel) {
        this.headerLabel = headerLabel;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getPlayed() {
        return played;
    }

    public int getWon() {
        return won;
    }

    public int getLost() {
        return lost;
    }

    public int getNoresults() {
        return noresults;
    }

    public int getTie() {
        return tie;
    }

    public String getPointsscored() {
        return pointsscored;
    }

    public String getRunrate() {
        return runrate;
    }

    public int getHeaderId() {
        return headerId;
    }

    public String getHeaderLabel() {
        return headerLabel;
    }
}
