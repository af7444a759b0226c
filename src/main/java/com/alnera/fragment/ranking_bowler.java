package com.alnera.fragment;

/**
 * The bowler tab; shows its players as ranking_batsmen does.
 */
public class ranking_bowler extends ranking_batsmen {
}
