/*
 * Generic guard shared by the collection and map factories. read checks the next token against two
 * accepted kinds and either delegates or returns an empty instance, while write always delegates.
 */
package app.gson.factories;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Hands the value to Gson's own adapter when its JSON kind is one that adapter reads; any other value is
 * skipped and read as an empty container, e.g. {@code ""} or {@code {}} where a list is declared.
 */
final class LenientAdapter<T> extends TypeAdapter<T> {

    private final TypeAdapter<T> delegate;
    private final ObjectConstructor<T> constructor;
    private final JsonToken first;
    private final JsonToken second;

    LenientAdapter(TypeAdapter<T> delegate, ObjectConstructor<T> constructor, JsonToken first, JsonToken second) {
        this.delegate = delegate;
        this.constructor = constructor;
        this.first = first;
        this.second = second;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        // NULL always goes to the delegate, so a JSON null stays null rather than becoming an
        // empty container.
        if (token == JsonToken.NULL || token == first || token == second) {
            return delegate.read(in);
        }
        // Skipping first moves the reader past the whole value before the empty instance is
        // returned. For example, a string where a list is declared gives a new empty list.
        in.skipValue();
        return constructor.construct();
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }
}
