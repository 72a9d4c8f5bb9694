/*
 * Models a category response as a list of entries that can nest through their children. Each entry
 * has a name, image, id, local resource id, type and title flag. The constructors cover header
 * rows, local resource entries and entries built from an id and image, and getName decodes HTML
 * entities on every read.
 */
package app.model;

import java.util.List;

import app.cache.CommonUtils;

public class CategoryResponse2 extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Only the (isTitle, name) constructor and setTitle change this; every other constructor
         * leaves it false.
         */
        private boolean isTitle = false;

        private String name;

        private String image;
        private int resId;
        private String id;
        /**
         * Stays -1 unless the four-argument constructor or setType supplies a value, so entries
         * from the other constructors report -1.
         */
        private int type = -1;

        /**
         * Holds entries of the same type, so categories form a tree of any depth; null when never
         * set.
         */
        private List<DataBean> children;

        public DataBean(String name, int resId) {
            this.name = name;
            this.resId = resId;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        /**
         * getLogo and setLogo read and write the image field.
         */
        public String getLogo() {
            return image;
        }

        /**
         * The stored name stays raw; CommonUtils.decodeHtmlEntities runs on each call rather than
         * once when the name is set.
         */
        public String getName() {
            return CommonUtils.decodeHtmlEntities(name);
        }

        public int getResId() {
            return resId;
        }

        public int getType() {
            return type;
        }

        public boolean isTitle() {
            return isTitle;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }


        public void setTitle(boolean title) {
            isTitle = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public DataBean(String name, String image, String id) {
            this.name = name;
            this.image = image;
            this.id = id;
        }


        public DataBean(String name, String image, String id, int type) {
            this.name = name;
            this.image = image;
            this.id = id;
            this.type = type;
        }

        public DataBean(boolean isTitle, String name) {
            this.isTitle = isTitle;
            this.name = name;
        }
    }
}
