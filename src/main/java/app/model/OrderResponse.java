/*
 * Holds one order record as a response payload: OrderResponse extends BaseResponse and adds a
 * single DataBean reference, and DataBean is a mutable holder whose getters return exactly what
 * the matching setter last stored, with no checks or conversion.
 */
package app.model;

public class OrderResponse extends BaseResponse{

    /**
     * Null until setData runs; getData hands back the same DataBean instance, so edits made
     * through it change this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created and filled without an OrderResponse; it shares
     * its simple name with TrackingResponse.DataBean, but the two are unrelated types.
     */
    public static class DataBean {

        /**
         * The int fields read as 0 until set, so a missing value and a real zero look the same to
         * callers.
         */
        private int user_id;
        private String order_number;
        private int platform_id;
        private String referencesul;
        private int address_id;
        /**
         * Both prices are kept as text, not numbers; any arithmetic needs the caller to parse them
         * first.
         */
        private String should_price;
        private String actual_price;
        private String express_number;
        private String status;
        /**
         * pay_type is a plain int with no range check; any value the setter receives is kept.
         */
        private int pay_type;
        private String payer;
        private String remarks;
        private String work_record;
        private String ip;
        /**
         * update_time is a String while create_time and delete_time below are int, so comparing or
         * sorting by these times needs a conversion on one side.
         */
        private String update_time;
        private int create_time;
        private int delete_time;
        private int id;

        public int getUser_id() {
            return user_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public String getReferencesul() {
            return referencesul;
        }

        public int getAddress_id() {
            return address_id;
        }

        public String getShould_price() {
            return should_price;
        }

        public String getActual_price() {
            return actual_price;
        }

        public String getExpress_number() {
            return express_number;
        }

        public String getStatus() {
            return status;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getPayer() {
            return payer;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getWork_record() {
            return work_record;
        }

        public String getIp() {
            return ip;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getDelete_time() {
            return delete_time;
        }

        public int getId() {
            return id;
        }

        /**
         * Setters store the argument as given; passing null to a String setter makes the matching
         * getter return null.
         */
        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setPlatform_id(int platform_id) {
            this.platform_id = platform_id;
        }

        public void setReferencesul(String referencesul) {
            this.referencesul = referencesul;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setShould_price(String should_price) {
            this.should_price = should_price;
        }

        public void setActual_price(String actual_price) {
            this.actual_price = actual_price;
        }

        public void setExpress_number(String express_number) {
            this.express_number = express_number;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setPayer(String payer) {
            this.payer = payer;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setWork_record(String work_record) {
            this.work_record = work_record;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setDelete_time(int delete_time) {
            this.delete_time = delete_time;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
