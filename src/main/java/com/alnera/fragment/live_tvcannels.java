package com.alnera.fragment;

/**
 * Channels tab: the "bangla" TV channels, shown as live_sports shows its rows.
 */
public class live_tvcannels extends live_sports {
}
