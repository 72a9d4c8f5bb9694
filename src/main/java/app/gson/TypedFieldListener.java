/*
 * Callback that receives a field's type token, its name and the JSON token read for it.
 */
package app.gson;

import com.google.gson.stream.JsonToken;

import com.google.gson.reflect.TypeToken;

public interface TypedFieldListener {
	/**
	 * 回调方法
	 *
	 */
	public void onField(TypeToken<?> fieldInfo, String fieldName, JsonToken token);
}
