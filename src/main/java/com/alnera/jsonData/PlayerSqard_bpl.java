package com.alnera.jsonData;

/**
 * One player of a team's squad (Gson target).
 */
public class PlayerSqard_bpl {

    public String id, f_name;

    public String getid() {
        return id;
    }

    public String getf_name() {
        return f_name;
    }
}
