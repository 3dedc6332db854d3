// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): a device camera as a stream's video source.
package com.red5pro.streaming.source;

import android.hardware.Camera;

public class R5Camera {

    private Camera camera;
    private final int width;
    private final int height;
    private int orientation;
    private int bitrate;
    private int framerate;

    public R5Camera(Camera camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    int getBitrate() {
        return bitrate;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }
}
