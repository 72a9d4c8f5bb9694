/*
 * Gson model of a login or sign-up response. data is null when the response carries none, so
 * callers must check it before reading the token.
 */
package app.model;

/**
 * The session of a login or sign-up: sent back as "token_type token" in the Authorization header.
 */
public class LoginResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String token_type;

        public String getToken() {
            return token;
        }

        public String getToken_type() {
            return token_type;
        }
    }
}
