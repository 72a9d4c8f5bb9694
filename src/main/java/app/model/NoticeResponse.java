/*
 * Gson model of notices in a top-level data array of titled entries. It does not extend
 * BaseResponse.
 */
package app.model;

import java.util.List;

/**
 * Notices of one mark.
 */
public class NoticeResponse {
    private List<NoticeListBean> data;

    public List<NoticeListBean> getData() {
        return data;
    }

    public static class NoticeListBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
