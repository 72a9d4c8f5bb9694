package app.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the result callbacks: getType() is the T a subclass gives, which the response is parsed into.
 */
public abstract class BaseCallback<T> {

    /**
     * Walks up from the runtime class to the first superclass declared with a type argument, so both
     * {@code new ObjectCallback<ApiResponse<X>>(){}} and {@code class C extends ObjectCallback<X>} give their T.
     */
    public Type getType() {
        Class<?> cls = getClass();
        while (!(cls.getGenericSuperclass() instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
        }
        return ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
