/*
 * Models a list of goods entries, each with a name, image, prices, discount rate, label, count,
 * ids and a collected flag. The outer list is kept in a field named data but is read and written
 * through the goods_list accessors. Each entry's name passes through
 * CommonUtils.decodeHtmlEntities on every read, while the setter stores the given text unchanged.
 * The collected flag is held as an Integer and exposed as a Boolean.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

import app.cache.CommonUtils;

public class GoodsListResponse {



    private List<GoodsListBean> data;

    public List<GoodsListBean> getGoods_list() {
        return data;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.data = goods_list;
    }

    /**
     * Entries are Serializable while the enclosing response is not, so a single entry can be
     * written with Java serialization but the whole response cannot.
     */
    public static class GoodsListBean implements Serializable {

        private String product_name;
        private String image;
        private Integer collect;
        private String discount_rate;
        private String label;
        private String value;
        private String sale_price;
        private Integer number;
        private Integer goods_id;
        private Integer id;
        private String original_price;



        public Integer getGoods_id() {
            return goods_id;
        }

        /**
         * The stored product_name is never altered. The decode call runs on every read, and its
         * result is what callers see.
         */
        public String getGoods_name() {
            return CommonUtils.decodeHtmlEntities(product_name);
        }

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public Boolean getIs_collection() {
            // A collect value that was never set or was absent from the parsed data reads as
            // false; any nonzero value reads as true.
            return collect != null && collect != 0;
        }

        public String getLabel() {
            return label;
        }

        public Integer getNumber() {
            return number;
        }

        public String getOriginal_price() {
            return original_price;
        }



        /**
         * Returns the discount_rate field, which setRate writes.
         */
        public String getRate() {
            return discount_rate;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getValue() {
            return value;
        }

        public void setGoods_id(Integer goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.product_name = goods_name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_collection(Boolean is_collection) {
            // Maps true to 1 and false to 0, so getIs_collection returns what was set. A null
            // argument throws NullPointerException when it is unboxed.
            this.collect=is_collection? 1 : 0;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }


        public void setRate(String rate) {
            this.discount_rate = rate;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
