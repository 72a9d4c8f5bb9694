/*
 * Wraps Gson's built-in collection adapter in a LenientAdapter. Arrays and JSON null are read
 * exactly as Gson reads them, and any other value becomes an empty collection made by the
 * constructor Gson would use.
 */
package app.gson.factories;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/**
 * Collections as Gson reads them, except that a value which is not an array gives an empty collection.
 */
public final class CollectionAdapterFactory implements TypeAdapterFactory {

    private final ConstructorConstructor constructors;
    private final CollectionTypeAdapterFactory delegate;

    public CollectionAdapterFactory(ConstructorConstructor constructors) {
        this.constructors = constructors;
        this.delegate = new CollectionTypeAdapterFactory(constructors);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        TypeAdapter<T> adapter = delegate.create(gson, type);
        // Null means the type is not a Collection, and returning null lets Gson ask its next
        // factory.
        if (adapter == null) {
            return null;
        }
        // BEGIN_ARRAY is passed as both accepted tokens because a collection has only one JSON
        // form.
        return new LenientAdapter<>(adapter, constructors.get(type), JsonToken.BEGIN_ARRAY, JsonToken.BEGIN_ARRAY);
    }
}
