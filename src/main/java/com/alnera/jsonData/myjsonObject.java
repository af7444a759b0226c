package com.alnera.jsonData;

import java.util.List;

/**
 * Gson target of every single-object feed: the app config read by the splash, the live TV channel
 * list, the point-table sources and a match's scorecard.
 */
public class myjsonObject {

    // app config
    public String status, package_, notice;
    public String suburl, faceurl, teamurl, teamrankurl, playerRanking;
    public String pointTableUrl, bplTeamUrl, bplPlayerUrl, bplScheduleUrl;
    public String liveScore, liveTv;
    public String liveScoreText, liveTvText, playerRankingText, pointTableText, bplTeamText, bplScheduleText;

    public List<liveTvData> channelsList;
    public List<pointTableSource> pointsTable;

    // scorecard
    public String matchId;

    public List<liveTvData> getchannelsList() {
        return channelsList;
    }

    public List<pointTableSource> getpointsTable() {
        return pointsTable;
    }

    public String getMatchId() {
        return matchId;
    }

    // scorecard: the innings in order, and the players of both teams
    public List<Innings> innings;
    public List<Player> players;

    public static class Innings {
        public List<Batsman> batsmen;
        public List<Bowler> bowlers;
        public List<Wicket> wickets;
    }

    public static class Batsman {
        public String id, name, runs, balls, fours, sixes, outDesc;
    }

    public static class Bowler {
        public String id, name, overs, maidens, runs, wickets, wides, noballs;
    }

    public static class Wicket {
        public String id, name, score, over;
    }

    public static class Player {
        public String id, name;
    }
}
