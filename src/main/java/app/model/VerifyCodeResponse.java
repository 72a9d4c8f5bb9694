/*
 * Gson model of a code request's response; data is null when the response has none.
 */
package app.model;

/**
 * A mailed verification code: key identifies it when the code is sent back.
 */
public class VerifyCodeResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
