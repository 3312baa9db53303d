/*
 * Keeps per-key last-heartbeat times in a private SharedPreferences file and decides whether 24
 * hours have passed. One instance serves the process, and it is built from the first Context
 * passed in. The global heartbeat uses the same check under the key fire-global.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

class HeartBeatStorage {
    private static HeartBeatStorage instance;
    private final SharedPreferences preferences;

    private HeartBeatStorage(Context applicationContext) {
        this.preferences = applicationContext.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    }

    static synchronized HeartBeatStorage getInstance(Context applicationContext) {
        HeartBeatStorage heartBeatStorage;
        synchronized (HeartBeatStorage.class) {
            if (instance == null) {
                instance = new HeartBeatStorage(applicationContext);
            }
            heartBeatStorage = instance;
        }
        return heartBeatStorage;
    }

    synchronized boolean recordGlobalHeartBeat(long millis) {
        return recordHeartBeat("fire-global", millis);
    }

    /**
     * Returns true and stores millis when the key is new or at least 86400000 ms old. Example:
     * with 1000 stored, 86401000 gives true and 86400999 gives false. apply writes asynchronously.
     */
    synchronized boolean recordHeartBeat(String key, long millis) {
        if (!this.preferences.contains(key)) {
            this.preferences.edit().putLong(key, millis).apply();
            return true;
        } else if (millis - this.preferences.getLong(key, -1) < 86400000) {
            return false;
        } else {
            this.preferences.edit().putLong(key, millis).apply();
            return true;
        }
    }
}
