/*
 * Holds the settings shared by the disk caches: the main and reserve directories, the file name
 * generator, the I/O buffer size and the bitmap compression format and quality. The constructor
 * rejects a null main directory or a null name generator with IllegalArgumentException. It accepts
 * a null reserve directory. The buffer size, format and quality are mutable fields that subclasses
 * can change.
 */
package image.disk;

import cache.DiskCache;

import android.graphics.Bitmap;

import naming.FileNameGenerator;

import java.io.File;

public abstract class AbstractDiskCache implements DiskCache {

    public static final Bitmap.CompressFormat defaultCompressFormat = Bitmap.CompressFormat.PNG;
    protected final File cacheDir;
    /**
     * 32 * 1024 = 32768 bytes.
     */
    protected int bufferSize = 32 * 1024;

    /**
     * Not null-checked, so it may be null.
     */
    protected final File reserveCacheDir;
    protected final FileNameGenerator fileNameGenerator;

    protected Bitmap.CompressFormat compressFormat = defaultCompressFormat;
    /**
     * 100 is the top of Bitmap.compress's 0 to 100 range; the default PNG format is lossless and
     * ignores this value.
     */
    protected int compressQuality = 100;

    /**
     * @param cacheDir cache directory root, must not be null
     * @param fileNameGenerator must not be null
     */
    public AbstractDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        if (cacheDir == null) {
            throw new IllegalArgumentException("cacheDir argument must be not null");
        }
        if (fileNameGenerator == null) {
            throw new IllegalArgumentException("fileNameGenerator argument must be not null");
        }

        this.cacheDir = cacheDir;
        this.reserveCacheDir = reserveCacheDir;
        this.fileNameGenerator = fileNameGenerator;
    }

}
