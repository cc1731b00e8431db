package com.google.ads.mediation.admob;

/**
 * Stand-in for the AdMob mediation adapter: only used as a class key for network extras.
 */
public final class AdMobAdapter {
}
