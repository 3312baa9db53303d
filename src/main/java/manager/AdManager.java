/*
 * Eager singleton: the instance is made at class load, and the private constructor blocks any
 * other.
 */
package manager;

/**
 * Single shared ad manager.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }
}
