/*
 * Holds a URL, a media type and a text body, all set by chained calls. c() then wraps them in a
 * RequestCall that posts the text.
 */
package app.request;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a POST whose body is the given text, of the given media type.
 */
public class PostRequest {

    private String url;
    private MediaType mediaType;
    private String content;

    public PostRequest b(String url) {
        this.url = url;
        return this;
    }

    public PostRequest e(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostRequest d(String content) {
        this.content = content;
        return this;
    }

    public RequestCall c() {
        // Reads all three fields at call time, so set the URL, the media type and the content
        // before calling c().
        return new RequestCall(new Request.Builder().url(url).post(RequestBody.create(mediaType, content)).build());
    }
}
