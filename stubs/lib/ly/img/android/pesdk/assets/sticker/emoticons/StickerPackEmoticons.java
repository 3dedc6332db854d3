// Stand-in for the img.ly photo editor SDK (not served by any registry): the emoticons sticker category, named by its id (the stand-in editor has no assets).
package ly.img.android.pesdk.assets.sticker.emoticons;

public class StickerPackEmoticons {

    public static String getStickerCategory() {
        return "sticker_category_emoticons";
    }
}
