/*
 * Gson adapter that reads booleans leniently: real booleans, strings and integers all map to
 * Boolean, JSON null maps to null, and any other token is skipped and then rejected with
 * IllegalArgumentException.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanAdapter extends TypeAdapter<Boolean> {
    /**
     * 读取（反序列化）
     *
     * @param reader
     * @return
     */
    @Override
    public Boolean read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BOOLEAN:
                return reader.nextBoolean();
            case STRING:
                String str = reader.nextString();
                // parseBoolean is true only for "true" in any letter case, so "1" or "yes" give
                // false.
                return Boolean.parseBoolean(str);
            case NUMBER:
                // Zero gives false and any other int gives true; a fraction such as 2.5 makes
                // nextInt throw NumberFormatException.
                int anInt = reader.nextInt();
                return !(anInt == 0);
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
    public void write(JsonWriter writer, Boolean value) throws IOException {
        writer.value(value);
    }
}
