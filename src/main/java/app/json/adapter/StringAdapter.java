/*
 * Gson adapter for String fields that accepts any JSON scalar and rejects only arrays and objects.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Numbers and booleans are read as their text, so a field declared String takes 12.50 as "12.50" and true as
 * "true".
 */
public class StringAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case STRING:
            case NUMBER:
                // On a number, nextString returns its literal text, so 12.50 keeps its trailing
                // zero and 1e3 stays "1e3".
                return reader.nextString();
            case BOOLEAN:
                return String.valueOf(reader.nextBoolean());
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Arrays and objects are consumed, then rejected.
                reader.skipValue();
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        // A null value is written as JSON null.
        writer.value(value);
    }
}
