/*
 * Gson model of a captcha response; data is null when the response has no data member.
 */
package app.model;

/**
 * An image captcha: img is a data: URL of the picture, key identifies it when the code is sent back.
 */
public class CaptchaResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String key;

        public String getImg() {
            return img;
        }

        public String getKey() {
            return key;
        }
    }
}
