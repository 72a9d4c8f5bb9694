package trace.perf;

/**
 * A tag recorded with traced tasks: its id.
 */
public final class Tag {
  final long tagId;

  Tag(long tagId) {
    this.tagId = tagId;
  }
}
