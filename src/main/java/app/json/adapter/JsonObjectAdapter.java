/*
 * Bridges Gson and org.json for JSONObject fields by going through text. Reading parses one JSON
 * value into a Gson tree and rebuilds a JSONObject from its string; writing turns the JSONObject
 * into a string, parses that back into a Gson tree and streams the tree out.
 */
package app.json.adapter;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.internal.bind.TypeAdapters;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class JsonObjectAdapter extends TypeAdapter<JSONObject> {
    /**
     * Public and replaceable; it reads the incoming tree and also converts outgoing text.
     */
    public TypeAdapter<JsonElement> adapter = TypeAdapters.JSON_ELEMENT;

    /**
     * 读取（反序列化）
     *
     * @param reader
     * @return
     */
    @Override
    public JSONObject read(JsonReader reader) throws IOException {
        JsonElement jsonElement = adapter.read(reader);
        // Any other value, including JSON null, arrays and primitives, is still consumed in full
        // and then read as null.
        if (jsonElement.isJsonObject()) {
            try {
                return new JSONObject(jsonElement.toString());
            } catch (JSONException e) {
                // A parse failure is printed and the field reads as null, so the rest of the
                // deserialization carries on.
                e.printStackTrace();
            }
            return null;

        }
        return null;
    }

    /**
     * 写入（序列化）
     *
     * @param writer
     * @param value
     */
    @Override
    public void write(JsonWriter writer, JSONObject value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        adapter.write(writer, adapter.fromJson(value.toString()));
    }
}
