/*
 * Holds paging counters as text and hands them out as Integers. Each getter parses its string only
 * when CommonUtils.isDecimal accepts it and returns 0 otherwise, and each setter stores the
 * Integer's toString form.
 */
package app.model;

import app.cache.CommonUtils;

public class PageInfo{

    private String current_page;
    private String last_page;
    private String per_page;
    private String total;

    public Integer getCurrent_page() {
        return CommonUtils.isDecimal(current_page)?Integer.parseInt(current_page):0;
    }

    public Integer getLast_page() {
        return CommonUtils.isDecimal(last_page)?Integer.parseInt(last_page):0;
    }

    public Integer getPer_page() {
        return CommonUtils.isDecimal(per_page)?Integer.parseInt(per_page):0;
    }

    /**
     * A null argument throws NullPointerException at toString, and the other setters do the same.
     */
    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page.toString();
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page.toString();
    }

    public void setPer_page(Integer per_page) {
        this.per_page = per_page.toString();
    }
    public Integer getTotal() {
        return CommonUtils.isDecimal(total)?Integer.parseInt(total):0;
    }

    public void setTotal(Integer total) {
        this.total = total.toString();
    }

}
