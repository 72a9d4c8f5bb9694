/*
 * Holds a page of wishlist entries whose accessor names differ from the stored field names. The
 * list is read through getWishlist. Each WishlistBean exposes product_id, wish_id, image and
 * sale_price as goods id, id, images and r price. The only logic is in getGoods_name, which passes
 * the stored name through CommonUtils.decodeHtmlEntities on every read.
 */
package app.model;

import java.util.List;

import app.cache.CommonUtils;

public class WishlistResponse extends PageInfo{
    private List<WishlistBean> data;

    public List<WishlistBean> getWishlist() {
        return data;
    }

    public void setWishlist(List<WishlistBean> data) {
        this.data = data;
    }

    public static class WishlistBean {
        private String  image;
        private String original_price;
        /**
         * The int fields default to 0 when never set, so a 0 id cannot be told apart from a
         * missing one.
         */
        private int product_id;
        private String product_name;
        private String rate;
        private String sale_price;
        private int wish_id;

        public int getGoods_id() {
            return product_id;
        }

        /**
         * Decoding happens on read, not on write. setGoods_name keeps the raw text, so a name set
         * and then read back can differ from what was passed in.
         */
        public String getGoods_name() {
            return CommonUtils.decodeHtmlEntities(product_name);
        }

        public int getId() {
            return wish_id;
        }

        public String getImages() {
            return image;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getR_price() {
            return sale_price;
        }

        public String getRate() {
            return rate;
        }

        public void setGoods_id(int product_id) {
            this.product_id = product_id;
        }

        public void setGoods_name(String product_name) {
            this.product_name = product_name;
        }

        public void setId(int wish_id) {
            this.wish_id = wish_id;
        }

        public void setImages(String image) {
            this.image = image;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setR_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
