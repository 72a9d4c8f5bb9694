/*
 * Gson model of an ad response. The ads sit two levels down, in data.data, and each has display
 * text, an image, a link and a type.
 */
package app.model;

import java.util.List;

/**
 * Ads of one position.
 */
public class AdResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the response has no inner data member. The outer getData is null when there is
         * no outer member either, so callers must check both levels.
         */
        private List<AdListBean> data;

        public List<AdListBean> getData() {
            return data;
        }

        public static class AdListBean {
            private String title;
            private String image;
            private String link;
            private String type;
            private String anchor_text;
            private String copywriting;

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }

            public String getType() {
                return type;
            }

            public String getAnchor_text() {
                return anchor_text;
            }

            public String getCopywriting() {
                return copywriting;
            }
        }
    }
}
