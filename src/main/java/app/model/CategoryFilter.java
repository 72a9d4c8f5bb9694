/*
 * Plain mutable holder for a category filter's title and its classify, series and brand
 * identifiers, all kept as strings and set together by the constructor.
 */
package app.model;

public class CategoryFilter {
    private String title;
    private String classify_id;
    private String series_id;
    /**
     * This is the only camelCase field; its accessors are getBrandId and setBrandId.
     */
    private String brandId;

    /**
     * Arguments are assigned in declaration order, with brandId last after series_id.
     */
    public CategoryFilter(String title, String classify_id, String series_id,String brandId) {
        this.title = title;
        this.classify_id = classify_id;
        this.series_id = series_id;
        this.brandId = brandId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getTitle() {
        return title;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
