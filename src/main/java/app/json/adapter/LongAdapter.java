/*
 * Gson adapter that reads a Long from a JSON number, a numeric string or null, falling back to
 * BigDecimal when the value is not a plain integer. An empty string becomes 0, and other token
 * kinds are skipped and then rejected with IllegalArgumentException.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public class LongAdapter extends TypeAdapter<Long> {
    /**
     * 读取（反序列化）
     *
     * @param reader
     * @return
     */
    @Override
    public Long read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case NUMBER:
                try {
                    // nextLong accepts whole values written with a fraction or an exponent, such
                    // as 1.5E3 giving 1500, and throws without consuming the token for 12.9.
                    return reader.nextLong();
                } catch (NumberFormatException e) {
                    // The token is still pending after the failed nextLong, so nextString returns
                    // its text; longValue then drops the fraction, so 12.9 gives 12.
                    String number = reader.nextString();
                    // 增加科学计数法支持
                    return new BigDecimal(number).longValue();
                }
            case STRING:
                String number = reader.nextString();
                if (number == null || "".equals(number)) {
                    return 0L;
                } else {
                    try {
                        return Long.parseLong(number);
                    } catch (NumberFormatException e) {
                        // Covers strings such as "12.9" or "1.5E3", which parseLong rejects; text
                        // like "abc" still throws NumberFormatException from BigDecimal.
                        return new BigDecimal(number).longValue();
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
    public void write(JsonWriter writer, Long value) throws IOException {
        writer.value(value);
    }
}
