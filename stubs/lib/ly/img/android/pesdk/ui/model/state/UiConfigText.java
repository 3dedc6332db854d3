// Stand-in for the img.ly photo editor SDK (not served by any registry): the assets offered in one tool of the editor.
package ly.img.android.pesdk.ui.model.state;

import java.util.List;

public class UiConfigText {

    private List<String> fontList;

    public UiConfigText setFontList(List<String> fontList) {
        this.fontList = fontList;
        return this;
    }
}
