/*
 * Builds a sequence from a seed and a step function; each iterator starts again from a fresh seed
 * call.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import functions.OneArgFunction;
import functions.SeedFunction;

public class StrUtil {

    /**
     * The seed's value, then next applied to each value in turn, up to the first null.
     */
    public static Sequence generate(SeedFunction seed, OneArgFunction next) {
        return () -> new Iterator<Object>() {
            private boolean started;
            private Object value;

            @Override
            public boolean hasNext() {
                // The seed runs on the first hasNext or next of each iterator, not when the
                // sequence is built.
                if (!started) {
                    value = seed.invoke();
                    started = true;
                }
                return value != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object result = value;
                // The step runs as each value is handed out, one ahead of the caller. With seed 1
                // and step x -> x < 3 ? x + 1 : null, the values are 1, 2, 3.
                value = next.invoke(result);
                return result;
            }
        };
    }
}
