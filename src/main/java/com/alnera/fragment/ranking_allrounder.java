package com.alnera.fragment;

/**
 * The all-rounder tab; shows its players as ranking_batsmen does.
 */
public class ranking_allrounder extends ranking_batsmen {
}
