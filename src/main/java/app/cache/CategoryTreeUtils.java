/*
 * Turns a flat list of category beans into a tree and then back into display order.
 * flattenCategories links parents and children by id, then walks each root depth-first and marks
 * shallow levels expanded. getVisibleRootNodes then filters that ordered list to items reporting
 * isRootNode or isParentExpand, refreshing each kept item's icon. The beans are changed in place,
 * so flattenCategories must run before getVisibleRootNodes reads their expand and child state.
 */
package app.cache;

import java.util.ArrayList;
import java.util.List;

import app.model.FilterResponse;

public class CategoryTreeUtils {

    /**
     * Keeps the input order, so passing it the flattenCategories output preserves that output's
     * depth-first order.
     */
    public static List<FilterResponse.DataBean.CategorylistBean> getVisibleRootNodes(List<FilterResponse.DataBean.CategorylistBean> data) {
        List<FilterResponse.DataBean.CategorylistBean> result = new ArrayList<>();
        for (FilterResponse.DataBean.CategorylistBean item : data) {
            if (item.isRootNode()) {
                updateIcon(item);
                result.add(item);
            } else if (item.isParentExpand()) {
                updateIcon(item);
                result.add(item);
            }
        }
        return result;
    }

    private static List<FilterResponse.DataBean.CategorylistBean> getRootNodes(List<FilterResponse.DataBean.CategorylistBean> data) {
        List<FilterResponse.DataBean.CategorylistBean> result = new ArrayList<>();
        for (FilterResponse.DataBean.CategorylistBean item : data) {
            if (item.isRootNode()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Example with defaultExpandLevel 1: each root sits at level 1 and is set expanded, while its
     * children at level 2 are not; with 0 nothing is set expanded. Nodes that are already expanded
     * are never reset to false here.
     */
    public static List<FilterResponse.DataBean.CategorylistBean> flattenCategories(List<FilterResponse.DataBean.CategorylistBean> data, int defaultExpandLevel) {
        ArrayList<FilterResponse.DataBean.CategorylistBean> result = new ArrayList<>();
        for (FilterResponse.DataBean.CategorylistBean item : getRootNodes(linkParentChild(data))) {
            addExpandedNodes(result, item, defaultExpandLevel, 1);
        }
        return result;
    }

    /**
     * Compares each pair once (i < j) and links it in whichever direction the ids match, so a
     * parent may come before or after its child in the list; cost grows with the square of the
     * list size. Children are appended and never cleared, so running this twice on the same beans
     * adds each child twice.
     */
    private static List<FilterResponse.DataBean.CategorylistBean> linkParentChild(List<FilterResponse.DataBean.CategorylistBean> data) {
        for (int i = 0; i < data.size(); i++) {
            FilterResponse.DataBean.CategorylistBean root = data.get(i);
            for (int j = i + 1; j < data.size(); j++) {
                FilterResponse.DataBean.CategorylistBean child = data.get(j);
                if (child.getParent_id() == root.getId()) {
                    root.getChildren().add(child);
                    child.setParent(root);
                } else if (child.getId() == root.getParent_id()) {
                    child.getChildren().add(root);
                    root.setParent(child);
                }
            }
        }

        return data;
    }

    private static void addExpandedNodes(List<FilterResponse.DataBean.CategorylistBean> result, FilterResponse.DataBean.CategorylistBean node, int defaultExpandLevel, int currentLevel) {
        // add the node into result.
        result.add(node);
        if (defaultExpandLevel >= currentLevel) {
            // it's default expand level, then we set the expand status to true.
            node.setExpand(true);
        }

        // check the node is a leaf or not, if not, organize it's children.
        if (node.isLeaf()) {
            return;
        }

        for (int i = 0; i < node.getChildren().size(); i++) {
            addExpandedNodes(result, node.getChildren().get(i), defaultExpandLevel,
                    currentLevel + 1);
        }
    }

    /**
     * The icon is -1 for a node without children; otherwise it is iconExpand or iconNoExpand,
     * depending on the node's current expand state.
     */
    private static void updateIcon(FilterResponse.DataBean.CategorylistBean item) {
        if (item.getChildren().size() > 0 && item.isExpand()) {
            item.setIcon(item.iconExpand);
        } else if (item.getChildren().size() > 0 && !item.isExpand()) {
            item.setIcon(item.iconNoExpand);
        } else {
            item.setIcon(-1);
        }
    }
}
