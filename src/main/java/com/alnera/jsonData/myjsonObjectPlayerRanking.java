/*
 * Gson writes these private fields by reflection, so they need no setters. A format or category
 * missing from the feed stays null, and its getter then returns null. Each Format holds three
 * lists of the same Player shape, which ranking_batsmen turns into rows.
 */
package com.alnera.jsonData;

import java.util.List;

/**
 * Gson target of the player ranking feed: one set of batting, bowling and all-rounder lists per
 * format. Field names are the feed's keys.
 */
public class myjsonObjectPlayerRanking {

    private Format T20;
    private Format ODI;
    private Format TEST;

    public Format getT20() {
        return T20;
    }

    public Format getODI() {
        return ODI;
    }

    public Format getTEST() {
        return TEST;
    }

    public static class Format {

        private List<Player> batting;
        private List<Player> bowling;
        private List<Player> allrounder;

        public List<Player> getBatting() {
            return batting;
        }

        public List<Player> getBowling() {
            return bowling;
        }

        public List<Player> getAllrounder() {
            return allrounder;
        }
    }

    /**
     * Player is extended by myjsonObjectTeamRanking.Team, which adds currentRating. Changing a
     * field here changes how both ranking feeds are parsed.
     */
    public static class Player {

        private String currentRank;
        private String name;
        private String country;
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

        public String getCurrentPoint() {
            return currentPoint;
        }

        public String getId() {
            return Id;
        }
    }
}
