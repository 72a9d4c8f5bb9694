package trace.perf;

/**
 * No-op tracing implementation; used when no other implementation can be loaded.
 */
public class TracerImpl {

  /**
   * ROOT_SPAN is also the construction token. The constructor accepts only this exact instance.
   */
  static final Span ROOT_SPAN = new Span("", Long.MIN_VALUE);
  static final Tag ROOT_TAG = new Tag(Long.MIN_VALUE);

  /** Subclasses are created reflectively with ROOT_SPAN as their only constructor argument. */
  protected TracerImpl(Span check) {
    // This is an identity check, not equals, so an equal but different Span is still rejected.
    if (check != ROOT_SPAN) {
      throw new AssertionError("nope");
    }
  }

  /**
   * No-op: every span is the shared ROOT_SPAN and the id is ignored.
   */
  protected Span startSpan(String subject, long subjectId) {
    return ROOT_SPAN;
  }
  protected void attachSpan(String subject, Span span) {}

  protected void recordTag(Tag tag) {}
  protected Tag getTag() {
    return ROOT_TAG;
  }
  protected void startTag(String task) {}
  protected void endSpan(String subject, Span span) {}
  protected void endTag(String task) {}

  protected void logSpan(String task, Span span) {}
}
