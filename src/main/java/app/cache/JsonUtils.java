/*
 * Parses JSON with the shared Gson instance from GsonProvider, into either a class or a full
 * generic Type.
 */
package app.cache;

import java.lang.reflect.Type;

import app.gson.GsonProvider;

public final class JsonUtils {

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GsonProvider.getGson().fromJson(json, classOfT);
    }

    public static <T> T fromJsonType(String json, Type typeOfT) {
        // Null input or a null type returns null before Gson is ever called.
        if (json == null || typeOfT == null) {
            return null;
        }
        return GsonProvider.getGson().fromJson(json, typeOfT);
    }


}
