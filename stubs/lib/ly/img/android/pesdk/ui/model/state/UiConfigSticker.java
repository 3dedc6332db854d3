// Stand-in for the img.ly photo editor SDK (not served by any registry): the sticker categories offered in the editor.
package ly.img.android.pesdk.ui.model.state;

import java.util.Arrays;
import java.util.List;

public class UiConfigSticker {

    private List<String> stickerLists;

    public UiConfigSticker setStickerLists(String... stickerCategories) {
        this.stickerLists = Arrays.asList(stickerCategories);
        return this;
    }
}
