/*
 * Supplies the first value of a StrUtil.generate sequence; returning null leaves that sequence
 * empty.
 */
package functions;

/**
 * A function of no arguments that gives a first value.
 */
public interface SeedFunction {
    Object invoke();
}
