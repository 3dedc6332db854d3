// Stand-in for the img.ly photo editor SDK (not served by any registry): the editor screen; with no editing engine here, it hands the given picture back at once, unchanged, with RESULT_OK.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class PhotoEditorActivity extends Activity {

    public static final String EXTRA_SOURCE_URI = "ly.img.android.pesdk.SOURCE_URI";
    public static final String EXTRA_RESULT_URI = "ly.img.android.pesdk.RESULT_URI";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(EXTRA_SOURCE_URI);
        Intent result = new Intent();
        result.putExtra(EXTRA_SOURCE_URI, source);
        result.putExtra(EXTRA_RESULT_URI, source);
        setResult(RESULT_OK, result);
        finish();
    }
}
