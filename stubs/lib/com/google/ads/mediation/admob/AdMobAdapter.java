// Stand-in for the AdMob mediation adapter (not served): names the network an extras bundle is for.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
