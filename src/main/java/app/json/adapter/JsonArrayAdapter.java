/*
 * Bridges Gson and org.json for JSONArray fields by going through text. Reading parses one JSON
 * value into a Gson tree and rebuilds a JSONArray from its string; writing turns the JSONArray
 * into a string, parses that back into a Gson tree and streams the tree out.
 */
package app.json.adapter;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.internal.bind.TypeAdapters;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

public class JsonArrayAdapter extends TypeAdapter<JSONArray> {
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
    public JSONArray read(JsonReader reader) throws IOException {
        JsonElement jsonElement = adapter.read(reader);
        // Any other value, including JSON null, objects and primitives, is still consumed in full
        // and then read as null.
        if (jsonElement.isJsonArray()) {
            try {
                return new JSONArray(jsonElement.toString());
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
    public void write(JsonWriter writer, JSONArray value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        adapter.write(writer, adapter.fromJson(value.toString()));
    }
}
