/*
 * Holds a team's name, squad id and team id as strings, each behind a plain get/set pair. Nothing
 * is validated or converted.
 */
package com.alnera.jsonData;

/**
 * One team of the team squad list.
 */
public class TeamSquard_bpl {

    private String teamName, squadId, teamId;

    public String getteamName() {
        return teamName;
    }

    public void setteamName(String teamName) {
        this.teamName = teamName;
    }

    public String getsquadId() {
        return squadId;
    }

    public void setsquadId(String squadId) {
        this.squadId = squadId;
    }

    public String getteamId() {
        return teamId;
    }

    public void setteamId(String teamId) {
        this.teamId = teamId;
    }
}
