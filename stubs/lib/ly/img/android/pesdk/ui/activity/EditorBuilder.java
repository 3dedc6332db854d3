// Stand-in for the img.ly photo editor SDK (not served by any registry): starts the editor activity with the picture set in LoadSettings.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.content.Intent;

import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

public class EditorBuilder {

    private final Activity activity;
    private SettingsList settingsList;

    public EditorBuilder(Activity activity) {
        this.activity = activity;
    }

    public EditorBuilder setSettingsList(SettingsList settingsList) {
        this.settingsList = settingsList;
        return this;
    }

    public void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(this.activity, PhotoEditorActivity.class);
        if (settingsList != null) {
            intent.putExtra(PhotoEditorActivity.EXTRA_SOURCE_URI, settingsList.getSettingsModel(LoadSettings.class).getSource());
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
