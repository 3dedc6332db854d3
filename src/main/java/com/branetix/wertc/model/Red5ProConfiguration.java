package com.branetix.wertc.model;

/**
 * Shared WebRTC stream settings. The live QC screens set the stream names from the start
 * response and hand the instance to the publisher and subscriber clients.
 */
public class Red5ProConfiguration {
    private static Red5ProConfiguration instance;

    public String publishName;
    public String subscribeName;

    private Red5ProConfiguration() {
    }

    public static synchronized Red5ProConfiguration getInstance() {
        if (instance == null) {
            instance = new Red5ProConfiguration();
        }
        return instance;
    }
}
