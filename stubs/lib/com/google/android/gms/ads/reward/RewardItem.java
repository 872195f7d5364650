// Stand-in for the Google Mobile Ads SDK (not served): a reward (never given here).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
