package app.config;

public class ConfigProvider {

    /**
     * Returns the ad settings that ship with the app: both networks on.
     */
    public Config getConfig() {
        return new Config(1, 1, "admob-banner", "admob-native", "admob-interstitial",
                "fb-banner", "fb-native", "fb-interstitial");
    }
}
