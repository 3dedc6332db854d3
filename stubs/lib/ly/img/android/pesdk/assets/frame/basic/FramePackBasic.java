// Stand-in for the img.ly photo editor SDK (not served by any registry): the basic frame asset pack, named by its id (the stand-in editor has no assets).
package ly.img.android.pesdk.assets.frame.basic;

import java.util.Collections;
import java.util.List;

public class FramePackBasic {

    public static List<String> getFramePack() {
        return Collections.singletonList("frame_pack_basic");
    }
}
