/*
 * Event object carrying either a reset flag or a loaded flag with one payload: series, categories
 * or brands. Each constructor fills only its own fields, so only the getter that matches the
 * constructor used returns a payload, and every field left unset stays false or null.
 */
package app.model.wrapper;

import app.model.BrandResponse;
import app.model.CategoryResponse;
import app.model.CategoryResponse2;
import app.model.SeriesResponse;

public class DataEvent {
    private boolean reset = false;

    /**
     * Reset form: loaded stays false and every payload getter returns null.
     */
    public DataEvent(boolean reset) {
        this.reset = reset;
    }

    public boolean isReset() {
        return reset;
    }

    private boolean loaded = false;

    public boolean isLoaded() {
        return loaded;
    }

    private SeriesResponse series;
    private CategoryResponse2 categories;
    private CategoryResponse styles;
    private BrandResponse.DataBean brands;

    public BrandResponse.DataBean getBrands() {
        return brands;
    }

    public SeriesResponse getSeries() {
        return series;
    }

    public CategoryResponse2 getCategories() {
        return categories;
    }

    public CategoryResponse getStyles() {
        return styles;
    }

    /**
     * Sets only loaded and categories; reset stays false.
     */
    public DataEvent(boolean loaded, CategoryResponse2 categories) {
        this.loaded = loaded;
        this.categories = categories;
    }

    /**
     * Sets only loaded and series; reset stays false and the other payloads stay null.
     */
    public DataEvent(boolean loaded, SeriesResponse series) {
        this.loaded = loaded;
        this.series = series;
    }

    /**
     * Sets only loaded and brands; reset stays false and the other payloads stay null.
     */
    public DataEvent(boolean loaded, BrandResponse.DataBean brands) {
        this.loaded = loaded;
        this.brands = brands;
    }
}
