// Stand-in for the img.ly photo editor SDK (not served by any registry): the basic font asset pack, named by its id (the stand-in editor has no assets).
package ly.img.android.pesdk.assets.font.basic;

import java.util.Collections;
import java.util.List;

public class FontPackBasic {

    public static List<String> getFontPack() {
        return Collections.singletonList("font_pack_basic");
    }
}
