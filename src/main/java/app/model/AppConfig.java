/*
 * Holds application-wide settings as a response object. AppConfig wraps a single nested DataBean,
 * and DataBean carries site, contact, download, payment and currency settings as plain text
 * fields. Neither class has any logic: each getter returns the stored field and each setter
 * replaces it. Callers read values through getData(), and it is null until setData has run. Every
 * DataBean field is a String, including ones that read as flags or ids, so any numeric or yes/no
 * meaning has to be parsed by the caller.
 */
package app.model;

public class AppConfig extends BaseResponse{
    /**
     * Null until setData is called, and no default instance is created, so getData().getX() on an
     * unset object throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Mutable holder with one getter and one setter for every field. The getters and setters are
     * in alphabetical order rather than field order, so look up accessors by name, not by
     * position.
     */
    public static class DataBean {
        /**
         * These String fields start as null, so a getter on a fresh object returns null until the
         * matching setter runs.
         */
        private String android_app_download_url;
        private String android_download_qr_code;
        private String app_url;
        /**
         * currency_symbol and currency_symbol_id are independent strings; setting one leaves the
         * other unchanged, and nothing keeps the pair consistent.
         */
        private String currency_symbol;
        private String currency_symbol_id;
        private String default_domain;
        private String email;
        private String icon;
        private String ios_download_qr_code;
        private String ios_download_url;
        /**
         * Stored as text like every other field here. No code in this class turns it into a
         * boolean, so callers compare the string themselves.
         */
        private String is_distribution;
        private String location;
        private String logo;
        private String pay_url;
        private String share_url;
        private String shop_address;
        private String site_name;
        private String site_service_time;
        private String whatsapp;
        /**
         * Unlike the fields above, this starts as an empty string, so getIs_cashback returns ""
         * rather than null on a fresh object.
         */
        private String is_cashback = "";
        /**
         * Also defaults to "" instead of null, so a caller can call string methods on the result
         * without a null check until a setter changes it.
         */
        private String brand_id = "";
        public String getAndroid_app_download_url() {
            return android_app_download_url;
        }

        public String getAndroid_download_qr_code() {
            return android_download_qr_code;
        }

        public String getApp_url() {
            return app_url;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public String getCurrency_symbol_id() {
            return currency_symbol_id;
        }

        public String getDefault_domain() {
            return default_domain;
        }

        public String getEmail() {
            return email;
        }

        public String getIcon() {
            return icon;
        }

        public String getIos_download_qr_code() {
            return ios_download_qr_code;
        }

        public String getIos_download_url() {
            return ios_download_url;
        }

        public String getIs_cashback() {
            return is_cashback;
        }

        public String getIs_distribution() {
            return is_distribution;
        }

        public String getLocation() {
            return location;
        }

        public String getLogo() {
            return logo;
        }

        public String getPay_url() {
            return pay_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getSite_name() {
            return site_name;
        }

        public String getSite_service_time() {
            return site_service_time;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public void setAndroid_app_download_url(String android_app_download_url) {
            this.android_app_download_url = android_app_download_url;
        }

        public void setAndroid_download_qr_code(String android_download_qr_code) {
            this.android_download_qr_code = android_download_qr_code;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        /**
         * Like setIs_cashback, passing null here overrides the "" default.
         */
        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setCurrency_symbol(String currency_symbol) {
            this.currency_symbol = currency_symbol;
        }

        public void setCurrency_symbol_id(String currency_symbol_id) {
            this.currency_symbol_id = currency_symbol_id;
        }

        public void setDefault_domain(String default_domain) {
            this.default_domain = default_domain;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIos_download_qr_code(String ios_download_qr_code) {
            this.ios_download_qr_code = ios_download_qr_code;
        }

        public void setIos_download_url(String ios_download_url) {
            this.ios_download_url = ios_download_url;
        }

        /**
         * Takes any value, including null, which replaces the "" default and makes getIs_cashback
         * return null afterwards.
         */
        public void setIs_cashback(String is_cashback) {
            this.is_cashback = is_cashback;
        }

        public void setIs_distribution(String is_distribution) {
            this.is_distribution = is_distribution;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public void setSite_service_time(String site_service_time) {
            this.site_service_time = site_service_time;
        }

        public void setWhatsapp(String whatsapp) {
            this.whatsapp = whatsapp;
        }

    }

}
