/*
 * Holds nothing; the constructor drops its tag id.
 */
package trace.perf;

/**
 * A tag recorded with traced tasks. The no-op tracer keeps nothing of it.
 */
public final class Tag {

  Tag(long tagId) {
  }
}
