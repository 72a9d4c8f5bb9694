/*
 * Lets each callback report its own type argument for parsing.
 */
package app.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the result callbacks: getType() is the T a subclass gives, which the response is parsed into.
 */
public abstract class BaseCallback<T> {

    /**
     * The type argument of the runtime class's superclass, as in {@code new ObjectCallback<X>(){}} or
     * {@code class C extends ObjectCallback<X>}.
     */
    public Type getType() {
        // Reads only the direct superclass: a raw subclass throws ClassCastException, and a
        // generic one yields a type variable.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
