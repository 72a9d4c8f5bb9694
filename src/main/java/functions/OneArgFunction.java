/*
 * One-value callback used as the predicate, transform and step function by the sequence code.
 */
package functions;

/**
 * A function of one argument.
 */
public interface OneArgFunction {
    Object invoke(Object arg);
}
