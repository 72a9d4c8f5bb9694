package app.gson;

import com.google.gson.stream.JsonToken;

import app.gson.meta.FieldInfo;

/**
 * Receives each field as it is read, with the token found for it.
 */
public interface TypedFieldListener {
	/**
	 * 回调方法
	 *
	 */
	public void onField(FieldInfo<?> fieldInfo, String fieldName, JsonToken token);
}
