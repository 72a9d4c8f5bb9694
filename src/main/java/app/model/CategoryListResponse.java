/*
 * Gson model of a category list: a top-level data array of items, each with an id, a name and an
 * image.
 */
package app.model;

import java.util.List;

/**
 * Categories of one gender.
 */
public class CategoryListResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Integer, so a missing id reads as null rather than 0.
         */
        private Integer id;
        private String name;
        private String image;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
