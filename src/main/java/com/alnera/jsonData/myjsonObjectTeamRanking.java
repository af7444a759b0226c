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

    public static class Team {

        private String currentRank;
        private String name;
        private String country;
        private String currentRating;
        private String currentPoint;
        private String Id;

        public String getCurrentRank() {
            return currentRank;
        }

        public String getName() {
            return name;
        }

        public String getCountry() {
            return country;
        }

        public String getCurrentRating() {
            return currentRating;
        }

        public String getCurrentPoint() {
            return currentPoint;
        }

        public String getId() {
            return Id;
        }
    }
}
