/*
 * Builds one vertical cell per TabItem and keeps that cell's icon and title in lists indexed like
 * the children. setTabData rebuilds the cells and reapplies the stored position. setCurrentTab
 * restyles every cell, and a tap only reports its position, so the bar changes only when the
 * listener calls setCurrentTab.
 */
package app.ui.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model.TabItem;
import util.DensityUtils;

/**
 * The main screen's bottom tab bar: one cell a TabItem, with its icon, title, sub-title and badge
 * (the last two only when they have text). A tap reports the cell's position to the listener,
 * which switches the page; setCurrentTab then draws that cell in its selected colour and icon.
 */
public class TabBar extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    /**
     * These three lists run in parallel: index i in each belongs to child i, because createCell
     * appends to them in order.
     */
    private final List<TabItem> tabs = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The icon and title lists are cleared along with the children, so the indexes restart at zero
     * for the new cells.
     */
    public void setTabData(List<TabItem> tabItems) {
        tabs.clear();
        tabs.addAll(tabItems);
        icons.clear();
        titles.clear();
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // A width of 0 with weight 1 splits the bar's width equally among the cells.
            addView(createCell(tabs.get(i), i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // A position outside the new list leaves every cell unselected.
        setCurrentTab(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Before setTabData has run, this only stores the position, because there are no cells yet.
     * With three tabs and position 1, cell 1 gets its selected icon and colour, and cells 0 and 2
     * get their plain ones.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.size(); i++) {
            TabItem item = tabs.get(i);
            boolean selected = i == position;
            getChildAt(i).setSelected(selected);
            icons.get(i).setImageResource(selected ? item.getSelectedIcon() : item.getIcon());
            titles.get(i).setTextColor(selected ? item.getSelectedColor() : item.getUnselectedColor());
        }
    }

    private View createCell(TabItem item, int position) {
        Context context = getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // The listener field is read at tap time, so a listener set after setTabData still
        // receives taps; the position is fixed when the cell is built.
        cell.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTabSelect(position);
            }
        });

        FrameLayout iconBox = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        int iconSize = DensityUtils.dp2px(context, 24);
        iconBox.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        TextView badge = new TextView(context);
        badge.setTextSize(9);
        badge.setTextColor(0xFFFFFFFF);
        badge.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dp2px(context, 3);
        badge.setPadding(pad, 0, pad, 0);
        GradientDrawable pill = new GradientDrawable();
        pill.setColor(0xFFE53935);
        pill.setCornerRadius(DensityUtils.dp2px(context, 8));
        badge.setBackground(pill);
        badge.setText(item.getBadge());
        // TextUtils.isEmpty treats null as empty, so a missing badge is GONE and takes no space.
        badge.setVisibility(TextUtils.isEmpty(item.getBadge()) ? GONE : VISIBLE);
        iconBox.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The box is twice the icon's width, so the badge pinned to its top-end corner sits toward
        // the icon's upper right.
        cell.addView(iconBox, new LayoutParams(iconSize * 2, iconSize));

        TextView title = new TextView(context);
        title.setTextSize(11);
        title.setText(item.getTitle());
        cell.addView(title);
        TextView sub = new TextView(context);
        sub.setTextSize(9);
        sub.setText(item.getSub());
        // Only titles are recoloured by setCurrentTab, so the sub-title keeps the unselected
        // colour.
        sub.setTextColor(item.getUnselectedColor());
        sub.setVisibility(TextUtils.isEmpty(item.getSub()) ? GONE : VISIBLE);
        cell.addView(sub);

        // Appended after the cell is built, so these entries land at this cell's index.
        icons.add(icon);
        titles.add(title);
        return cell;
    }
}
