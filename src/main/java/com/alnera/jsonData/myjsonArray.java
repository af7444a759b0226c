/*
 * Gson maps each JSON key onto the public field of the same name. The nested Header, Team and
 * Miniscore classes take the inner objects. Every leaf is a string, and no getter converts or
 * checks anything. An inner object missing from the feed leaves its field null, so a caller must
 * check header, miniscore or a team before reading through it.
 */
package com.alnera.jsonData;

/**
 * One match of the live-score feed (the feed is a JSON array of these).
 */
public class myjsonArray {

    public String matchId;
    public String datapath;
    public Header header;
    /**
     * All four Team fields share one shape of id and short name.
     */
    public Team team1, team2, batTeam, bowlTeam;
    public Miniscore miniscore;

    public String getMatchId() {
        return matchId;
    }

    public String getDatapath() {
        return datapath;
    }

    public Header getHeader() {
        return header;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public Team getBatTeam() {
        return batTeam;
    }

    public Team getBowlTeam() {
        return bowlTeam;
    }

    public Miniscore getMiniscore() {
        return miniscore;
    }

    public static class Header {
        /**
         * Gson matches names case-sensitively, so MOM and mchState bind only to keys spelled that
         * way.
         */
        public String mnum, vcity, startdt, status, mchState, MOM;

        public String getMnum() {
            return mnum;
        }

        public String getVcity() {
            return vcity;
        }

        public String getStartdt() {
            return startdt;
        }

        public String getStatus() {
            return status;
        }

        public String getMchState() {
            return mchState;
        }

        public String getMOM() {
            return MOM;
        }
    }

    public static class Team {
        public String id, sName;

        public String getId() {
            return id;
        }

        public String getsName() {
            return sName;
        }
    }

    public static class Miniscore {
        /**
         * Scores and overs stay as text. Any arithmetic on them needs parsing first.
         */
        public String batteamscore, bowlteamscore, overs, bowlteamovers;

        public String getBatteamscore() {
            return batteamscore;
        }

        public String getBowlteamscore() {
            return bowlteamscore;
        }

        public String getOvers() {
            return overs;
        }

        public String getBowlteamovers() {
            return bowlteamovers;
        }
    }
}
