package app.model.wrapper;

import app.model.BrandResponse;
import app.model.CategoryResponse;
import app.model.CategoryResponse2;
import app.model.SeriesResponse;

/**
 * Each constructor sets one flag and at most one payload. Every other field keeps its default, so
 * the unset payload getters return null and the unset flags return false.
 */
public class DataEvent {
    private boolean expanded = false;

    public DataEvent(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isReset() {
        return expanded;
    }

    private boolean checked = false;

    public boolean isLoaded() {
        return checked;
    }

    private SeriesResponse categoryBean;
    private CategoryResponse2 shopInfo;
    private CategoryResponse productInfo;
    private BrandResponse.DataBean orderData;

    public BrandResponse.DataBean getBrands() {
        return orderData;
    }

    public SeriesResponse getSeries() {
        return categoryBean;
    }

    public CategoryResponse2 getCategories() {
        return shopInfo;
    }

    public CategoryResponse getStyles() {
        return productInfo;
    }

    /**
     * Sets only checked and shopInfo; expanded stays false.
     */
    public DataEvent(boolean checked, CategoryResponse2 shopInfo) {
        this.checked = checked;
        this.shopInfo = shopInfo;
    }

    public DataEvent(boolean checked, SeriesResponse categoryBean) {
        this.checked = checked;
        this.categoryBean = categoryBean;
    }

    public DataEvent(boolean checked, BrandResponse.DataBean orderData) {
        this.checked = checked;
        this.orderData = orderData;
    }
}
