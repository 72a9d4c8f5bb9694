/*
 * Model that ties a product id to a list of specification groups. Each group has a name and holds
 * one SpecBean, which carries a spec id and a spec name. The nested beans implement Serializable,
 * but the outer class does not.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

public class ProductSpecification {

    private String product_id;
    private List<SpecificationsBean> specifications;

    public String getProduct_id() {
        return product_id;
    }

    public List<SpecificationsBean> getSpecifications() {
        return specifications;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSpecifications(List<SpecificationsBean> specifications) {
        this.specifications = specifications;
    }

    /**
     * Pairs a group name with exactly one SpecBean rather than with a list of options.
     */
    public static class SpecificationsBean implements Serializable {

        private String spec_group_name;
        private SpecBean spec;

        public SpecificationsBean(String spec_group_name, SpecBean spec) {
            this.spec_group_name = spec_group_name;
            this.spec = spec;
        }

        public SpecBean getSpec() {
            return spec;
        }

        public String getSpec_group_name() {
            return spec_group_name;
        }

        public void setSpec(SpecBean spec) {
            this.spec = spec;
        }

        public void setSpec_group_name(String spec_group_name) {
            this.spec_group_name = spec_group_name;
        }


        /**
         * Leaf value of a specification, with an id and a display name, both stored as strings.
         */
        public static class SpecBean implements Serializable {

            private String spec_id;
            private String spec_name;

            public SpecBean(String spec_id, String spec_name) {
                this.spec_id = spec_id;
                this.spec_name = spec_name;
            }

            public String getSpec_id() {
                return spec_id;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_id(String spec_id) {
                this.spec_id = spec_id;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

        }
    }
}
