// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): the server address, buffer time, licence key and bundle id of a connection.
package com.red5pro.streaming.config;

import com.red5pro.streaming.R5StreamProtocol;

public class R5Configuration {

    private final R5StreamProtocol protocol;
    private final String host;
    private final int port;
    private final String contextName;
    private final float bufferTime;
    private String licenseKey;
    private String bundleID;

    public R5Configuration(R5StreamProtocol protocol, String host, int port, String contextName, float bufferTime) {
        this.protocol = protocol;
        this.host = host;
        this.port = port;
        this.contextName = contextName;
        this.bufferTime = bufferTime;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setBundleID(String bundleID) {
        this.bundleID = bundleID;
    }
}
