// Stand-in for the img.ly photo editor SDK (not served by any registry): the assets offered in one tool of the editor.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;

public class UiConfigOverlay {

    private List<String> overlayList;

    public UiConfigOverlay setOverlayList(List<String> overlayList) {
        this.overlayList = overlayList;
        return this;
    }
}
