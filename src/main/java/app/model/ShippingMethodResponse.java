/*
 * Models a list of shipping methods, each with an id, logo, name, a start and end time window as
 * strings, an explanation and a selection flag.
 */
package app.model;

import java.util.List;

public class ShippingMethodResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Exposed through getShipping_id and setShipping_id, so the accessor name differs from the
         * field name.
         */
        private Integer delivery_id;
        private String logo;
        private String name;
        /**
         * prescription_start and prescription_end are stored as given strings; no order between
         * them is checked.
         */
        private String prescription_start;
        private String prescription_end;
        private String explain;
        /**
         * Starts false and changes only through setSelected; nothing in this class clears the
         * other entries, so keeping a single selection is up to the caller.
         */
        private boolean isSelected = false;

        public String getExplain() {
            return explain;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPrescription_end() {
            return prescription_end;
        }

        public String getPrescription_start() {
            return prescription_start;
        }

        public Integer getShipping_id() {
            return delivery_id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrescription_end(String prescription_end) {
            this.prescription_end = prescription_end;
        }

        public void setPrescription_start(String prescription_start) {
            this.prescription_start = prescription_start;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setShipping_id(Integer shipping_id) {
            this.delivery_id = shipping_id;
        }
    }
}
