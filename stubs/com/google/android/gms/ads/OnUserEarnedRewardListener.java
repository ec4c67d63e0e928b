// Stand-in for the Google Mobile Ads SDK, which the Maven repository here does not serve: no ad network is reached.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
