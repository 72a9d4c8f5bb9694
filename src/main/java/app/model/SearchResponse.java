/*
 * Gson model of search results: three lists keyed products, brands and series. It also holds
 * ArrayBean, a row type the app builds to show all three as one list with section headers.
 */
package app.model;

import java.util.List;

/**
 * Search results by kind: products, brands and series.
 */
public class SearchResponse {
    /**
     * Each list is null when its key is missing from the response.
     */
    private List<ProductBean> products;
    private List<BrandBean> brands;
    private List<SeriesBean> series;

    public List<ProductBean> getProducts() {
        return products;
    }

    public List<BrandBean> getBrands() {
        return brands;
    }

    public List<SeriesBean> getSeries() {
        return series;
    }

    public static class ProductBean {
        /**
         * Each kind names its id differently: product_id here, brand_id for brands, and plain id
         * for series.
         */
        private int product_id;
        private String product_name;

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }
    }

    public static class BrandBean {
        private int brand_id;
        private String brand_name;

        public int getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }
    }

    public static class SeriesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One row of the result list: type 0 is a result (or a "none" line), 1 to 3 the brand, series and product
     * section headers.
     */
    public static class ArrayBean {
        /**
         * No field of SearchResponse holds this type, so it is never read from JSON; it is only
         * built in code.
         */
        private final int type;
        private final String title;
        private final String content;
        private final int id;

        public ArrayBean(int type, String title, String content, int id) {
            this.type = type;
            this.title = title;
            this.content = content;
            this.id = id;
        }

        public ArrayBean(String title, String content, int id) {
            // Shorthand for a result row: new ArrayBean("title", "text", 5) gives type 0.
            this(0, title, content, id);
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }
    }
}
