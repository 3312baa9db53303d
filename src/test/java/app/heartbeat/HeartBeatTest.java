/*
 * Checks the heartbeat component under Robolectric. The factory from HeartBeatController builds a
 * HeartBeatInfo from a container that only hands out the application context. checkHeartBeat's
 * answers are then judged against day-old stamps the test writes into the FirebaseAppHeartBeat
 * preferences. A second test calls HeartBeatStorage.recordHeartBeat directly with chosen
 * millisecond times to pin down the 24-hour boundary. The @Before step clears HeartBeatStorage's
 * static instance, so each test gets fresh storage rather than one cached by an earlier test.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.heartbeat.HeartBeatInfo.HeartBeatCode;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetTheStorageOfEarlierTests() throws Exception {
        // setAccessible lets the test write the field whatever its access, and nulling the static
        // instance makes the next getInstance build a new storage.
        Field instance = HeartBeatStorage.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The README's example, as written there. */
    private HeartBeatInfo readmeExample() {
        Component<HeartBeatInfo> component = HeartBeatController.getComponents();
        return component.getFactory().create(new ComponentContainer() {
            @Override
            public <T> T get(Class<T> type) {
                // Every lookup gets the context, so asking for any type a Context can't be cast to
                // throws ClassCastException.
                return type.cast(context);
            }
        });
    }

    @Test
    public void checksThroughTheComponent() {
        HeartBeatInfo info = readmeExample();
        SharedPreferences preferences = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        // Clearing first removes stamps left by other runs, so the first check finds neither a
        // global nor an SDK stamp.
        preferences.edit().clear().commit();

        // With no stamps both are due, giving COMBINED; a repeat at once finds both fresh, giving
        // NONE; a new tag lacks only its own stamp, giving SDK.
        assertEquals(HeartBeatCode.COMBINED, info.checkHeartBeat("fire-a"));
        assertEquals(HeartBeatCode.NONE, info.checkHeartBeat("fire-a"));
        assertEquals(HeartBeatCode.SDK, info.checkHeartBeat("fire-b"));

        // One day plus one second ago, so these stamps count as older than 24 hours.
        long dayAgo = System.currentTimeMillis() - 86400000L - 1000;
        preferences.edit().putLong("fire-global", dayAgo).commit();
        assertEquals(HeartBeatCode.GLOBAL, info.checkHeartBeat("fire-a"));
        preferences.edit().putLong("fire-global", dayAgo).putLong("fire-a", dayAgo).commit();
        assertEquals(HeartBeatCode.COMBINED, info.checkHeartBeat("fire-a"));
        assertEquals(3, HeartBeatCode.COMBINED.getCode());
    }

    @Test
    public void storageRestampsOnlyAfterTwentyFourHours() {
        HeartBeatStorage storage = HeartBeatStorage.getInstance(context);
        assertTrue(storage.recordHeartBeat("boundary", 1000));
        // 86400999 − 1000 = 86399999 ms, one short of a day, so nothing is written; 86401000 −
        // 1000 is exactly 86400000, which already counts.
        assertFalse(storage.recordHeartBeat("boundary", 86400999));
        assertTrue(storage.recordHeartBeat("boundary", 86401000));
        // This false, one millisecond short of a day after 86401000, shows the previous true moved
        // the stamp to 86401000.
        assertFalse(storage.recordHeartBeat("boundary", 86401000 + 86399999));
    }
}
