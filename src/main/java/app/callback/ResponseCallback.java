/*
 * Abstract base for request callbacks. Subclasses must supply the parsing and both outcome hooks,
 * while the start and finish hooks are optional no-ops.
 */
package app.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hooks of one request. parseNetworkResponse runs on the OkHttp thread; the others run on the main thread:
 * onRequestStart first, then onResponse or onRequestError, then onRequestFinished.
 */
public abstract class ResponseCallback<T> {

    public void onRequestStart(Request request, int id) {
    }

    public void onRequestFinished(int id) {
    }

    /**
     * Must not touch views, since it runs off the main thread.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws IOException;

    public abstract void onRequestError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
