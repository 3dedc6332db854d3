// Stand-in for the Red5 Pro streaming SDK (not served by any registry; no streaming engine here): the surface that shows a stream; with no decoder here it draws nothing.
package com.red5pro.streaming.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.red5pro.streaming.R5Stream;

public class R5VideoView extends SurfaceView {

    private R5Stream stream;
    private boolean showDebugView;

    public R5VideoView(Context context) {
        super(context);
    }

    public R5VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachStream(R5Stream stream) {
        this.stream = stream;
    }

    public void showDebugView(boolean show) {
        this.showDebugView = show;
    }
}
