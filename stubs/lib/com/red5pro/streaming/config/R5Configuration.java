// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): a connection's settings, which nothing here reads.
package com.red5pro.streaming.config;

import com.red5pro.streaming.R5StreamProtocol;

public class R5Configuration {

    public R5Configuration(R5StreamProtocol protocol, String host, int port, String contextName, float bufferTime) {
    }

    public void setLicenseKey(String licenseKey) {
    }

    public void setBundleID(String bundleID) {
    }
}
