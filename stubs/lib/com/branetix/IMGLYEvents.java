// Stand-in for the img.ly build-time event class that BuildConfig's IMGLY_PROCESSOR_INIT extends (not served by any registry).
package com.branetix;

public class IMGLYEvents {

    public IMGLYEvents(Object events) {
    }
}
