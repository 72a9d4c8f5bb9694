/*
 * Holds one page of articles read from JSON. The outer object carries the paging figures and a
 * list of DataBean entries, and each entry nests a list of Category tags. Gson fills the fields by
 * name, so each field name must match its JSON key, or carry a SerializedName as abstractX does.
 * The getters and setters only pass those fields through.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticlePage extends BaseResponse {

    /**
     * The current page and page size are kept as text while last_page is an Integer, so callers
     * comparing pages must parse these two first. A key missing from the JSON leaves its field
     * null.
     */
    private String current_page;
    /**
     * Entries of this page in the order the JSON lists them; null when the key is absent, so check
     * before iterating.
     */
    private List<DataBean> data;
    /**
     * An Integer rather than text, so it can be null and must be unboxed with care.
     */
    private Integer last_page;
    private String per_page;

    public String getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    /**
     * One article entry, whose fields map one to one onto JSON keys and carry no logic of their
     * own.
     */
    public static class DataBean {

        // The JSON key "abstract" is a Java keyword, so the field is mapped explicitly.
        @SerializedName("abstract")
        private String abstractX;
        private Integer id;
        /**
         * is_top is text, not a boolean, so callers must compare its string form.
         */
        private String is_top;
        private String keyword;
        /**
         * release_time is text, and any date parsing is left to callers.
         */
        private String release_time;
        private String source_url;
        private String static_url;
        private Integer thumbnail_id;
        private String thumbnail_url;
        private String title;
        /**
         * update_time is numeric while release_time is text, so the two times need different
         * handling.
         */
        private Integer update_time;
        /**
         * The album, annex, audio and video lists leave their element type open, so their elements
         * arrive as untyped objects that callers must cast or inspect.
         */
        private List<?> album;
        private List<?> annex;
        private List<?> audio;
        /**
         * The one list in the entry with a typed element.
         */
        private List<Category> category;
        private String content;
        private List<?> video;

        /**
         * Returns the value Gson read from the JSON key abstract.
         */
        public String getAbstractX() {
            return abstractX;
        }

        public List<?> getAlbum() {
            return album;
        }

        public List<?> getAnnex() {
            return annex;
        }

        public List<?> getAudio() {
            return audio;
        }

        public List<Category> getCategory() {
            return category;
        }

        public String getContent() {
            return content;
        }

        public Integer getId() {
            return id;
        }

        public String getIs_top() {
            return is_top;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getRelease_time() {
            return release_time;
        }

        public String getSource_url() {
            return source_url;
        }

        public String getStatic_url() {
            return static_url;
        }

        public Integer getThumbnail_id() {
            return thumbnail_id;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public String getTitle() {
            return title;
        }

        public Integer getUpdate_time() {
            return update_time;
        }

        public List<?> getVideo() {
            return video;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public void setAlbum(List<?> album) {
            this.album = album;
        }

        public void setAnnex(List<?> annex) {
            this.annex = annex;
        }

        public void setAudio(List<?> audio) {
            this.audio = audio;
        }

        public void setCategory(List<Category> category) {
            this.category = category;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }

        public void setStatic_url(String static_url) {
            this.static_url = static_url;
        }

        public void setThumbnail_id(Integer thumbnail_id) {
            this.thumbnail_id = thumbnail_id;
        }

        public void setThumbnail_url(String thumbnail_url) {
            this.thumbnail_url = thumbnail_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdate_time(Integer update_time) {
            this.update_time = update_time;
        }

        public void setVideo(List<?> video) {
            this.video = video;
        }

        /**
         * A single id and text pair from an article's category list; either field is null if its
         * key is absent.
         */
        public static class Category {

            private Integer id;
            private String text;

            public Integer getId() {
                return id;
            }

            public String getText() {
                return text;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
