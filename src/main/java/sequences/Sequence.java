/*
 * Source of fresh iterators; the sequence helpers build their sequences as lambdas of it.
 */
package sequences;

import java.util.Iterator;

/**
 * A lazily computed series of values; each iterator walks it from the start.
 */
public interface Sequence<T> {
    Iterator<T> iterator();
}
