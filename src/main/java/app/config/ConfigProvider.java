package app.config;

public class ConfigProvider {

    /**
     * Every call throws NullPointerException, since throw null raises exactly that.
     */
    public Config getConfig() {
        throw null;
    }
}
