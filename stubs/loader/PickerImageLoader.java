/*
 * Stand-in for an image-picker library's loader interface (the library is not known and not
 * served): shows the image at a path in an ImageView.
 */
package loader;

import android.content.Context;
import android.widget.ImageView;

public interface PickerImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
