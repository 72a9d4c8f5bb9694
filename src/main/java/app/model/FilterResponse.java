/*
 * Carries the data of a filter response: one DataBean holding lists of rating counts, attributes,
 * genders, categories, colors, brands, series and sort options, with small nested beans for the
 * entries. Most of it is plain get and set, but CategorylistBean is also a tree node: each node
 * holds a parent reference and a children list, and its level, second-level ancestor, leaf test
 * and parent-expanded test are computed by walking those links. Collapsing a node with
 * setExpand(false) walks down and collapses every descendant, so no node stays open below a closed
 * one.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class FilterResponse extends BaseResponse {

    /**
     * Stays null until setData is called; callers must check it before reading the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only brand_list and series_list start as empty lists; the other six lists stay null until
     * their setters run, so readers of those must handle null.
     */
    public static class DataBean {
        private List<RatingCountBean> rating_count;
        private List<ProductDetailResponse.DataBean.ParameterBean> private_attr;
        private List<GenderlistBean> genders;
        private List<CategorylistBean> categorys;
        private List<ColorlistBean> colors;
        /**
         * Starts empty, so getBrand_list returns null only if setBrand_list was given null.
         */
        private List<BrandResponse.DataBean.BrandslistBean> brand_list = new ArrayList<>();
        private List<CategoryResponse.DataBean> series_list = new ArrayList<>();
        private List<SortbylistBean> sorts;

        public List<BrandResponse.DataBean.BrandslistBean> getBrand_list() {
            return brand_list;
        }

        /**
         * Reads the field categorys despite the accessor name; setCategorylist writes the same
         * field.
         */
        public List<CategorylistBean> getCategorylist() {
            return categorys;
        }

        public List<ColorlistBean> getColors() {
            return colors;
        }

        public List<GenderlistBean> getGenders() {
            return genders;
        }

        public List<ProductDetailResponse.DataBean.ParameterBean> getPrivate_attr() {
            return private_attr;
        }

        public List<RatingCountBean> getRating_count() {
            return rating_count;
        }

        public List<CategoryResponse.DataBean> getSeries_list() {
            return series_list;
        }

        /**
         * Returns the field sorts, which setSortbylist writes.
         */
        public List<SortbylistBean> getSortbylist() {
            return sorts;
        }

        public void setBrand_list(List<BrandResponse.DataBean.BrandslistBean> brand_list) {
            this.brand_list = brand_list;
        }

        public void setCategorylist(List<CategorylistBean> categorys) {
            this.categorys = categorys;
        }

        public void setColors(List<ColorlistBean> colors) {
            this.colors = colors;
        }

        public void setGenders(List<GenderlistBean> genders) {
            this.genders = genders;
        }

        public void setPrivate_attr(List<ProductDetailResponse.DataBean.ParameterBean> private_attr) {
            this.private_attr = private_attr;
        }

        public void setRating_count(List<RatingCountBean> rating_count) {
            this.rating_count = rating_count;
        }

        public void setSeries_list(List<CategoryResponse.DataBean> series_list) {
            this.series_list = series_list;
        }

        public void setSortbylist(List<SortbylistBean> sorts) {
            this.sorts = sorts;
        }


        /**
         * Tree node for a category. The tree is held by object links (parent and children), while
         * parent_id and level are separate stored values that the link-walking methods never read.
         */
        public static class CategorylistBean {

            private int id;
            /**
             * Defaults to -1 when a constructor that takes no parent id is used.
             */
            private int parent_id = -1;

            private String extra;
            private String name;
            private String deep;
            private int level;
            private int icon;
            private int is_goods_type;

            /**
             * Null marks a root; getLevel, getSecond, isParentExpand and isRootNode all depend on
             * it, and the chain of parents must end in a root, or getLevel and getSecond recurse
             * without end.
             */
            private CategorylistBean parent;
            /**
             * Starts empty and must stay non-null: isLeaf and setExpand(false) read it directly.
             */
            private List<CategorylistBean> children = new ArrayList<>();
            /**
             * Stays -1 until setCurrentPosition is called; iconExpand and iconNoExpand below use
             * the same -1 default.
             */
            private int currentPosition = -1;

            private boolean isSelected;//点中的状态
            private boolean isExpand = false;//展开的状态
            private boolean isTitle;//当前是否属于标题
            private boolean isFirst;
            private boolean isOpen = false;
            private boolean isStar = false;
            private boolean isSingle = false;
            public int iconExpand = -1;
            public int iconNoExpand = -1;

            /**
             * Name-only node: id 0, parent_id -1, no parent, empty children, all flags false.
             */
            public CategorylistBean(String name) {
                this.name = name;
            }

            public CategorylistBean(String name, boolean isTitle) {
                this.name = name;
                this.isTitle = isTitle;
            }

            /**
             * Title-row form: sets the title and first flags along with id and deep; parent_id
             * stays -1.
             */
            public CategorylistBean(String name, boolean isTitle, boolean isFirst, int id, String deep) {
                this.name = name;
                this.isTitle = isTitle;
                this.isFirst = isFirst;
                this.id = id;
                this.deep = deep;
            }

            /**
             * Same as the three-argument id constructor below, plus the single flag.
             */
            public CategorylistBean(int id, int parent_id, String name, boolean isSingle) {
                this.id = id;
                this.parent_id = parent_id;
                this.name = name;
                this.isSingle = isSingle;
            }

            public CategorylistBean(int id, int parent_id, String name) {
                this.id = id;
                this.parent_id = parent_id;
                this.name = name;
            }

            public List<CategorylistBean> getChildren() {
                return children;
            }

            public int getCurrentPosition() {
                return currentPosition;
            }

            public String getDeep() {
                return deep;
            }

            public String getExtra() {
                return extra;
            }

            public int getIcon() {
                return icon;
            }

            public int getIconExpand() {
                return iconExpand;
            }

            public int getIconNoExpand() {
                return iconNoExpand;
            }

            public int getId() {
                return id;
            }

            public int getIs_goods_type() {
                return is_goods_type;
            }

            /**
             * Computed from the parent links, not from the stored level field: a root returns 0,
             * its child 1, a grandchild 2, adding one per step up.
             */
            public int getLevel() {
                if (parent == null) {
                    return 0;
                } else {
                    return parent.getLevel() + 1;
                }
            }

            /**
             * Returns the stored level set by setLevelDetail, which can differ from getLevel.
             */
            public int getLevelDetail() {
                return level;
            }

            public String getName() {
                return name;
            }

            public int getParent_id() {
                return parent_id;
            }

            public CategorylistBean getParent() {
                return parent;
            }

            /**
             * Finds the ancestor one step below the root. For root A, child B and grandchild C: C
             * has parent B, and B's parent A is not null, so it recurses into B; B's parent A has
             * no parent, so B is returned. B returns itself, and the root A returns null.
             */
            public CategorylistBean getSecond() {
                if (parent != null) {
                    if (parent.parent == null) {
                        return this;
                    } else {
                        return parent.getSecond();
                    }
                } else {
                    return null;
                }
            }

            public boolean isExpand() {
                return isExpand;
            }

            public boolean isFirst() {
                return isFirst;
            }

            /**
             * True when the children list is empty, whatever the title or is_goods_type values
             * are.
             */
            public boolean isLeaf() {
                return children.size() == 0;
            }

            /**
             * Returns false for a root; otherwise reports only the direct parent's flag, not those
             * further up.
             */
            public boolean isParentExpand() {
                if (parent == null)
                    return false;
                return parent.isExpand;
            }

            public boolean isRootNode() {
                return parent == null;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public boolean isSingle() {
                return isSingle;
            }

            public boolean isStar() {
                return isStar;
            }

            public boolean isTitle() {
                return isTitle;
            }

            /**
             * Replaces the list reference; the new nodes' parent links are not set here, so
             * callers must call setParent on each child themselves.
             */
            public void setChildren(List<CategorylistBean> children) {
                this.children = children;
            }

            public void setCurrentPosition(int currentPosition) {
                this.currentPosition = currentPosition;
            }

            public void setDeep(String deep) {
                this.deep = deep;
            }

            /**
             * Setting true changes only this node; setting false also collapses each descendant
             * depth-first, so reopening a node later shows its children closed.
             */
            public void setExpand(boolean expand) {
                isExpand = expand;
                if (!expand) {
                    for (CategorylistBean child : children) {
                        child.setExpand(false);
                    }
                }
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public void setFirst(boolean first) {
                isFirst = first;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public void setIconExpand(int iconExpand) {
                this.iconExpand = iconExpand;
            }

            public void setIconNoExpand(int iconNoExpand) {
                this.iconNoExpand = iconNoExpand;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_goods_type(int is_goods_type) {
                this.is_goods_type = is_goods_type;
            }

            public void setLevelDetail(int level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Changes only this link: parent_id, the old parent's children and the new parent's
             * children are left as they are.
             */
            public void setParent(CategorylistBean parent) {
                this.parent = parent;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setSingle(boolean single) {
                isSingle = single;
            }

            public void setStar(boolean open) {
                isStar = open;
            }

            public void setTitle(boolean title) {
                isTitle = title;
            }
        }

        public static class ColorlistBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class GenderlistBean {

            private int id;
            private String name;
            private int val;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getVal() {
                return val;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVal(int val) {
                this.val = val;
            }
        }

        public static class SortbylistBean {

            private int id;
            private String name;

            public SortbylistBean(String name) {
                this.name = name;
            }

            /**
             * getFiled and setFiled read and write the id field.
             */
            public int getFiled() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setFiled(int value) {
                this.id = value;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Both fields are Integer and null until set; unboxing a null one into int throws
         * NullPointerException.
         */
        public static class RatingCountBean {

            private Integer count;
            private Integer star_rating;

            public Integer getCount() {
                return count;
            }

            public Integer getStar_rating() {
                return star_rating;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public void setStar_rating(Integer star_rating) {
                this.star_rating = star_rating;
            }
        }
    }
}
