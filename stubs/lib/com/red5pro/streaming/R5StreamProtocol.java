// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): the transport protocol of a stream.
package com.red5pro.streaming;

public enum R5StreamProtocol {
    RTSP
}
