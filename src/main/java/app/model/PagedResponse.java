/*
 * Holds one page of comment entries together with paging fields and a CommentB summary of the
 * scores. current_page and per_page are strings while last_page and total are ints, so comparing
 * the current page with the last one needs parsing first.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also serializes comment and the data list, so the list and its
 * elements must be serializable when not null.
 */
public class PagedResponse implements Serializable {

    private CommentB comment;
    private String current_page;
    /**
     * last_page and total default to 0 until set.
     */
    private int last_page;
    private String per_page;
    private int total;
    /**
     * Null until setData runs; the list reference is stored, not copied.
     */
    private List<CommentListResponse.DataBean> data;

    public CommentB getComment() {
        return comment;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public List<CommentListResponse.DataBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setComment(CommentB comment) {
        this.comment = comment;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setData(List<CommentListResponse.DataBean> data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Score summary: a total count, an average kept as text, and five int fields score_1 to
     * score_5, each 0 until set; count is not checked against their sum.
     */
    public static class CommentB implements Serializable {

        private int count;
        /**
         * Kept as text and never recomputed from the five score fields.
         */
        private String average_score;
        private int score_1;
        private int score_2;
        private int score_3;
        private int score_4;
        private int score_5;

        public int getCount() {
            return count;
        }

        public String getAverage_score() {
            return average_score;
        }

        public int getScore_1() {
            return score_1;
        }

        public int getScore_2() {
            return score_2;
        }

        public int getScore_3() {
            return score_3;
        }

        public int getScore_4() {
            return score_4;
        }

        public int getScore_5() {
            return score_5;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setAverage_score(String average_score) {
            this.average_score = average_score;
        }

        public void setScore_1(int score_1) {
            this.score_1 = score_1;
        }

        public void setScore_2(int score_2) {
            this.score_2 = score_2;
        }

        public void setScore_3(int score_3) {
            this.score_3 = score_3;
        }

        public void setScore_4(int score_4) {
            this.score_4 = score_4;
        }

        public void setScore_5(int score_5) {
            this.score_5 = score_5;
        }
    }
}
