package naming;

/**
 * Names the files of a disk cache; the caches only hold one.
 */
public interface FileNameGenerator {
}
