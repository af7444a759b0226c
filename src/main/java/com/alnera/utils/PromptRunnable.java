/*
 * Carries a load's outcome into a Runnable. Callers store the result with the setters, and a
 * subclass's run reads it through the getters, so every setter must be called before run executes.
 * The slots are independent and none is reset, so a reused instance keeps earlier values until
 * they are overwritten. The class neither runs nor synchronizes anything itself.
 */
package com.alnera.utils;

import com.alnera.jsonData.myjsonArray;
import com.alnera.jsonData.myjsonObject;
import com.alnera.jsonData.myjsonObjectBplPlayerSquard;
import com.alnera.jsonData.myjsonObjectBplteamSquard;
import com.alnera.jsonData.myjsonObjectPlayerRanking;
import com.alnera.jsonData.myjsonObjectTeamRanking;

/**
 * A callback that carries the result of a load: whether it succeeded and the parsed data.
 */
public abstract class PromptRunnable implements Runnable {

    /**
     * value starts as false, so a run that reads it before setValue is called sees a failure.
     */
    private boolean value;
    private myjsonObject objdata;
    /**
     * The live-score feed is an array, so it gets its own slot rather than sharing objdata.
     */
    private myjsonArray[] arydata;
    private myjsonObjectPlayerRanking objdataPlayer;
    private myjsonObjectTeamRanking objdataTeam;
    private myjsonObjectBplteamSquard objdataBplTeam;
    private myjsonObjectBplPlayerSquard objdataBplPlayer;
    /**
     * str_data is a plain text slot, separate from the parsed objects, and null until
     * setStringdata is called.
     */
    private String str_data;

    public void setValue(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValueObj(myjsonObject objdata) {
        this.objdata = objdata;
    }

    public myjsonObject getObjdata() {
        return objdata;
    }

    public void setValueAry(myjsonArray[] arydata) {
        this.arydata = arydata;
    }

    public myjsonArray[] getArydata() {
        return arydata;
    }

    public void setValueObjPlayer(myjsonObjectPlayerRanking objdataPlayer) {
        this.objdataPlayer = objdataPlayer;
    }

    public myjsonObjectPlayerRanking getObjdataPlayer() {
        return objdataPlayer;
    }

    public void setValueObjTeam(myjsonObjectTeamRanking objdataTeam) {
        this.objdataTeam = objdataTeam;
    }

    public myjsonObjectTeamRanking getObjdataTeam() {
        return objdataTeam;
    }

    public void setValueObjBplTeam(myjsonObjectBplteamSquard objdataBplTeam) {
        this.objdataBplTeam = objdataBplTeam;
    }

    public void setValueObjBplPlayer(myjsonObjectBplPlayerSquard objdataBplPlayer) {
        this.objdataBplPlayer = objdataBplPlayer;
    }

    public myjsonObjectBplPlayerSquard getObjdataBplPlayer() {
        return objdataBplPlayer;
    }

    public void setStringdata(String str_data) {
        this.str_data = str_data;
    }

    public String getStr_data() {
        return str_data;
    }
}
