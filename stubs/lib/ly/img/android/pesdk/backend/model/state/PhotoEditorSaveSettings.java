// Stand-in for the img.ly photo editor SDK (not served by any registry): where the editor saves its result.
package ly.img.android.pesdk.backend.model.state;

public class PhotoEditorSaveSettings {

    private String galleryDirectory;

    public PhotoEditorSaveSettings setOutputToGallery(String galleryDirectory) {
        this.galleryDirectory = galleryDirectory;
        return this;
    }
}
