/*
 * Builds sequences on top of other sequences and drains sequences into lists and strings. take and
 * filter return lambdas that pair a new iterator with a new source iterator on each call, so a
 * result can be walked again and reads nothing until asked. toList pulls until the source ends;
 * joinToString does the same unless a limit stops it.
 */
package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import functions.OneArgFunction;

/**
 * Operations on sequences; take and filter are lazy, asIterable, toList and joinToString walk
 * the sequence.
 */
public class SequenceOperations {

    /**
     * Each for-each over the result calls source.iterator again, so it restarts from the first
     * element.
     */
    public static Iterable asIterable(Sequence source) {
        return source::iterator;
    }

    public static Sequence take(Sequence source, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        return () -> new Iterator<Object>() {
            private final Iterator<?> it = source.iterator();
            private int left = n;

            @Override
            public boolean hasNext() {
                // Checking left first means nothing past the n-th element is pulled from the
                // source, so take can end an endless sequence such as one from generate.
                return left > 0 && it.hasNext();
            }

            @Override
            public Object next() {
                // The count drops before the source is asked. With n = 2 the third next throws
                // even if the source has more, and a source shorter than n throws from its own
                // next.
                if (left-- <= 0) {
                    throw new NoSuchElementException();
                }
                return it.next();
            }
        };
    }

    /** Keeps the elements for which the predicate gives Boolean.TRUE. */
    public static Sequence filter(Sequence source, OneArgFunction predicate) {
        return () -> new Iterator<Object>() {
            private final Iterator<?> it = source.iterator();
            private Object pending;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // hasNext reads ahead to the next match and holds it, so calling it twice skips
                // nothing. A predicate result of null, or of anything but Boolean.TRUE, drops the
                // element.
                while (!ready && it.hasNext()) {
                    Object candidate = it.next();
                    if (Boolean.TRUE.equals(predicate.invoke(candidate))) {
                        pending = candidate;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Clearing ready makes the following hasNext fetch a new match instead of
                // returning this one again.
                ready = false;
                return pending;
            }
        };
    }

    public static List toList(Sequence source) {
        List<Object> list = new ArrayList<>();
        // Never returns on an endless sequence.
        for (Iterator<?> it = source.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }

    /**
     * Joins the elements into one string the way Kotlin's joinToString does: prefix, the elements
     * (through transform when there is one) between separators, at most limit of them (then
     * truncated) unless limit is negative, and postfix. Each set bit of defaults puts the default
     * in place of an argument: 1 separator ", ", 2 prefix "", 4 postfix "", 8 limit -1,
     * 16 truncated "...", 32 no transform.
     */
    public static String joinToString(Sequence source, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, OneArgFunction transform, int defaults, Object unused) {
        if ((defaults & 1) != 0) separator = ", ";
        if ((defaults & 2) != 0) prefix = "";
        if ((defaults & 4) != 0) postfix = "";
        if ((defaults & 8) != 0) limit = -1;
        if ((defaults & 16) != 0) truncated = "...";
        if ((defaults & 32) != 0) transform = null;
        StringBuilder buffer = new StringBuilder(prefix);
        int count = 0;
        for (Iterator<?> it = source.iterator(); it.hasNext(); ) {
            Object element = it.next();
            // The separator goes in before the limit check. Elements a, b, c with limit 2 and the
            // default separator and truncated give a, b, ... between prefix and postfix.
            if (++count > 1) {
                buffer.append(separator);
            }
            // With limit 0, a non-empty sequence gives only prefix, truncated and postfix. At most
            // limit + 1 elements are pulled, so a non-negative limit also ends an endless
            // sequence.
            if (limit >= 0 && count > limit) {
                break;
            }
            // String.valueOf writes a null element or a null transform result as the text null.
            buffer.append(transform != null ? String.valueOf(transform.invoke(element)) : String.valueOf(element));
        }
        // count passes limit only if an element beyond it was seen, so exactly limit elements get
        // no truncation mark.
        if (limit >= 0 && count > limit) {
            buffer.append(truncated);
        }
        return buffer.append(postfix).toString();
    }
}
