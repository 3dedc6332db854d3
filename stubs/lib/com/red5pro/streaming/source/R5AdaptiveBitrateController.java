// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): the adaptive bitrate control of a publishing stream; with no network measurement it stays at level 0, the camera's own bitrate.
package com.red5pro.streaming.source;

import com.red5pro.streaming.R5Stream;

public class R5AdaptiveBitrateController {

    public boolean requiresVideo = true;

    private R5Stream stream;

    public void AttachStream(R5Stream stream) {
        this.stream = stream;
    }

    public int getBitRateLevel() {
        return 0;
    }

    public int[] getBitrateLevelValues() {
        R5Camera camera = stream == null ? null : stream.getVideoSource();
        return new int[]{camera == null ? 0 : camera.getBitrate()};
    }
}
