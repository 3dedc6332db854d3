// Stand-in for the img.ly photo editor SDK (not served by any registry): the editor's settings, one model object per settings class.
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.HashMap;
import java.util.Map;

public class SettingsList {

    private final Map<Class<?>, Object> models = new HashMap<>();

    /**
     * The settings object of the given class, made (public no-argument constructor) on first request.
     */
    public <T> T getSettingsModel(Class<T> type) {
        Object model = models.get(type);
        if (model == null) {
            try {
                model = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create settings " + type.getName(), e);
            }
            models.put(type, model);
        }
        return type.cast(model);
    }
}
