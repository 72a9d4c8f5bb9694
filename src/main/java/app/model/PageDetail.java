/*
 * Mutable holder for a page's title and body content, exposed through plain getters and setters.
 */
package app.model;

public class PageDetail {


    private String content;
    private String page_title;


    public String getContent() {
        return content;
    }


    public String getPage_title() {
        return page_title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }


}
