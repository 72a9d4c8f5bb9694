/*
 * Gson adapter that reads a Double from a JSON number, a numeric string or null. An empty string
 * becomes 0.0, and objects, arrays or booleans are skipped and then rejected with
 * IllegalArgumentException.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleAdapter extends TypeAdapter<Double> {
    /**
     * 读取（反序列化）
     *
     * @param reader
     * @return
     */
    @Override
    public Double read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case NUMBER:
                return reader.nextDouble();
            case STRING:
                String number = reader.nextString();
                if (number == null || "".equals(number)) {
                    return 0.0;
                } else {
                    // parseDouble accepts forms such as "1e3" and ignores surrounding spaces, but
                    // text like "abc" throws NumberFormatException.
                    return Double.parseDouble(number);
                }
            case NULL:
                reader.nextNull();
                return null;
            default:
                reader.skipValue();
                throw new IllegalArgumentException();
        }
    }

    /**
     * 写入（序列化）
     *
     * @param writer
     * @param value
     */
    @Override
    public void write(JsonWriter writer, Double value) throws IOException {
        writer.value(value);
    }
}
