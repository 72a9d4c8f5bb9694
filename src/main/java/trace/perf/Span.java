/*
 * Holds nothing; the constructor drops its task name and id.
 */
package trace.perf;

/**
 * A traced task. The no-op tracer keeps nothing of it.
 */
public final class Span {

  Span(String taskName, long taskId) {
  }
}
