package app.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.MainActivity;
import app.ui.RegisterActivity;

import app.cache.ActivityStack;
import app.cache.ApiUrls;
import app.cache.AppConstants;
import app.cache.AppPrefs;
import app.cache.CommonUtils;
import app.cache.LoadingDialogs;
import app.cache.ToastHelper;

/**
 * Custom HTTP interceptor that is used to intercept and parse responses from http requests.
 * <p>
 * The interceptor provides a common logic point for handling http responses and overriding any modifications that
 * need to be made before  sending a http request and after receiving a successful response.
 */
public class ApiInterceptor implements Interceptor {


    private Context context;


    /**
     * Initializes the interceptor injecting context.
     *
     * @param context the current context
     */
    public ApiInterceptor(final Context context) {
        this.context = context;
    }


    /**
     * Replaces the base url with the fallback url when one is set, adds the common headers
     * and the authorization token, then executes the request.
     *
     * @param chain the interceptor chain from which we build a new call
     * @return the modified response
     */
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Request originalRequest = chain.request();
        Request finalRequest = originalRequest;
        String method = originalRequest.method();
        String url = originalRequest.url().toString();

        // The fallback applies only when it is non-empty and differs from the base URL, and only
        // to URLs that contain the base URL; other hosts pass through unchanged.
        if (!ApiUrls.baseUrl.equals(ApiUrls.fallbackUrl) && !ApiUrls.fallbackUrl.equals("")) {
            if (url.contains(ApiUrls.baseUrl)) {
                url = url.replace(ApiUrls.baseUrl, ApiUrls.fallbackUrl);
            }
        }
        // This map is never filled here, so the copy loop below adds no extra form fields.
        Map<String,String> items = new HashMap<>();
        if ("GET".equals(method)) {
            // Payment requests never carry the Authorization header, even when a token is stored.
            if (!AppConstants.authToken.equals("") && !url.contains(ApiUrls.paymentBaseUrl)) {
                finalRequest = buildGetRequest(originalRequest, url, AppConstants.authToken);
            } else {
                finalRequest = buildGetRequest(originalRequest, url, "");
            }
        } else if ("POST".equals(method)) {// If the request is a POST request, add headers and build a new request
            RequestBody requestbody = originalRequest.body();
            // Only form bodies are rebuilt field by field; other POST bodies, such as JSON or
            // multipart, are sent as they are.
            if (requestbody instanceof FormBody) {
                FormBody formBody = (FormBody) requestbody;
                FormBody.Builder builder = new FormBody.Builder();
                for (int i = 0; i < formBody.size(); i++) {
                    builder.add(formBody.name(i), formBody.value(i));
                }
                for (Map.Entry<String, String> entry : items.entrySet()) {

                    builder.add(entry.getKey(), entry.getValue());
                }
                requestbody = builder.build();
            }
            // Any method other than GET or POST keeps the original request, so it gets neither the
            // fallback URL nor the common headers.
            finalRequest = buildPostRequest(originalRequest, url.contains(ApiUrls.paymentBaseUrl) ? "" : AppConstants.authToken, url, requestbody);
        }
        // The Authorization header is stripped from the logged copy only; the request that is sent
        // still carries it.
        LogUtils.i(finalRequest.method() + "\n"
                + finalRequest.url() + "\n"
                + bodyToString(finalRequest.body()) + "\n"
                + finalRequest.headers().newBuilder().removeAll("Authorization").build());
        return executeAndHandle(context, chain, finalRequest);
    }

    /**
     * Creates a new GET {@link Request} with the passed URL and the common headers.
     *
     * @param originalRequest the original request
     * @param url             the final url that needs to be applied
     * @param token           the authorization token, may be empty
     * @return the new request with the new url
     */
    private Request buildGetRequest(Request originalRequest, String url, String token) {

        return addCommonHeaders(originalRequest, token)
                .url(url)
                .build();
    }

    private Request buildPostRequest(Request originalRequest, String token, String url, RequestBody body) {

        return addCommonHeaders(originalRequest, token)
                .url(url)
                .post(body)
                .build();
    }

    private Request.Builder addCommonHeaders(Request originalRequest, String token) {
        Request.Builder builder = originalRequest.newBuilder();

        builder.addHeader("dlang", AppConstants.defaultChannel)
                .addHeader("device", "android")
                .addHeader("system", AppConstants.currencySymbol)
                .addHeader("User-Agent", AppConstants.countryCode)
                .addHeader("password", "")
                .addHeader("promotion-code", AppConstants.sortOrder)
                .addHeader("referral-code", AppConstants.token)
                .addHeader("time-zone", AppConstants.language);

        // "v" and "currency" are added together, and only when the caller did not set "v" itself;
        // a caller-set "v" also suppresses the default currency.
        if (originalRequest.headers().get("v") == null) {
            builder.addHeader("v", "1");
            builder.addHeader("currency", AppConstants.currencyCode);
        }
        if (originalRequest.headers().get("klang") == null) {
            builder.addHeader("klang", AppConstants.languageCode);
        }
        // A null or empty token sends no Authorization header at all instead of an empty one.
        if (token != null && !token.isEmpty()) {
            builder.addHeader("Authorization", token);
        }
        return builder;
    }


    private Response executeAndHandle(Context context, Interceptor.Chain chain, Request finalRequest) {
        long timeStart;
        Response response = null;
        ResponseBody responseBody = null;
        JSONObject jsonObject;
        MediaType mediaType = null;
        String bodyText = null;
        try {
            timeStart = System.currentTimeMillis();
            response = chain.proceed(finalRequest);
            LogUtils.d("请求时间：" + (System.currentTimeMillis() - timeStart) + "     " + finalRequest.url());
            responseBody = response.body();
            if (responseBody == null) return null;
            mediaType = responseBody.contentType();
            // The body can be read only once, so the text is kept here and a new body is built
            // from it further down.
            bodyText = responseBody.string();
            jsonObject = new JSONObject(bodyText);
            int code = 0;
            if (jsonObject.has("code")) {
                String jsonCode = jsonObject.getString("code");
                if (CommonUtils.isNotEmpty(jsonCode)) {
                    // A numeric string code is rewritten as a JSON number, so "10200" reaches
                    // callers as 10200; a code that is not numeric throws NumberFormatException,
                    // which the catch below does not handle.
                    code = Integer.parseInt(jsonCode);
                    jsonObject.put("code", code);
                }
            }
            LogUtils.i(finalRequest.url().toString(), jsonObject.toString());
            // Clears the token and returns to the register screen
            if (code == 10120) {
                // The dialog, toast and screens are handled on the main thread; the response
                // itself goes on to the request's callback.
                String msg = "network anomaly";
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                } else if (jsonObject.has("message")) {
                    msg = jsonObject.getString("message");
                }
                final String expiredMsg = msg;
                new Handler(Looper.getMainLooper()).post(() -> {
                    LoadingDialogs.dismissLoading();
                    ToastHelper.showLongToastText(expiredMsg);
                    Intent loginIntent = new Intent(context, RegisterActivity.class);
                    ActivityStack.finishOtherActivities(MainActivity.class);
                    AppPrefs.setToken(context, "");
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(loginIntent);
                });
                LogUtils.i("layout :" + finalRequest.url() + "\n" + bodyToString(finalRequest.body()));
            }
            // The rebuilt body holds the normalized JSON, with the numeric code.
            responseBody = ResponseBody.create(mediaType, jsonObject.toString());
        } catch (JSONException | IOException e) {
            if (bodyText != null) {
                responseBody = ResponseBody.create(mediaType, bodyText);
                // For an HTML error page, only the text from the first "<!--" up to "#0" is
                // logged, and only when both markers are found in that order.
                if (bodyText.startsWith("<!DOCTYPE html>")) {
                    int startIndex = bodyText.indexOf("<!--");
                    int endIndex = bodyText.indexOf("#0");
                    if (startIndex != -1 && endIndex > startIndex) {
                        String result = bodyText.substring(startIndex, endIndex);
                        LogUtils.i(result);
                    } else {
                        LogUtils.i("html request error!");
                    }
                } else {
                    LogUtils.i(finalRequest.url().toString(), bodyText);
                }
            }
            e.printStackTrace();
        }

        // After a parse failure the body is rebuilt from the text as it was read.
        if (response != null) {
            response = response.newBuilder()
                    .body(responseBody)
                    .build();
        } else {
            // When proceed() itself failed, a made-up response with status 600 and JSON code
            // "10500" is returned, so callers get a parseable body instead of an exception.
            response = new Response.Builder()
                    .code(600)
                    .protocol(Protocol.HTTP_1_1)
                    .message("error!")
                    .body(ResponseBody.create(mediaType, "{\"code\":\"10500\",\"data\":[],\"message\":\"error!\"}"))
                    .request(chain.request())
                    .build();
        }
        return response;
    }


    /**
     * Writes the body into a buffer to read it as text, using the declared charset or UTF-8; a
     * null body gives "".
     */
    private String bodyToString(RequestBody body) {
        if (body != null) {
            Buffer buffer = new Buffer();
            try {
                body.writeTo(buffer);

            } catch (IOException e) {

                // A write failure is rethrown unchecked because intercept declares no checked
                // exceptions here.
                throw new RuntimeException(e);
            }
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            }
            if (charset != null) {
                return buffer.readString((charset));
            }
        }
        return "";
    }
}
