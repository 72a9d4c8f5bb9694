/*
 * Wraps Gson's built-in map adapter in a LenientAdapter, which passes objects, arrays and null
 * through and turns strings, numbers and booleans into an empty map.
 */
package app.gson.factories;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/**
 * Maps as Gson reads them (an object, or an array of key/value pairs, so an empty {@code []} gives an empty
 * map), except that any other value gives an empty map.
 */
public final class MapAdapterFactory implements TypeAdapterFactory {

    private final ConstructorConstructor constructors;
    private final MapTypeAdapterFactory delegate;

    /**
     * complexMapKeySerialization goes unchanged to Gson's map factory, where it decides whether
     * maps with non-primitive keys are written as arrays of pairs.
     */
    public MapAdapterFactory(ConstructorConstructor constructors, boolean complexMapKeySerialization) {
        this.constructors = constructors;
        this.delegate = new MapTypeAdapterFactory(constructors, complexMapKeySerialization);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        TypeAdapter<T> adapter = delegate.create(gson, type);
        // Null for types that are not maps, which lets Gson try its next factory.
        if (adapter == null) {
            return null;
        }
        return new LenientAdapter<>(adapter, constructors.get(type), JsonToken.BEGIN_OBJECT, JsonToken.BEGIN_ARRAY);
    }
}
