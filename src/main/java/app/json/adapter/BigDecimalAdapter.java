/*
 * Gson adapter that reads BigDecimal from JSON numbers, numeric strings or null, and writes
 * BigDecimal back as a JSON number. Reading works from the literal text of the token, so no double
 * rounding happens on the way in.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalAdapter extends TypeAdapter<BigDecimal> {
    /**
     * 读取（反序列化）
     *
     * @param reader
     * @return
     */
    @Override
    public BigDecimal read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case STRING:
            case NUMBER:
                // For a NUMBER token nextString returns the literal as written, so 0.1 stays
                // exactly 0.1; text that is not a number makes the BigDecimal constructor throw
                // NumberFormatException.
                String number = reader.nextString();
                if (number == null || "".equals(number)) {
                    return new BigDecimal(0);
                } else {
                    // 处理科学计数法问题
                    return new BigDecimal(number);
                }
            case NULL:
                reader.nextNull();
                return null;
            // Objects, arrays and booleans are consumed whole and read as null here, while the
            // other number adapters throw.
            default:
                reader.skipValue();
                return null;
        }
    }

    /**
     * 写入（序列化）
     *
     * @param writer
     * @param value
     */
    @Override
    public void write(JsonWriter writer, BigDecimal value) throws IOException {
        writer.value(value);
    }
}
