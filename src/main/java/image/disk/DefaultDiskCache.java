/*
 * A concrete disk cache that adds nothing beyond the base class's validated settings.
 */
package image.disk;

import naming.FileNameGenerator;

import java.io.File;

public class DefaultDiskCache extends AbstractDiskCache {
    /**
     * @param cacheDir cache directory root
     */
    public DefaultDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
