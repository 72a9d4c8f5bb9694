/*
 * Shows a tree of category nodes as a flat RecyclerView list, keeping selection and expansion
 * flags on the nodes themselves. items holds the shown rows and is rebuilt from visibleNodes
 * through CategoryTreeUtils.getVisibleRootNodes after a node's expand flag changes, and
 * toggleExpand then reports only the changed row ranges. Selection walks parent and child links:
 * selectNode sets a whole subtree and updateSelection carries the change up to the root, while
 * selectNodeAndExpand clears other single-choice nodes before expanding the chosen one.
 */
package adapters;

import app.cache.CategoryTreeUtils;
import app.model.FilterResponse;
import multitype.MultiTypeAdapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTreeAdapter extends MultiTypeAdapter<FilterResponse.DataBean.CategorylistBean> {

    protected Context context;

    protected RecyclerView recyclerView;

    protected List<FilterResponse.DataBean.CategorylistBean> visibleNodes;

    private int indent = 0;
    /**
     * Read lazily from recyclerView on the first expand; toggleExpand needs its first and last
     * visible positions.
     */
    protected LinearLayoutManager layoutManager; //布局管理

    private int pendingIndex = -1, pendingOffset = -1;

    public BaseTreeAdapter(Context context, List<FilterResponse.DataBean.CategorylistBean> items) {
        super(context, items);
        visibleNodes = new ArrayList<>();
        this.context = context;
    }

    /**
     * Replaces the empty visibleNodes made by the short constructor and sets recyclerView, which
     * toggleExpand reads whenever a node expands.
     */
    public BaseTreeAdapter(Context context, RecyclerView recyclerView, List<FilterResponse.DataBean.CategorylistBean> visibleNodes, List<FilterResponse.DataBean.CategorylistBean> items, int indent) {
        this(context, items);
        this.context = context;
        this.recyclerView = recyclerView;
        this.indent = indent;
        this.visibleNodes = visibleNodes;
        this.items = items;

        setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Leaf rows give no tree callback. items is read after being rebuilt, but rows up
                // to position keep their places on expand or collapse, so this is still the
                // clicked node.
                if (toggleExpand(position) && clickListener != null) {
                    clickListener.onClick(BaseTreeAdapter.this.items.get(position), position);
                }
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public interface OnTreeNodeCheckListener {
        void onCheck(FilterResponse.DataBean.CategorylistBean node, int position, boolean check);
    }

    /**
     * Carries a change up to the root. For a single-choice node, siblings with another id are
     * cleared with their subtrees and the one matching id is set. Then true selects node, while
     * false clears it only when no direct child is still selected: unchecking B under P leaves P
     * selected if its other child A is checked.
     */
    private void updateSelection(FilterResponse.DataBean.CategorylistBean node, boolean selected, int id) {
        if (node.isSingle()) {
            FilterResponse.DataBean.CategorylistBean parent = node.getParent();
            List<FilterResponse.DataBean.CategorylistBean> children = parent.getChildren();
            for (FilterResponse.DataBean.CategorylistBean sibling : children) {
                if (!(sibling.getId() == id)) {
                    sibling.setSelected(false);
                    setSelectedRecursive(sibling, false);
                } else {
                    sibling.setSelected(true);
                }
            }
        }

        if (selected) {
            node.setSelected(true);
        } else {
            boolean hasSelectedChild = false;
            List<FilterResponse.DataBean.CategorylistBean> children = node.getChildren();
            for (FilterResponse.DataBean.CategorylistBean child : children) {
                if (child.isSelected()) {
                    hasSelectedChild = true;
                }
            }

            if (!hasSelectedChild) {
                node.setSelected(selected);
            }
        }

        if (node.getParent() != null) {
            // Passing the parent's own id makes the parent the kept sibling at the next level.
            updateSelection(node.getParent(), selected, node.getParent().getId());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns false past the end, for a null row or for a leaf. Expand example: size 5, index 1,
     * three children, newSize 8 inserts rows 2 to 4 and marks the old tail, now rows 5 to 7,
     * changed.
     */
    public boolean toggleExpand(int index) {
        int size = items.size();
        if (index >= size) return false;
        FilterResponse.DataBean.CategorylistBean node = items.get(index);
        if (node != null && !node.isLeaf()) {
            node.setExpand(!node.isExpand());
            items = CategoryTreeUtils.getVisibleRootNodes(visibleNodes);
            int newSize = items.size();

            // Collapse example: size 8, index 1, newSize 5 removes rows 2 to 4, then marks the
            // shifted tail, again rows 2 to 4, changed.
            if (size > newSize) { //collapse 需要移除子树
                notifyItemRangeRemoved(index + 1, size - newSize);
                if (index < newSize - 1) {
                    notifyItemRangeChanged(index + 1, newSize - index - 1);
                }
            } else { //expand
                int refreshSize = newSize - size;
                notifyItemRangeInserted(index + 1, refreshSize);
                if (index < size - 1) {
                    notifyItemRangeChanged(index + 1 + newSize - size, size - 1 - index);
                }

                if (layoutManager == null) {
                    layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                }
                // With first visible 0 and last 6 a page holds 6, so three new children scroll to
                // row 4, the last child. If the children fill a page or more and the last lies at
                // or below the bottom, the list scrolls only to index plus the page count.
                if (layoutManager != null) {
                    int bottomPosition = layoutManager.findLastVisibleItemPosition();
                    int currentPageCount = bottomPosition - layoutManager.findFirstVisibleItemPosition();

                    if (refreshSize < currentPageCount) {
                        recyclerView.scrollToPosition(index + newSize - size); //如果position已可见，则执行无效
                    } else if (index + newSize - size >= bottomPosition) {
                        recyclerView.scrollToPosition(index + currentPageCount);
                    }
                }
            }
            return true;
        }

        return false;
    }

    //获取所有选中节点
    public List<FilterResponse.DataBean.CategorylistBean> getSelectedNodes() {
        List<FilterResponse.DataBean.CategorylistBean> selectedNodes = new ArrayList<>();
        for (int i = 0; i < visibleNodes.size(); i++) {
            FilterResponse.DataBean.CategorylistBean node = visibleNodes.get(i);
            if (node.isSelected()) {
                selectedNodes.add(node);
            }
        }
        return selectedNodes;
    }

    /**
     * 选择节点上根据需求非将子树全部选中和全部取消
     */
    protected void selectNode(FilterResponse.DataBean.CategorylistBean node, boolean check) {
        // The subtree is set before going up because updateSelection checks direct children when
        // unchecking; one full refresh follows since affected ancestors and descendants may sit
        // anywhere in the list.
        setSelectedRecursive(node, check);
        if (node.getParent() != null) {
            updateSelection(node.getParent(), check, node.getParent().getId());
        }

        notifyDataSetChanged();
    }

    public void setSelectedRecursive(FilterResponse.DataBean.CategorylistBean node, boolean check) {
        if (!node.isLeaf()) {
            node.setSelected(check);
            List<FilterResponse.DataBean.CategorylistBean> children = node.getChildren();
            for (FilterResponse.DataBean.CategorylistBean child : children) {
                setSelectedRecursive(child, check);
            }
        } else {
            node.setSelected(check);
        }
    }

    /**
     * 排除以外的全部反选
     */
    public void deselectOthers(FilterResponse.DataBean.CategorylistBean node, boolean check, final int except) {

        // Children first, sets every single-choice node whose id is not except to check; other
        // nodes, and any node sharing the except id, keep their flags.
        if (!node.isLeaf()) {

            List<FilterResponse.DataBean.CategorylistBean> children = node.getChildren();

            for (FilterResponse.DataBean.CategorylistBean child : children) {
                deselectOthers(child, check, except);
            }
        }
        if (node.getId() != except) {

            if (node.isSingle()) {
                node.setSelected(check);
            }
        }

    }

    /**
     * Climbs to the root, then applies deselectOthers to the whole tree and redraws once.
     */
    protected void selectFromRoot(FilterResponse.DataBean.CategorylistBean node, boolean check, final int except) {
        if (node.getParent() != null) {
            selectFromRoot(node.getParent(), check, except);
        } else {
            deselectOthers(node, check, except);
            notifyDataSetChanged();
        }
    }


    /**
     * The node is marked before the tree-wide pass sets other single-choice nodes to !check, so
     * with check true only the chosen id stays selected; a parentless node skips that pass. It
     * then expands and rebuilds items.
     */
    protected void selectNodeAndExpand(FilterResponse.DataBean.CategorylistBean node, boolean check) {
        node.setSelected(check);
        if (node.getParent() != null) {
            selectFromRoot(node.getParent(), !check, node.getId());
        }
        node.setExpand(true);
        items = CategoryTreeUtils.getVisibleRootNodes(visibleNodes);

        notifyDataSetChanged();
    }


    public interface OnTreeNodeClickListener {
        void onClick(FilterResponse.DataBean.CategorylistBean node, int position);
    }

    private OnTreeNodeClickListener clickListener;

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
