/*
 * Gson model of the brand list, nested under data.data. The same item class also serves as a
 * letter header row built in code.
 */
package app.model;

import java.util.List;

/**
 * Brand list.
 */
public class BrandResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BrandslistBean> data;

        /**
         * Returns the inner data list, although the getter's name differs from the field's.
         */
        public List<BrandslistBean> getBrandslist() {
            return data;
        }

        public static class BrandslistBean {
            private int id;
            private String name;
            private String logo;
            private String letter;

            /**
             * A letter header row of the brand index: a letter and an empty name.
             */
            public BrandslistBean(String letter, String name) {
                // With no no-arg constructor, Gson creates parsed items without running this
                // constructor. For those items letter is set only if the response has it, and
                // header rows built here keep id 0 and logo null.
                this.letter = letter;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getLetter() {
                return letter;
            }
        }
    }
}
