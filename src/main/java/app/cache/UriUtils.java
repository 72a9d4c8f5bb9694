/*
 * Turns files into Uris that another app can open, and turns Uris back into bitmaps.
 */
package app.cache;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;

public class UriUtils {

    public static Uri getUriForFile(Context context, File file) {
        // A null context or file throws NullPointerException at once.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName()
                    + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    public static Bitmap decodeBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        ContentResolver cr = context.getContentResolver();
        try {
            // Opening through the ContentResolver works for both content and file Uris. A missing
            // file is only logged and returns null, as does data that will not decode, and the
            // image is decoded without any sampling.
            ParcelFileDescriptor pfd = cr.openFileDescriptor(uri, "r");
            if (pfd != null) {
                bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
