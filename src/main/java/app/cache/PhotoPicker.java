/*
 * Gets a picture from the user and moves images between files, bitmaps and the gallery.
 * showImageDialog offers camera, gallery, save or cancel. The camera path checks permission and
 * starts a capture with request code 5001 that writes to cameraUri, and the gallery path starts a
 * pick with request code 5002, so the calling activity's onActivityResult must read these codes.
 * startCrop runs uCrop into a cache file recorded in cropUri. Those two static Uris are shared
 * state that is read after the other activity returns, and each new capture or crop replaces the
 * last value.
 */
package app.cache;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import app.ui.widgets.BottomActionDialog;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.heelsonline.pumps.R;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public class PhotoPicker {
    /**
     * Nothing inside this class reads this array; requestCameraPermission checks the camera
     * permission on its own.
     */
    public static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    // #相机権限要求
    static String cameraPermission = Manifest.permission.CAMERA;

    /**
     * Each Uri is set just before its activity starts and holds only until the next capture or
     * crop.
     */
    public static Uri cameraUri, cropUri;

    public static Bitmap decodeScaledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the bounds into outWidth and outHeight, without allocating
        // any pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(path, options);

        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        float wRatio = 0, hRatio = 0;
        // For an image within both bounds the ratios stay 0, and it decodes at full size because a
        // sample size below 1 acts as 1.
        if (outWidth > width || outHeight > height) {
            wRatio = (float) outWidth / width;
            hRatio = (float) outHeight / height;
        }

        options.inJustDecodeBounds = false;
        // The larger ratio, truncated, sets the sampling. For example, a 4000x3000 file aimed at
        // 1000x1000 gives ratios 4.0 and 3.0, a sample size of 4 and a 1000x750 decode.
        options.inSampleSize = (int) Math.max(wRatio, hRatio);
        Bitmap source = BitmapFactory.decodeFile(path, options);
        WeakReference<Bitmap> bitmap = new WeakReference<>(source);
        if (bitmap.get() != null) {
            // The bitmap is scaled with filtering to exactly width by height, ignoring the source
            // aspect ratio, so the 1000x750 decode above is stretched to 1000x1000. A file that
            // cannot be decoded returns null.
            return Bitmap.createScaledBitmap(bitmap.get(), width, height, true);
        }
        return null;
    }


    /**
     * maxSize is in kilobytes. Quality is lowered 10 at a time until the JPEG fits or quality 0
     * has been tried; each pass
     * compresses with the quality from before the decrement, so the first loop pass repeats 100.
     */
    public static Bitmap compressToSize(Bitmap bitmap, long maxSize) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // Sizes are counted in whole kilobytes, rounded down, so with maxSize 100 a 102,400-byte
        // result counts as 100 and ends the loop.
        while (outputStream.toByteArray().length / 1024 > maxSize && quality >= 0) {
            outputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            quality -= 10;
        }
        LogUtils.i("compressBitmap size : " + outputStream.toByteArray().length / 1024 + "KB");
        // The result is decoded from the JPEG bytes, so it carries the compression loss, while the
        // input bitmap itself is not changed.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(outputStream.toByteArray()), null, null);
    }


    public static File getCacheImageFile(Activity activity) {
        // The file always has the fixed name image.png in the external cache, so each capture
        // overwrites the previous one.
        File imgFileTemp = new File(activity.getExternalCacheDir(), "image.png"); // 临时文件
        Uri.fromFile(imgFileTemp);
        return imgFileTemp;
    }

    public static Uri getCacheImageUri(Activity activity) {
        return Uri.fromFile(new File(activity.getExternalCacheDir(), "image.png"));
    }

    public static void startCrop(Activity activity, Uri sourceUri, double aspectRatio, int width, int height, int requestCode) {
        // The crop output goes to temporary.png, kept apart from the camera's image.png so that
        // cropping a photo just taken does not overwrite its own source.
        File imgFileTemp = new File(activity.getExternalCacheDir(), "temporary.png"); //临时文件
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri destinationUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果是 7.0 系统
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            destinationUri = FileProvider.getUriForFile(
                    activity,
                    "com.heelsonline.pumps.fileprovider", imgFileTemp);
        }
        // From this line on, the destination is a plain file Uri on every version, and uCrop
        // writes to it directly.
        destinationUri = Uri.fromFile(imgFileTemp);
        // The Uri is recorded before uCrop starts so that the result handler can open the cropped
        // file.
        cropUri = destinationUri;
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle(activity.getString(R.string.b0));
        options.setToolbarWidgetColor(activity.getColor(R.color.bf));
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.ad));
        options.setToolbarColor(activity.getColor(R.color.lf));
        // uCrop fixes the crop at 1:1 and caps the output at width by height, then reports back
        // through the activity's onActivityResult.
        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1).withMaxResultSize(width, height)
                .withOptions(options)
                .start(activity);
    }

    public static void requestCameraPermission(Activity activity) {
        // Check permission
        if (ContextCompat.checkSelfPermission(activity, cameraPermission) != PackageManager.PERMISSION_GRANTED) {
            // request the permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_CONTACTS)) {
                openCamera(activity);
            } else {
                // Only the camera permission is requested, with request code 1. The grant arrives
                // in the activity's permission callback, and in this case the method does not open
                // the camera.
                ActivityCompat.requestPermissions(
                        activity, new String[]{cameraPermission},
                        1);
            }
        } else {
            // CAMERA has been granted
            openCamera(activity);
        }
    }



    public static void pickImageFromGallery(Activity activity) {
        // Runs ACTION_PICK over the external images table; the chosen image comes back as the data
        // Uri of the result intent under request code 5002.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 5002);
    }


    public static void showDefaultImageDialog(Activity activity) {
        showImageDialog(activity, "");
    }

    public static void showImageDialog(Activity activity, String imageUrl) {
        // Every action dismisses the dialog after starting its work, and the save action downloads
        // the same imageUrl the dialog was built with.
        BottomActionDialog dialog = new BottomActionDialog(activity, imageUrl);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission(activity);
                dialog.dismiss();
            }
        });
        dialog.setMiddleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImageFromGallery(activity);
                dialog.dismiss();
            }
        });
        dialog.setSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAndSaveImage(activity, imageUrl);
                dialog.dismiss();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static File saveBitmapToFile(Bitmap bitmap, String path, String fileName) throws IOException {
        // Creates any missing directories, replaces a file of the same name and writes JPEG at
        // quality 80 whatever extension fileName has. Write failures reach the caller as
        // IOException.
        File directory = new File(path);
        if(!directory.exists()) directory.mkdirs();
        File file = new File(path, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return file;
    }

    public static void downloadAndSaveImage(Context context, String url) {
        // downloadOnly fetches the original file into Glide's disk cache, and submit() starts the
        // request without a view. The listener then copies the cached file into the gallery.
        Glide.with(context)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            InputStream inputStream = new FileInputStream(resource);
                            saveToGallery(context, inputStream, "", "");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // A failed download only shows the R.string.b3 toast, and nothing is
                        // saved.
                        Toast.makeText(context, R.string.b3, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }).submit();
    }

    public static void saveToGallery(Context context, InputStream inputStream, String description, String title) {
        // Each gallery entry is named from the current time in milliseconds plus .jpg.
        String name = System.currentTimeMillis() + ".jpg";
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
        // From Q on, the row is placed in DCIM by relative path; earlier versions give an absolute
        // DATA path under the DCIM folder of external storage.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        } else {
            String dir = Environment.getExternalStorageDirectory().getPath();
            contentValues.put(MediaStore.Images.Media.DATA, dir + File.separator + Environment.DIRECTORY_DCIM + File.separator + name);
        }

        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        // A null insert Uri means no row was created, so nothing is copied and no toast appears.
        Uri insertUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (null != insertUri) {
            try {
                OutputStream os = context.getContentResolver().openOutputStream(insertUri);
                if (os != null) {
                    BufferedOutputStream bos = new BufferedOutputStream(os);
                    byte[] buff = new byte[1024];
                    int len = 0;
                    len = bufferedInputStream.read(buff);
                    // The data is copied 1 KB at a time until read returns -1 at end of stream,
                    // and the success toast shows only after the whole copy is done.
                    while (len >= 0) {
                        bos.write(buff, 0, len);
                        bos.flush();
                        len = bufferedInputStream.read(buff);
                    }
                    bos.close();
                    bufferedInputStream.close();
                    ToastHelper.showLongToastText(context.getString(R.string.l_));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void openCamera(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            launchCamera(activity, true);
        } else {
            cameraUri = PhotoPicker.getCacheImageUri(activity);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            activity.startActivityForResult(intent, 5001);
        }
    }

    private static void launchCamera(Activity activity, boolean isCameraPlugin) {
        if (isCameraPlugin) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);;
            File file = getCacheImageFile(activity);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority is set up to cover the external cache path. cameraUri is set before launch
            // so that the 5001 result handler can read image.png.
            cameraUri = FileProvider.getUriForFile(activity, "com.heelsonline.pumps.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            activity.startActivityForResult(intent, 5001);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.l3), Toast.LENGTH_SHORT).show();
        }
    }


}
