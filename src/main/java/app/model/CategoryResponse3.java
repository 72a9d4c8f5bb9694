/*
 * Gson model of article categories. It does not extend BaseResponse, so no code or message is
 * read, and id reads as 0 when absent.
 */
package app.model;

import java.util.List;

/**
 * Article categories.
 */
public class CategoryResponse3 {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
