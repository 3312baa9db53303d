/*
 * Callbacks for a rewarded video ad's lifecycle, from loading or load failure through playback,
 * reward and closing.
 */
package app.rewards;

public interface RewardedVideoListener {

    void onRewardedVideoStarted();

    void onRewardedVideoClosed();

    void onUserEarnedReward(RewardItem rewardItem);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int i);

    void onRewardedVideoAdOpened();

    void onRewardedVideoCompleted();
}
