/*
 * Tracks one search entry: its text, a selected flag, paging state and the results loaded so far.
 */
package app.model;

import java.util.ArrayList;

public class SearchPage {
    private String content;
    private boolean selected;
    private int page = 1;
    /**
     * Holds 999 until setTotalPage is called; page starts at 1.
     */
    private int totalPage = 999;

    /**
     * Starts empty, so getList returns null only if setList was given null; setList swaps the
     * reference rather than adding to it.
     */
    private ArrayList<CommentListResponse.DataBean> list = new ArrayList<>();

    public SearchPage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<CommentListResponse.DataBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setList(ArrayList<CommentListResponse.DataBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
