/*
 * Holds process-wide mutable static settings: a base URL, a status flag and a boolean.
 */
package com.alnera.utils;

public class levelSheet {
    public static String url = "http://streamsite.example/";
    public static int status=1;
    public static boolean videomedicontroller;
}
