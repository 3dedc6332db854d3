// Stand-in for the img.ly photo editor SDK (not served by any registry): reads the source and result pictures from the editor's result Intent.
package ly.img.android.pesdk.backend.model;

import android.content.Intent;
import android.net.Uri;

import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;

public class EditorSDKResult {

    private final Intent intent;

    public EditorSDKResult(Intent intent) {
        this.intent = intent;
    }

    public Uri getSourceUri() {
        return intent.getParcelableExtra(PhotoEditorActivity.EXTRA_SOURCE_URI);
    }

    public Uri getResultUri() {
        return intent.getParcelableExtra(PhotoEditorActivity.EXTRA_RESULT_URI);
    }
}
