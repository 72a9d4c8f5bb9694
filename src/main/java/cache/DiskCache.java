package cache;

/**
 * A cache of images on disk. DefaultDiskCache implements it with no methods of its own, so it
 * declares none.
 */
public interface DiskCache {
}
