/*
 * Models one page of comments: PageInfo supplies the paging fields and data holds the comments.
 * Each comment has the author's name and avatar, text, image list, score, title and creation time,
 * the related product's id and image, and a reply with its own user name, content and time.
 */
package app.model;

import java.util.List;

public class CommentListResponse extends PageInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String avatar;
        private List<String> comment_images;
        private String content;
        private String create_time;
        /**
         * id, product_id and score are primitive ints, so a comment whose values were never set
         * reads 0 rather than null.
         */
        private int id;
        private int product_id;
        private String product_image;
        private String replay_user_name;
        private String reply_conent;
        private String reply_create_time;
        private int score;
        private String title;
        private String user_name;


        public String getAvatar() {
            return avatar;
        }

        /**
         * Returned as stored, not copied; null when no image list was set.
         */
        public List<String> getComment_images() {
            return comment_images;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getReplay_user_name() {
            return replay_user_name;
        }

        /**
         * Accessor names follow the field spellings, so reply_conent and replay_user_name keep
         * those spellings in their getters and setters.
         */
        public String getReply_conent() {
            return reply_conent;
        }

        public String getReply_create_time() {
            return reply_create_time;
        }

        /**
         * Boxes the int score into an Integer, so the result is never null.
         */
        public Integer getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setComment_images(List<String> comment_images) {
            this.comment_images = comment_images;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Takes an Integer and unboxes it into an int field, so a null argument throws
         * NullPointerException; setProduct_id and setScore behave the same way.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public void setProduct_id(Integer product_id) {
            this.product_id = product_id;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public void setReplay_user_name(String replay_user_name) {
            this.replay_user_name = replay_user_name;
        }

        public void setReply_conent(String reply_conent) {
            this.reply_conent = reply_conent;
        }

        public void setReply_create_time(String reply_create_time) {
            this.reply_create_time = reply_create_time;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
