/*
 * Static holder of the shared OkHttpClient, plus factories for request builders; each call to f()
 * or g() returns a new builder.
 */
package app.http;

import okhttp3.OkHttpClient;

import app.request.GetRequest;
import app.request.PostRequest;

/**
 * Entry point of every request: f() starts a GET (or, with a file, a multipart upload), g() a POST of a text
 * body. All requests go through the one OkHttpClient given to initClient.
 */
public final class HttpClient {

    /**
     * getClient returns null until initClient has run, and a second call to initClient replaces
     * the client.
     */
    private static OkHttpClient client;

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
     * The client given to initClient.
     */
    public static OkHttpClient getClient() {
        return client;
    }
}
