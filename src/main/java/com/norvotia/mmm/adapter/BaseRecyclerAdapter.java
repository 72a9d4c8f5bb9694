/*
 * Static helpers that read and drive a LoadingFooter attached as the footer of a
 * HeaderFooterAdapter wrapping a RecyclerView's adapter. getFooterState and setFooterState act
 * only on a footer that already exists, while showFooter creates one on its first call. Each
 * helper casts the footer view to LoadingFooter, so any footer added to that adapter must be one.
 */
package com.norvotia.mmm.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.HeaderFooterAdapter;

public class BaseRecyclerAdapter {

    /**
     * Returns Normal when the view is null, its adapter is not a HeaderFooterAdapter, or no footer
     * has been added yet.
     */
    public static LoadingFooter.State getFooterState(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return LoadingFooter.State.Normal;
        }
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter instanceof HeaderFooterAdapter) {
            if (((HeaderFooterAdapter) outerAdapter).getFooterViewsCount() > 0) {
                LoadingFooter footView = (LoadingFooter) ((HeaderFooterAdapter) outerAdapter).getFooterView();
                return footView.getState();
            }
        }
        return LoadingFooter.State.Normal;
    }

    /**
     * 在RecyclerView底部显示LoadingFooter 根据状态进行隐藏显示 {@link LoadingFooter.State#Loading} {@link LoadingFooter.State#NetWorkError} {@link LoadingFooter.State#TheEnd}
     *
     * @param context          Activity
     * @param recycleview      RecyclerView
     * @param currentFooState  LoadingFooter.State
     * @param onClickListener  点击事件 点击重试
     */
    public static void showFooter(Activity context, RecyclerView recycleview, LoadingFooter.State currentFooState, View.OnClickListener onClickListener) {
        // Skips the work when the activity is null or finishing.
        if (context == null || context.isFinishing()) {
            return;
        }
        RecyclerView.Adapter outerAdapter = recycleview.getAdapter();
        if (!(outerAdapter instanceof HeaderFooterAdapter)) {
            return;
        }
        RecyclerView.Adapter adapter = ((HeaderFooterAdapter) outerAdapter).getInnerAdapter();
        // An empty inner list never gets a footer, so there is no loading or end row below
        // nothing.
        if (adapter.getItemCount() < 1) {
            return;
        }
        if (((HeaderFooterAdapter) outerAdapter).getFooterViewsCount() > 0) {
            //设置状态
            LoadingFooter footView = (LoadingFooter) ((HeaderFooterAdapter) outerAdapter).getFooterView();
            footView.setState(currentFooState);
            // setState clears the click listener for every state except NetWorkError, so the retry
            // listener is attached after the state change and survives.
            if (currentFooState == LoadingFooter.State.NetWorkError)
                footView.setOnClickListener(onClickListener);
        } else {
            LoadingFooter loadingFooter = new LoadingFooter(context);
            loadingFooter.setState(currentFooState);
            if (currentFooState == LoadingFooter.State.NetWorkError)
                loadingFooter.setOnClickListener(onClickListener);
            ((HeaderFooterAdapter) outerAdapter).addFooterView(loadingFooter);
            // Scrolls to the outer adapter's last position so the new footer comes into view. For
            // example, a count of 11 gives position 10.
            recycleview.scrollToPosition(outerAdapter.getItemCount() - 1);
        }
    }

	/**
	 * 设置loadingfooter
	 */
	public static void setFooterState(RecyclerView recyclerView, LoadingFooter.State state){
		// Unlike showFooter, this never creates a footer and never sets a click listener.
		if (recyclerView == null){
			return;
		}
		RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
		if (outerAdapter instanceof HeaderFooterAdapter){
			if (((HeaderFooterAdapter) outerAdapter).getFooterViewsCount() > 0) {
                LoadingFooter footView = (LoadingFooter) ((HeaderFooterAdapter) outerAdapter).getFooterView();
                footView.setState(state);
			}
		}
	}

}
