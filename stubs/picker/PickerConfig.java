/*
 * Stand-in for an image-picker library's settings (the library is not known and not served): it
 * takes the image loader that the app hands it. The app picks images through PhotoPicker's system
 * intents, so nothing would read the loader back, and none is kept.
 */
package picker;

import loader.PickerImageLoader;

public class PickerConfig {
    private static final PickerConfig INSTANCE = new PickerConfig();

    public static PickerConfig getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(PickerImageLoader imageLoader) {
    }
}
