package com.alnera.jsonData;

/**
 * Gson target of the team squad feed (identifier 6). The team screen parses the raw text itself,
 * so nothing is read from it.
 */
public class myjsonObjectBplteamSquard {
}
