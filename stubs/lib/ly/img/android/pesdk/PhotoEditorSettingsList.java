// Stand-in for the img.ly photo editor SDK (not served by any registry): the settings list of the photo editor.
package ly.img.android.pesdk;

import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public class PhotoEditorSettingsList extends SettingsList {
}
