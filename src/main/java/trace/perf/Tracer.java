package trace.perf;

import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static tracing entry point. Delegates to an implementation loaded by reflection, or to the
 * no-op {@link TracerImpl} if none is available.
 */
public final class Tracer {
  /**
   * Set once in the static initializer and never null afterwards.
   */
  private static TracerImpl impl;
  static {
    Throwable exception = null;
    Class<?> implClass = null;
    TracerImpl impl = null;
    Level errorLevel = Level.WARNING;
    try {
      // Loaded by name, so the implementation is optional at runtime.
      implClass = Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl");
    } catch (ClassNotFoundException e) {
      // A missing implementation is expected, so it is only logged at a low level
      errorLevel = Level.FINE;
      exception = e;
    } catch (Throwable e) {
      // Any other failure, such as a linkage error, is logged at WARNING.
      exception = e;
    }
    if (implClass != null) {
      try {
        // asSubclass throws if the class is not a TracerImpl. getConstructor needs a public
        // constructor taking a Span. Both failures fall back to the no-op below.
        Class<? extends TracerImpl> implSubclass = implClass.asSubclass(TracerImpl.class);
        Constructor<? extends TracerImpl> implSubclassConstructor = implSubclass.getConstructor(Span.class);
        // Passing ROOT_SPAN satisfies the identity check in the TracerImpl constructor.
        impl = implSubclassConstructor.newInstance(TracerImpl.ROOT_SPAN);
      } catch (Throwable t) {
        exception = t;
      }
    }
    if (impl != null) {
      Tracer.impl = impl;
    } else {
      // This fallback is why the static methods below need no null check on impl.
      Tracer.impl = new TracerImpl(TracerImpl.ROOT_SPAN);
    }
    if (exception != null) {
      // Logged after impl is set, so a failure is reported even though tracing still works as a
      // no-op.
      Logger.getLogger(Tracer.class.getName())
          .log(errorLevel, "Error during PerfMark.<clinit>", exception);
    }
  }

  private Tracer() {}

  /**
   * @param task the name of the task.
   */
  public static Span span(String task) {
    // Uses Long.MIN_VALUE as the id when none is given, the same value the root span and tag
    // carry.
    return impl.startSpan(task, Long.MIN_VALUE);
  }

  /**
   * @param task the name of the task.
   * @param id the id of the task.
   */
  public static Span spanAt(String task, long id) {
    return impl.startSpan(task, id);
  }

  public static void attachSpan(String task, Span span) {
    impl.attachSpan(task, span);
  }

  /**
   * @param tag the tag being recorded
   */
  public static void recordTag(Tag tag) {
    impl.recordTag(tag);
  }

  public static Tag currentTag() {
    return impl.getTag();
  }

  /**
   * @param task The name of the task.
   */
  public static void startTag(String task) {
    impl.startTag(task);
  }

  public static void endSpan(String task, Span span) {
    impl.endSpan(task, span);
  }

  /**
   * @param task the task to end.
   */
  public static void endTag(String task) {
    impl.endTag(task);
  }

  public static void logSpan(String task, Span span) {
    impl.logSpan(task, span);
  }
}
