// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): receives the connection events of a stream.
package com.red5pro.streaming.event;

public interface R5ConnectionListener {
    void onConnectionEvent(R5ConnectionEvent event);
}
