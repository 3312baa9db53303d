/*
 * Reports which daily heartbeats are due for a named SDK and for the app as a whole, and registers
 * as a component built from a Context. checkHeartBeat records both stamps at the same instant and
 * maps the two results to a code.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class HeartBeatController implements HeartBeatInfo {
    private HeartBeatStorage storage;

    HeartBeatController(Context context) {
        storage = HeartBeatStorage.getInstance(context);
    }

    public static Component<HeartBeatInfo> getComponents() {
        Component.Builder<HeartBeatInfo> builder = Component.builder(HeartBeatInfo.class);
        builder.add(Dependency.required(Context.class));
        builder.factory(HeartBeatInfoFactory.getInstance());
        return builder.build();
    }

    @Override
    public HeartBeatCode checkHeartBeat(String name) {
        long millis = System.currentTimeMillis();
        // Both record calls always run, because each one also stores the new time when due; a
        // short-circuit condition would leave the global stamp unrecorded.
        boolean isInterval = this.storage.recordHeartBeat(name, millis);
        boolean isGlobalInterval = this.storage.recordGlobalHeartBeat(millis);
        if (isInterval && isGlobalInterval) {
            return HeartBeatCode.COMBINED;
        }
        if (isGlobalInterval) {
            return HeartBeatCode.GLOBAL;
        }
        if (isInterval) {
            return HeartBeatCode.SDK;
        }
        return HeartBeatCode.NONE;
    }
}
