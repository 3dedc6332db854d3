// Stand-in for the img.ly photo editor SDK (not served by any registry): the basic overlay asset pack, named by its id (the stand-in editor has no assets).
package ly.img.android.pesdk.assets.overlay.basic;

import java.util.Collections;
import java.util.List;

public class OverlayPackBasic {

    public static List<String> getOverlayPack() {
        return Collections.singletonList("overlay_pack_basic");
    }
}
