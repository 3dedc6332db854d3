// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): the microphone as a stream's audio source.
package com.red5pro.streaming.source;

public class R5Microphone {
}
