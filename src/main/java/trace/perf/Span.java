package trace.perf;

/**
 * A traced task: its name and id.
 */
public final class Span {
  final String taskName;
  final long taskId;

  Span(String taskName, long taskId) {
    this.taskName = taskName;
    this.taskId = taskId;
  }
}
