package bus;

/**
 * A step that a Route runs before its target opens; Route only lists them.
 */
public interface Interceptor {
}
