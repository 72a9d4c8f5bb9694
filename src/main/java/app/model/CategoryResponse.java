/*
 * Response model holding a list of categories; each DataBean can hold child DataBeans, which forms
 * a tree. The getters prefer the alternate fields series_id, logo and text when those are set and
 * fall back to id, image and name. The setters write only the alternate fields.
 */
package app.model;

import java.util.List;

public class CategoryResponse extends BaseResponse {

    private List<CategoryResponse.DataBean> data;

    public List<CategoryResponse.DataBean> getData() {
        return data;
    }

    public void setData(List<CategoryResponse.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String image;
        /**
         * Child categories, which are null unless setChildren assigns them.
         */
        private List<DataBean> children;
        private String text;
        private String logo;
        private Integer series_id;

        public DataBean(int id, String name, String image) {
            this.id = id;
            this.name = name;
            this.image = image;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public int getId() {
            // Returns series_id when it is present, otherwise id. For example, after construction
            // with id 3 and then setId(5), this returns 5.
            return series_id == null ? id : series_id;
        }

        public String getImage() {
            return logo == null ? image : logo;
        }

        public String getName() {
            return text == null ? name : text;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        /**
         * Writes series_id and leaves the constructor's id untouched, so that id is returned only
         * while series_id stays null.
         */
        public void setId(int id) {
            this.series_id = id;
        }

        public void setImage(String image) {
            this.logo = image;
        }

        public void setName(String name) {
            this.text = name;
        }
    }
}
