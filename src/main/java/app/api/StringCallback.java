/*
 * Receives a response as raw text and ties the request lifecycle to an optional ResultCallback,
 * showing and dismissing the loading dialog and toasts along the way. onRequestStart shows loading
 * and calls onBefore, onResponse parses the text by callback subtype and calls onSuccess or
 * onError, onRequestFinished dismisses loading and calls onAfter, and onRequestError toasts and
 * calls onError. Every lifecycle method returns at once when the context is null or is an Activity
 * that is finishing, so no dialog, toast or hook runs for a closing screen.
 */
package app.api;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.CommonUtils;
import app.cache.JsonUtils;
import app.cache.LoadingDialogs;
import app.cache.ToastHelper;

import app.callback.ResponseCallback;

/**
 * 自定义Callback 为返回字符串
 */
public abstract class StringCallback<T> extends ResponseCallback<String> {
    private Context context;
    /**
     * When false, onRequestStart skips the loading dialog; the callback's onBefore still runs.
     */
    private boolean showLoading = true;
    /**
     * Only onRequestFinished honours this; the failure paths of extractBody and extractData
     * dismiss loading regardless.
     */
    private boolean dismissLoading = true;
    /**
     * When false, a failed request gives no toast, though the callback's onError still runs.
     */
    private boolean showNetworkError = true;
    /**
     * When false, a response the server marks as failed is dropped silently instead of toasting
     * its error text.
     */
    private boolean showErrorOnFailure = true;
    /**
     * May be null, as with the constructor that takes no callback; then onResponse returns without
     * parsing and the other hooks skip it.
     */
    private ResultCallback<?> callback;

    /**
     * 显示加载框
     */
    public StringCallback(Context context, ResultCallback<?> callback) {
        // Shows loading; all other flags keep their default of true.
        this(context, callback, true);
    }

    public StringCallback(Context context, ResultCallback<?> callback, boolean showLoading) {
        this(context, callback, showLoading, true);
    }

    /**
     * 自定义加载框
     */
    public StringCallback(Context context, ResultCallback<?> callback, boolean showLoading, boolean dismissLoading) {
        this.context = context;
        this.callback = callback;
        this.showLoading = showLoading;
        this.dismissLoading = dismissLoading;
    }

    /**
     * Leaves callback null, so responses reach no hook.
     */
    public StringCallback(Context context, boolean showLoading, boolean dismissLoading, boolean showNetworkError) {
        this.context = context;

        this.showLoading = showLoading;
        this.dismissLoading = dismissLoading;
        this.showNetworkError = showNetworkError;
    }

    public StringCallback(Context context, ResultCallback<?> callback, boolean showLoading, boolean dismissLoading, boolean showNetworkError) {
        this(context, callback, showLoading, dismissLoading, showNetworkError, true);
    }

    public StringCallback(Context context, ResultCallback<?> callback, boolean showLoading, boolean dismissLoading, boolean showNetworkError, boolean showErrorOnFailure) {
        this.context = context;
        this.callback = callback;
        this.showLoading = showLoading;
        this.dismissLoading = dismissLoading;
        this.showNetworkError = showNetworkError;
        this.showErrorOnFailure = showErrorOnFailure;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        // Reads the body fully as text; a body can be read this way only once.
        return response.body().string();
    }

    /**
     * 完成请求后的操作
     *
     * @param id
     */
    @Override
    public void onRequestFinished(int id) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // Runs before the dialog is dismissed and onAfter is called.
        super.onRequestFinished(id);
        if (dismissLoading)
            LoadingDialogs.dismissLoading();
        if (callback != null)
            callback.onAfter();
    }

    /**
     * 开始请求之前的操作
     *
     * @param request
     * @param id
     */
    @Override
    public void onRequestStart(Request request, int id) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        super.onRequestStart(request, id);
        if (showLoading)
            LoadingDialogs.showLoading();
        if (callback != null)
            callback.onBefore();
    }

    /**
     * 失败操作
     *
     * @param call
     * @param e
     * @param id
     */
    @Override
    public void onRequestError(Call call, Exception e, int id) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        if (showNetworkError)
            ToastHelper.showToastText("network anomaly");
        if (callback != null)
            callback.onError();
    }

    /**
     * 服务器错误信息
     */
    public static void showErrorMessage(JSONObject jsonObject) {
        try {
            // Checks error, then msg, then message; the first key present wins, and with none no
            // toast appears.
            if (jsonObject.has("error")) {
                ToastHelper.showToastText(jsonObject.getString("error"));
            } else if (jsonObject.has("msg")) {
                ToastHelper.showToastText(jsonObject.getString("msg"));
            } else if (jsonObject.has("message")) {

                ToastHelper.showToastText(jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String extractBody(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Succeeds on code 10200 or 1, or message success, returning the whole object. A
            // missing code makes getString throw, which is caught, so the method returns null.
            if (jsonObject.getString("code").equals("10200") || (jsonObject.has("message") && jsonObject.getString("message").equals("success")) || jsonObject.getString("code").equals("1")) {
                // HTML entities in the text are decoded before it is handed on for parsing.
                return CommonUtils.decodeHtmlEntities(jsonObject.toString());
            } else if (showErrorOnFailure) {
                showErrorMessage(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any failure, including a parse error, ends here with the dialog closed and null
        // returned, which onResponse turns into onError.
        LoadingDialogs.dismissLoading();
        return null;
    }
    public String extractData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only code 10200 counts here, unlike extractBody; e.g. {"code":"10200","data":[1,2]}
            // yields the text [1,2].
            if (jsonObject.getString("code").equals("10200")) {
                if (jsonObject.has("data")) {
                    return CommonUtils.decodeHtmlEntities(jsonObject.getString("data"));
                } else {
                    // A success code without data is still treated as failure.
                    if (showErrorOnFailure)
                        showErrorMessage(jsonObject);
                }
            } else if (showErrorOnFailure) {
                showErrorMessage(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadingDialogs.dismissLoading();
        return null;
    }

    /**
     * Extracts the result according to the callback type and passes the parsed value to the callback.
     *
     * @param response
     * @param id
     */
    @Override
    public void onResponse(String response, int id) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        String json;
        if (callback == null) return;
        // The callback's subtype picks the extractor: ObjectCallback gets the whole object,
        // ListCallback only its data, and any other ResultCallback gets null and so onError.
        if (callback instanceof ObjectCallback) {
            json = extractBody(response);
        } else if (callback instanceof ListCallback) {
            json = extractData(response);
        } else {
            json = null;
        }
        if (json != null) {
            // A raw type lets the parsed value, built from the callback's own getType, be passed
            // to onSuccess despite the wildcard.
            ResultCallback rawCallback = callback;
            rawCallback.onSuccess(JsonUtils.fromJsonType(json, rawCallback.getType()));
        } else
            callback.onError();
    }


}
