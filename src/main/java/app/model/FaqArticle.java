/*
 * Plain holder for one FAQ article: its title, body content, category id and name, and a search
 * description, keywords and a static URL. Each value is stored and returned unchanged.
 */
package app.model;

/**
 * 文档详情
 */
public class FaqArticle {
    private String category_name;
    private String content;
    /**
     * Boxed, so a missing category id stays null instead of reading as 0.
     */
    private Integer fqa_category_id;
    /**
     * Held as text while the category id is numeric, so article ids compare as strings.
     */
    private String id;
    private String seo_desc;
    private String seo_keywords;
    private String static_url;
    private String title;

    public String getCategory_name() {
        return category_name;
    }

    public String getContent() {
        return content;
    }

    public Integer getFqa_category_id() {
        return fqa_category_id;
    }

    public String getId() {
        return id;
    }

    public String getSeo_desc() {
        return seo_desc;
    }

    public String getSeo_keywords() {
        return seo_keywords;
    }

    public String getStatic_url() {
        return static_url;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFqa_category_id(Integer fqa_category_id) {
        this.fqa_category_id = fqa_category_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSeo_desc(String seo_desc) {
        this.seo_desc = seo_desc;
    }

    public void setSeo_keywords(String seo_keywords) {
        this.seo_keywords = seo_keywords;
    }

    public void setStatic_url(String static_url) {
        this.static_url = static_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
