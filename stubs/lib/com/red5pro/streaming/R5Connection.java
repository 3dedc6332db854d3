// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): a connection to the media server; remote calls go nowhere.
package com.red5pro.streaming;

import com.red5pro.streaming.config.R5Configuration;
import com.red5pro.streaming.event.R5RemoteCallContainer;

public class R5Connection {

    private final R5Configuration configuration;

    public R5Connection(R5Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * There is no media server behind this stand-in, so the call is not sent and no answer comes back.
     */
    public void call(R5RemoteCallContainer container) {
    }
}
