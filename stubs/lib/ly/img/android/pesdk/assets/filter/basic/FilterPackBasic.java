// Stand-in for the img.ly photo editor SDK (not served by any registry): the basic filter asset pack, named by its id (the stand-in editor has no assets).
package ly.img.android.pesdk.assets.filter.basic;

import java.util.Collections;
import java.util.List;

public class FilterPackBasic {

    public static List<String> getFilterPack() {
        return Collections.singletonList("filter_pack_basic");
    }
}
