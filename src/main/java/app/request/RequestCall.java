/*
 * Sends one built OkHttp request through the shared client and relays its progress to a
 * ResponseCallback. The order is start, then either response or error, then finished. Parsing runs
 * on the network thread, while every hook call is moved to the main thread through ThreadUtils.
 */
package app.request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import com.blankj.utilcode.util.ThreadUtils;

import app.callback.ResponseCallback;
import app.http.HttpClient;

/**
 * A built request, sent by b(callback) on the OkHttp threads; the callback's hooks run on the main thread.
 */
public class RequestCall {

    /**
     * The same id 0 goes to every hook, so callbacks cannot tell calls apart by it.
     */
    private static final int ID = 0;
    private final Request request;

    /**
     * Package-private, so only the builders in this package create calls.
     */
    RequestCall(Request request) {
        this.request = request;
    }

    public <T> void b(final ResponseCallback<T> callback) {
        ThreadUtils.runOnUiThread(() -> callback.onRequestStart(request, ID));
        HttpClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Parsing runs off the main thread. Any exception it throws takes the error
                    // path, so the error and finished hooks run instead of the response hook.
                    final T result = callback.parseNetworkResponse(response, ID);
                    ThreadUtils.runOnUiThread(() -> {
                        callback.onResponse(result, ID);
                        callback.onRequestFinished(ID);
                    });
                } catch (Exception e) {
                    fail(callback, call, e);
                } finally {
                    // The response is closed after parsing returns, so parseNetworkResponse must
                    // read everything it needs from the body before returning.
                    response.close();
                }
            }
        });
    }

    private static void fail(ResponseCallback<?> callback, Call call, Exception e) {
        ThreadUtils.runOnUiThread(() -> {
            callback.onRequestError(call, e, ID);
            callback.onRequestFinished(ID);
        });
    }
}
