/*
 * Models a page of help-center content: PageInfo supplies paging, and data lists categories that
 * each have an id, name, local url and question entries. Each FqaBean entry has an id, title,
 * category id and static url.
 */
package app.model;

import java.util.List;

public class HelpCenterResponse extends PageInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Every numeric field here is a boxed Integer, so it reads null when unset instead of 0.
         */
        private Integer id;
        private String name;
        /**
         * localurl here and static_url in FqaBean are kept as plain strings; neither is parsed or
         * checked.
         */
        private String localurl;
        /**
         * The question entries for this category; null when never set.
         */
        private List<FqaBean> qas;

        public Integer getId() {
            return id;
        }

        public String getLocalurl() {
            return localurl;
        }

        public String getName() {
            return name;
        }

        public List<FqaBean> getQas() {
            return qas;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLocalurl(String localurl) {
            this.localurl = localurl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQas(List<FqaBean> qas) {
            this.qas = qas;
        }

        public static class FqaBean {
            private Integer id;
            private String title;
            /**
             * Stored separately from the enclosing DataBean's id; this class does not check that
             * the two agree.
             */
            private Integer fqa_category_id;
            private String static_url;

            public Integer getFqa_category_id() {
                return fqa_category_id;
            }

            public Integer getId() {
                return id;
            }

            public String getStatic_url() {
                return static_url;
            }

            public String getTitle() {
                return title;
            }

            public void setFqa_category_id(Integer fqa_category_id) {
                this.fqa_category_id = fqa_category_id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setStatic_url(String static_url) {
                this.static_url = static_url;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
