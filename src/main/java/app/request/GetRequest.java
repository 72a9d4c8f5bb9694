/*
 * Collects a URL, headers, parameters and an optional file through chained calls, then e() turns
 * them into a RequestCall. Headers and parameters are kept as key-value pairs in lists, so their
 * order and any duplicates carry into the built request. Only whether c() set a file decides if
 * e() builds a query-string GET or a multipart POST.
 */
package app.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a GET with query parameters, in the order they are added (a key may repeat). With a file added it
 * builds a multipart POST instead, the parameters going as form fields.
 */
public class GetRequest {

    private String url;
    private final List<String[]> headers = new ArrayList<>();
    private final List<String[]> params = new ArrayList<>();
    private String fileField;
    private String fileName;
    private File file;

    /**
     * Must be set before e(), which parses it with HttpUrl.get and throws on a URL it cannot
     * parse.
     */
    public GetRequest b(String url) {
        this.url = url;
        return this;
    }

    /**
     * Adds a header.
     */
    public GetRequest a(String key, String value) {
        headers.add(new String[]{key, value});
        return this;
    }

    /**
     * Adds a parameter; an empty key means "leave this parameter out".
     */
    public GetRequest d(String key, String value) {
        // A null key is dropped as well. A null value is not filtered and is stored with its key.
        if (key != null && !key.isEmpty()) {
            params.add(new String[]{key, value});
        }
        return this;
    }

    /**
     * Adds every entry, walking entrySet so that the repeated keys of an IdentityHashMap all go out.
     */
    public GetRequest f(Map<String, String> map) {
        // Entries go in the map's iteration order, each through d(), so empty keys are dropped
        // here too.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            d(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Adds a file part, which makes this request a multipart upload.
     */
    public GetRequest c(String name, String filename, File file) {
        // A second call replaces the first, so at most one file part is ever sent.
        this.fileField = name;
        this.fileName = filename;
        this.file = file;
        return this;
    }

    public RequestCall e() {
        Request.Builder builder = new Request.Builder();
        for (String[] header : headers) {
            builder.addHeader(header[0], header[1]);
        }
        // Without a file, each parameter becomes a query parameter appended to the parsed URL, for
        // example d("page","2") then d("page","3") gives ?page=2&page=3.
        if (file == null) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (String[] param : params) {
                urlBuilder.addQueryParameter(param[0], param[1]);
            }
            return new RequestCall(builder.url(urlBuilder.build()).get().build());
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] param : params) {
            body.addFormDataPart(param[0], param[1]);
        }
        // Guesses the MIME type from the file name's extension, for example photo.jpg gives
        // image/jpeg. An unknown extension gives null, which is why octet-stream is the fallback.
        String type = URLConnection.guessContentTypeFromName(fileName);
        body.addFormDataPart(fileField, fileName,
                RequestBody.create(MediaType.get(type != null ? type : "application/octet-stream"), file));
        // The multipart POST uses the URL as given, so the parameters travel only in the body and
        // not in the query.
        return new RequestCall(builder.url(url).post(body.build()).build());
    }
}
