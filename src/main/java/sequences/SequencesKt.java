/*
 * Provides static sequence helpers that each hand their arguments straight to SequenceOperations,
 * except generate, which delegates to StrUtil; no method adds logic or state of its own.
 */
package sequences;

import java.util.List;

import functions.OneArgFunction;
import functions.SeedFunction;

public final class SequencesKt extends SequenceOperations {
    public static Sequence generate(SeedFunction seed, OneArgFunction next) {
        // Unlike the other helpers here, this routes to StrUtil instead of SequenceOperations.
        return StrUtil.generate(seed, next);
    }

    public static Iterable asIterable(Sequence source) {
        return SequenceOperations.asIterable(source);
    }

    public static Sequence take(Sequence source, int n) {
        // No check on n happens here, so any handling of zero or negative counts is decided by
        // SequenceOperations.take.
        return SequenceOperations.take(source, n);
    }

    /**
     * Arguments pass through in the same order.
     */
    public static String joinToString(Sequence source, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, OneArgFunction transform, int defaults, Object unused) {
        // The defaults and unused values are forwarded untouched, so their effect is decided
        // entirely by SequenceOperations.joinToString.
        return SequenceOperations.joinToString(source, separator, prefix, postfix, limit, truncated, transform, defaults, unused);
    }

    public static Sequence filter(Sequence source, OneArgFunction predicate) {
        return SequenceOperations.filter(source, predicate);
    }

    public static List toList(Sequence source) {
        return SequenceOperations.toList(source);
    }
}
