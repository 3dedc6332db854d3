// Stand-in for the img.ly photo editor SDK (not served by any registry): the shapes sticker category, named by its id (the stand-in editor has no assets).
package ly.img.android.pesdk.assets.sticker.shapes;

public class StickerPackShapes {

    public static String getStickerCategory() {
        return "sticker_category_shapes";
    }
}
