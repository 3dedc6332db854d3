// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): the connection events of a stream, each with a numeric code and a message.
package com.red5pro.streaming.event;

public enum R5ConnectionEvent {
    CONNECTED(0),
    DISCONNECTED(1),
    ERROR(2),
    START_STREAMING(3),
    STOP_STREAMING(4),
    NET_STATUS(5),
    BUFFER_FLUSH_START(6),
    BUFFER_FLUSH_EMPTY(7),
    LICENSE_ERROR(8),
    ABR_LEVEL_CHANGED(9);

    private final int code;

    /**
     * The message that came with the latest occurrence of this event.
     */
    public String message = "";

    R5ConnectionEvent(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    public static R5ConnectionEvent getEventFromCode(int code) {
        for (R5ConnectionEvent event : values()) {
            if (event.code == code) {
                return event;
            }
        }
        return null;
    }
}
