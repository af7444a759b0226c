package com.alnera.jsonData;

import java.util.List;

/**
 * Gson target of a team's player squad feed.
 */
public class myjsonObjectBplPlayerSquard {

    public List<PlayerSqard_bpl> teamsList;

    public List<PlayerSqard_bpl> getTeamsList() {
        return teamsList;
    }
}
