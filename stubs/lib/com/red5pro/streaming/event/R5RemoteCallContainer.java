// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): a remote method call and the client method that would receive its answer.
package com.red5pro.streaming.event;

public class R5RemoteCallContainer {

    private final String method;
    private final String responseMethod;
    private final Object parameters;

    public R5RemoteCallContainer(String method, String responseMethod, Object parameters) {
        this.method = method;
        this.responseMethod = responseMethod;
        this.parameters = parameters;
    }
}
