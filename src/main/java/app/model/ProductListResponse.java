/*
 * Wraps a product listing reply: a BaseResponse subclass whose data holds one page of Product
 * items and a PageBean. The PageBean carries the current page, a total and a page URL, all stored
 * and returned as given.
 */
package app.model;

import java.util.List;

public class ProductListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PageBean page;
        /**
         * The products of the current page; null until setProduct is called.
         */
        private List<Product> product;

        public PageBean getPage() {
            return page;
        }

        public List<Product> getProduct() {
            return product;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public void setProduct(List<Product> product) {
            this.product = product;
        }

        public static class PageBean {

            /**
             * Plain ints, so an unset current page or total reads as 0 rather than null.
             */
            private int current_page;
            private int total;
            private String page_url;

            public int getCurrent_page() {
                return current_page;
            }

            public String getPage_url() {
                return page_url;
            }

            public int getTotal() {
                return total;
            }

            public void setCurrent_page(int current_page) {
                this.current_page = current_page;
            }

            public void setPage_url(String page_url) {
                this.page_url = page_url;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }


    }
}
