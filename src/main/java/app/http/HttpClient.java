package app.http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

import app.request.GetRequest;
import app.request.PostRequest;

/**
 * Entry point of every request: f() starts a GET (or, with a file, a multipart upload), g() a POST of a text
 * body. All requests go through the one OkHttpClient given to initClient.
 */
public final class HttpClient {

    private static volatile OkHttpClient client;

    private HttpClient() {}

    public static GetRequest f() {
        return new GetRequest();
    }

    public static PostRequest g() {
        return new PostRequest();
    }

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * The client given to initClient; a plain one when none was given.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClient.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    /**
     * Runs the task on the main thread: at once when already there, else posted in order.
     */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
