/*
 * One product as listed, with its ids, name, quantity, price strings, image list, recommendation
 * flags and collection status. All of these are stored and returned as given. The only derived
 * read is the name, which goes through CommonUtils.decodeHtmlEntities on each call, while
 * setGoods_name keeps the raw text. The nested ImagesBean pairs an image URL with a name.
 */
package app.model;

import java.util.List;

import app.cache.CommonUtils;

public class Product {

    /**
     * Kept apart from id; both are plain ints that default to 0 when never set, so 0 cannot be
     * told apart from a missing value.
     */
    private int goods_id;
    private int id;
    private String goods_name;
    private int num;
    /**
     * Prices stay strings as received; no numeric parsing or rounding is done here.
     */
    private String r_price;
    private String original_price;
    private List<ImagesBean> images;

    private String reducepay;
    private int conlection_status;

    /**
     * The three recommendation flags are plain ints with a 0 default; no range is checked here.
     */
    private int home_page_recommendation;
    private int new_product_recommendation;
    private int promotion_recommendation;
    private String goodType;

    public int getConlection_status() {
        return conlection_status;
    }

    public String getGoodType() {
        return goodType;
    }

    public int getGoods_id() {
        return goods_id;
    }

    /**
     * Decodes on every read; the stored field keeps whatever setGoods_name was given.
     */
    public String getGoods_name() {
        return CommonUtils.decodeHtmlEntities(goods_name);
    }

    public int getHome_page_recommendation() {
        return home_page_recommendation;
    }

    public int getId() {
        return id;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public int getNew_product_recommendation() {
        return new_product_recommendation;
    }

    public int getNum() {
        return num;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public int getPromotion_recommendation() {
        return promotion_recommendation;
    }

    public String getR_price() {
        return r_price;
    }

    public String getReducepay() {
        return reducepay;
    }

    public void setConlection_status(int conlection_status) {
        this.conlection_status = conlection_status;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setHome_page_recommendation(int home_page_recommendation) {
        this.home_page_recommendation = home_page_recommendation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setNew_product_recommendation(int new_product_recommendation) {
        this.new_product_recommendation = new_product_recommendation;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPromotion_recommendation(int promotion_recommendation) {
        this.promotion_recommendation = promotion_recommendation;
    }

    public void setR_price(String r_price) {
        this.r_price = r_price;
    }

    public void setReducepay(String reducepay) {
        this.reducepay = reducepay;
    }

    /**
     * Pairs a URL with a display name; both are plain strings, stored without checks.
     */
    public static class ImagesBean {

        private String url;
        private String name;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
