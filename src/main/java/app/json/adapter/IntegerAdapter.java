/*
 * Gson adapter that reads an Integer from a JSON number, a numeric string or null, truncating
 * fractional values instead of failing. An empty string becomes 0, and objects, arrays or booleans
 * are skipped and then rejected with IllegalArgumentException.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public class IntegerAdapter extends TypeAdapter<Integer> {
    /**
     * 读取（反序列化）
     *
     * @param reader
     * @return
     */
    @Override
    public Integer read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case NUMBER:
                try {
                    // For a value like 2.5, nextInt throws NumberFormatException without consuming
                    // the token, which lets the fallback below read the same token again.
                    return reader.nextInt();
                } catch (NumberFormatException e) {
                    // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2; values
                    // beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
                    return (int) reader.nextDouble();
                }
            case STRING:
                String number = reader.nextString();
                // An empty string gives 0; "2.5" fails parseInt and falls back to a double
                // conversion, giving 2. Non-numeric text throws NumberFormatException.
                if (number == null || "".equals(number)) {
                    return 0;
                } else {
                    try {
                        return Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        return (int) new BigDecimal(number).doubleValue();
                    }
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
    public void write(JsonWriter writer, Integer value) throws IOException {
        writer.value(value);
    }
}
