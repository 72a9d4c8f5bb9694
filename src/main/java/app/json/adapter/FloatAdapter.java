/*
 * Gson adapter that reads a Float from a JSON number, a numeric string or null. An empty string
 * becomes 0, and objects, arrays or booleans are skipped and then rejected with
 * IllegalArgumentException.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class FloatAdapter extends TypeAdapter<Float> {
    /**
     * 读取（反序列化）
     *
     * @param reader
     * @return
     */
    @Override
    public Float read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case NUMBER:
                // The number is parsed as a double and then narrowed, so 0.1 becomes the nearest
                // float and values beyond the float range, such as 1e40, become infinity.
                return (float) reader.nextDouble();
            case STRING:
                String number = reader.nextString();
                if (number == null || "".equals(number)) {
                    return 0F;
                } else {
                    return Float.parseFloat(number);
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
    public void write(JsonWriter writer, Float value) throws IOException {
        writer.value(value);
    }
}
