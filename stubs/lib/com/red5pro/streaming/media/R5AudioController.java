// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): the audio output of a stream.
package com.red5pro.streaming.media;

public class R5AudioController {

    public int sampleRate;

    private float volume = 1.0f;

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
