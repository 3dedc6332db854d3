// Stand-in for the img.ly photo editor SDK (not served by any registry): the picture the editor opens.
package ly.img.android.pesdk.backend.model.state;

import android.net.Uri;

public class LoadSettings {

    private Uri source;

    public LoadSettings setSource(Uri source) {
        this.source = source;
        return this;
    }

    public Uri getSource() {
        return source;
    }
}
