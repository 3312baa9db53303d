/*
 * Defines the heartbeat check and its four result codes; COMBINED's 3 equals SDK's 1 plus GLOBAL's
 * 2.
 */
package app.heartbeat;

public interface HeartBeatInfo {
    HeartBeatCode checkHeartBeat(String str);

    public enum HeartBeatCode {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);
        
        private final int code;

        private HeartBeatCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }
}
