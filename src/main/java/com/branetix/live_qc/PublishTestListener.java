/*
 * Callbacks fired when flushing a publish buffer starts and when it completes.
 */
package com.branetix.live_qc;

public interface PublishTestListener {
    void onPublishFlushBufferStart();

    void onPublishFlushBufferComplete();
}
