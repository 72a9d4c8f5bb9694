/*
 * Gson model of FAQ entries in a top-level data array. Each entry also carries its unfolded state
 * for the list that shows it.
 */
package app.model;

import java.util.List;

/**
 * Questions of one help category.
 */
public class FaqResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        /**
         * Whether the answer is unfolded on screen; not part of the response.
         */
        private transient boolean open;

        public boolean isOpen() {
            return open;
        }

        /**
         * This flag lives only in memory and starts false on each item, which is Java's default
         * for a boolean field.
         */
        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
