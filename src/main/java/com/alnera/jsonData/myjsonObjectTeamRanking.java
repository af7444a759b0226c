package com.alnera.jsonData;

import java.util.List;

/**
 * Gson target of the team ranking feed: one list of teams per format. Field names are the feed's
 * keys.
 */
public class myjsonObjectTeamRanking {

    private List<Team> T20;
    private List<Team> ODI;
    private List<Team> TEST;

    public List<Team> getT20() {
        return T20;
    }

    public List<Team> getODI() {
        return ODI;
    }

    public List<Team> getTEST() {
        return TEST;
    }

    /** A ranked team: a player's fields and the team's rating. */
    public static class Team extends myjsonObjectPlayerRanking.Player {

        private String currentRating;

        public String getCurrentRating() {
            return currentRating;
        }
    }
}
